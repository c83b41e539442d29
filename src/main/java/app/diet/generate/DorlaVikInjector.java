/*
 * Declares the inject call that DorlaVikInjectionCallback makes on the activity component.
 */
package app.diet.generate;

import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity;

public interface DorlaVikInjector {

    public void  inject( DorlaVikActivity activity);
}
