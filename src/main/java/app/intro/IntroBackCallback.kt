package app.intro

import androidx.activity.OnBackPressedCallback
import ir.norrenix.diet.user.view.intro.IntroFragment

/**
 * Back on the intro leaves registration: the fragment finishes its activity.
 */
class IntroBackCallback(val fragment: IntroFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.handleBack()
    }
}
