/*
 * Contract that InjectableBottomSheetFragment.injectOnce casts the fragment component to, for
 * injecting AddActivityLogSheet.
 */
package app.addlog;

public interface BottomSheetInjector {
    void inject(AddActivityLogSheet sheet);
}
