package app.diet.weight;

import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment;

/**
 * The component object is cast to this type, so it must implement it.
 */
public  interface WeightFragmentInjector {

    public void inject(WeightFragment weightFragment) ;
}
