/*
 * Declares the inject call that ZenveZoInjectionCallback makes on the component.
 */
package app.zenvezo;

import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity;

public interface ZenveZoInjector {
    void inject(CreateZenveZoActivity activity);
}
