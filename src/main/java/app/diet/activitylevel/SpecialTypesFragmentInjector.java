/*
 * Injection target type: HiltSpecialTypesFragment casts its component to this and passes itself
 * in.
 */
package app.diet.activitylevel;

public interface SpecialTypesFragmentInjector {
    void injectInto(SpecialTypesFragment specialTypesFragment);
}
