package coach;

/** The component injects CoachFragment (its meal list adapter) through this entry point. */
public interface CoachFragmentInjector {
    void injectCoachFragment(CoachFragment fragment);
}
