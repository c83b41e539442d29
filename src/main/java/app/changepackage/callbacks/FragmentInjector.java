package app.changepackage.callbacks;

/** Fragment 의존성 주입기 */
public interface FragmentInjector {
    /** Fragment에 대한 의존성 주입 */
    void injectFragment(ChangePackageBottomSheet fragment);
}
