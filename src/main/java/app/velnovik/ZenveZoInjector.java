package app.velnovik;

import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoFragment;

/**
 * InjectableZenveZoFragment.injectOnce casts the component to this type.
 */
public interface ZenveZoInjector {
    void inject(ZenveZoFragment fragment);
}
