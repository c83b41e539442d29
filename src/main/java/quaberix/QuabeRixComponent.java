/*
 * QuabeRixFragmentBase casts its component to this to inject the fragment.
 */
package quaberix;

import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixFragment;

public interface QuabeRixComponent {

    void injectQuabeRixFragment(QuabeRixFragment fragment);

}
