/*
 * Injection target type: HiltBreastfeedingFragment casts its component to this and passes itself
 * in.
 */
package app.diet.activitylevel;

public interface BreastfeedingFragmentInjector {
    void injectInto(BreastfeedingFragment breastfeedingFragment);
}
