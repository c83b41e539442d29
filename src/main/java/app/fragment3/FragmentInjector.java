/*
 * Declares inject for a PlanFragment; InjectableFragmentBase casts its component to this type.
 */
package app.fragment3;

public interface FragmentInjector {
  void inject(PlanFragment PlanFragment);
}
