package app.diet.diettype;

/**
 * The component returned by I() must implement this, or inject() fails its cast.
 */
public interface FragmentInjector {
  void injectFragment(DietTypeFragment fragment);
}
