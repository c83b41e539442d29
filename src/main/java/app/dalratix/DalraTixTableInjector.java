package app.dalratix;

import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity;

/**
 * Entry point of the activity component that injects {@link DalraTixTableActivity}.
 */
public interface DalraTixTableInjector {
    /**
     * Called at most once per activity instance, because InjectionCallback checks the injected
     * flag first.
     */
    void inject(DalraTixTableActivity dalraTixTableActivity);
}
