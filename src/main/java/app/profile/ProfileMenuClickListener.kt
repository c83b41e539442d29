/*
 * Handles clicks on the profile screen, with the constructor's action choosing one of eight
 * behaviours: opening settings or the share-post screen through the fragment's result launchers,
 * going back, block options, marking the relation as ignored, a cookie login, reloading posts, or
 * reloading the profile. Actions 3 and 4 first check the username stored in SecurePreferences and
 * open the username editor when it is empty. The loading actions make the progress view visible
 * before calling the presenter.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.blog.prefs.SecurePreferences
import app.prefs.UserPreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.TribuneUserSettingActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import ir.norrenix.diet.utils.ProgressView

class ProfileMenuClickListener constructor(
    private val fragment: TribuneUserProfileFragment,
    private val action: Int
) :
    View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = Intent(fragment.context, TribuneUserSettingActivity::class.java)
                // Launching through the fragment's launcher, not startActivity, lets the callback
                // registered with that launcher receive the outcome.
                fragment.startActivityLaunchUserSetting.launch(intent, null)
            }
            1 -> fragment.activity?.onBackPressed()
            2 -> {
                val intent = Intent(fragment.context, TribuneSharePostActivity::class.java)
                fragment.startActivityLaunchAddPost.launch(intent, null)
            }
            3 -> {

                // An empty stored username, which is also the default when none is saved, opens
                // the editor instead of the block options.
                if (SecurePreferences.getInstance(App.context)
                        .getUserUserName("") != ""
                ) {
                    fragment.showBlockOptions()
                } else {
                    fragment.showUsernameEditor()
                }

            }

            4 -> {
                if (SecurePreferences.getInstance(fragment.requireContext())
                        .getUserUserName("") != ""
                ) {
                    val token = SecurePreferences.getInstance(fragment.requireContext())
                        .getToken("null")
                    // The ignore status is sent only when a token is returned; the userId !!
                    // requires the fragment to know whose profile it shows.
                    if (token != null) {
                        val presenter = fragment.presenter as TribuneUserProfilePresenter?
                        presenter?.updateStatus(token, fragment.userId!!, "ignore")
                    }
                } else {
                    fragment.showUsernameEditor()
                }
            }
            5 -> {
                (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                    ?.setVisibility(View.VISIBLE)
                (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                    ?.showProgress()
                // Unlike the other branches, this cast is non-null, so a missing presenter throws
                // instead of skipping the login.
                val presenter = fragment.presenter as TribuneUserProfilePresenter

                // The login uses the string stored under the token key in UserPreferences, not the
                // SecurePreferences token used by the other actions.
                presenter.loginWithCookie(
                    UserPreferences.getInstance(App.context).prefs
                        .getString("token", "")!!
                )
            }
            6 -> {

                (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                    ?.setVisibility(View.VISIBLE)


                val token = SecurePreferences.getInstance(fragment.requireContext())
                    .getToken("null")

                if (token != null) {
                    val presenter = fragment.presenter as TribuneUserProfilePresenter?
                    presenter?.loadPosts(token, fragment.userId!!, 0, 15)
                }
            }
            else -> {
                (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                    ?.setVisibility(View.VISIBLE)
                (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                    ?.showProgress()
                // The profile reload passes -1 together with the stored userName, which the !!
                // requires to be set.
                val token = SecurePreferences.getInstance(fragment.requireContext())
                    .getToken("null")
                if (token != null) {
                    val presenter = fragment.presenter as TribuneUserProfilePresenter?
                    presenter?.loadUserProfile(token, "-1", fragment.userName!!)
                }
            }
        }
    }
}
