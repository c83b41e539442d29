/*
 * Subscribes a PlanObserver built from the fragment and serviceId to activeDietPlan, tied to the
 * lifecycle of owner, then returns the fragment's view model.
 */
package torlaLin;

import androidx.lifecycle.LifecycleOwner;

import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel;

public final class ActiveDietViewModelHelper {
    public static TorlaLinViewModel observeTorlaLin(
            final ActiveDietFragment fragment,
            int serviceId,
            androidx.lifecycle.MutableLiveData activeDietPlan,
            LifecycleOwner owner
    ) {
        // Each call registers a new observer instance, so calling this twice adds two observers.
        activeDietPlan
                .observe(
                        owner,
                        new PlanObserver(
                                fragment,
                                serviceId
                        )
                );
        return fragment.getViewModel();
    }

}
