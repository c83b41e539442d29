/*
 * Turns a click into one of several tribune actions, chosen by the integer code fixed at
 * construction. Codes 0, 1, 2 and 3 open another screen, but only when a stored token or user name
 * is non-empty. Codes 4, 5 and 6 show the fragment's progress view and then call the presenter.
 * Any other code shows progress and reloads the feed. Screens started through the fragment's
 * result launchers send their results back to whatever callbacks the fragment registered for those
 * launchers.
 */
package app.blog.async

import android.content.Intent
import android.view.View
import app.blog.prefs.SecurePreferences
import app.prefs.UserPreferences
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity
import username.UsernameBottomSheet

class TribuneClickHandler(val fragment: BlogFragment, val action: Int): View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            2 ->{
                // Code 2 opens the profile only if a user name is stored. Otherwise it shows a
                // bottom sheet so one can be entered.
                if(SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("") != ""){
                    // The profile screen gets the stored "blog_user_id" as userId and the stored
                    // user name as userName, with null launch options.
                    fragment.startActivityLaunchProfile.launch(Intent(fragment.requireActivity(),
                        TribuneUserProfileActivity::class.java).putExtra("userId", SecurePreferences.getInstance(fragment.requireContext()).prefs.getString("blog_user_id", "")).putExtra("userName", SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("")), null)
                }
                else{
                    var bottomSheet = UsernameBottomSheet()
                    // The submit handler gets both the sheet and the fragment, and it is attached
                    // before the sheet is shown.
                    bottomSheet.setSubmitHandler(UsernameSaveCallback(bottomSheet, fragment))
                    bottomSheet.show(fragment.childFragmentManager, bottomSheet.getTag())
                }
            }

            0 ->{
                // Code 0 opens the activities log only when a token is stored. With no token the
                // click does nothing.
                if(SecurePreferences.getInstance(fragment.requireContext()).getToken("") != ""){
                    fragment.startActivityLaunchLogs.launch(Intent(fragment.requireContext(),
                        TribuneUserActivitiesActivity::class.java),null)
                }
            }

            4 ->{
                // The progress view is shown before the request is sent. Nothing in this handler
                // hides it again.
                fragment.progressView?.visibility = View.VISIBLE
                fragment.progressView?.showProgress()
                // This branch reads "token" from UserPreferences, not SecurePreferences like the
                // other branches. The !! throws if getString returns null.
                fragment.presenter.loginWithCookie(UserPreferences.getInstance(App.context).prefs.getString("token", "")!!)
            }

            5 -> {
                fragment.progressView?.visibility = View.VISIBLE
                fragment.progressView?.showProgress()
                // The fetch runs only when getToken returns non-null. The cast throws if the
                // presenter is not a BlogPresenter.
                SecurePreferences.getInstance(fragment.requireContext()).getToken("g")?.let {
                    (fragment.presenter as BlogPresenter).fetchUserDetail(it)
                }
            }

            6 -> {
                // Code 6 does exactly the same as code 5.
                fragment.progressView?.visibility = View.VISIBLE
                fragment.progressView?.showProgress()
                SecurePreferences.getInstance(fragment.requireContext()).getToken("g")?.let {
                    (fragment.presenter as BlogPresenter).fetchUserDetail(it)
                }
            }
            1 ->{
                // Code 1 starts the activity with plain startActivity, so no result comes back to
                // the fragment.
                if(SecurePreferences.getInstance(fragment.requireContext()).getToken("") != ""){
                    fragment.startActivity(Intent(fragment.requireActivity(),
                        GarleRenActivity::class.java))
                }
            }
            3 ->{
                if(SecurePreferences.getInstance(fragment.requireContext()).getToken("") != ""){
                    // Code 3 uses the add-post launcher, so its result reaches the callback
                    // registered for that launcher.
                    fragment.startActivityLaunchAddPost.launch(Intent(fragment.requireActivity(),
                        TribuneSharePostActivity::class.java),null)
                }
            }
            else -> {
                // Any code not listed falls through to here and reloads posts through the
                // fragment's own source logic.
                fragment.progressView?.visibility = View.VISIBLE
                fragment.progressView?.showProgress()
                fragment.fetchPostsFromSource()
            }
        }
    }

}
