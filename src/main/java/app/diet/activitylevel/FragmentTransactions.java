/*
 * Starts a fragment transaction with four custom animation resources already set, leaving the
 * caller to add operations and commit.
 */
package app.diet.activitylevel;

public final class FragmentTransactions {
    public static androidx.fragment.app.FragmentTransaction createTransaction(androidx.fragment.app.FragmentManager fragmentManager, int i, int i2, int i3, int i4) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Arguments go in the platform order enter, exit, popEnter, popExit.
        fragmentTransaction.setCustomAnimations(i, i2, i3, i4);
        return fragmentTransaction;
    }
}
