/*
 * Reacts to results of activities launched from a TribuneUserProfileFragment, with the
 * constructor's action choosing how. Action 0, on RESULT_OK, hides the lock and empty-post views,
 * shows progress, asks the presenter to reload posts and marks the host activity's own result with
 * addPost. Action 1, on RESULT_OK, re-reads the user's name, bio and avatar from SecurePreferences
 * into the fragment, its posts adapter and the header views. Any other action passes a setUserName
 * flag up to the host activity's result. Every view lookup goes through requireView, so the
 * fragment's view must exist when the result arrives.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.blog.prefs.SecurePreferences
import com.bumptech.glide.Glide
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import ir.norrenix.diet.utils.CircleImageView
import ir.norrenix.diet.utils.ProgressView

class ProfileActivityResultHandler constructor(
    private val fragment: TribuneUserProfileFragment,
    private val action: Int
) :
    ActivityResultCallback<ActivityResult> {
    /**
     * A result other than RESULT_OK, such as a cancelled screen, matches no branch body and
     * changes nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // The lockView and noPostView casts are non-null, so both views must be in the
                // layout; the progress view's nullable cast lets it be absent.
                if (result.resultCode == Activity.RESULT_OK) {

                    (fragment.requireView().findViewById<android.view.View>(R.id.lockView) as LinearLayout)
                        .setVisibility(View.GONE)

                    (fragment.requireView().findViewById<android.view.View>(R.id.progressView) as ProgressView?)
                        ?.setVisibility(View.VISIBLE)

                    (fragment.requireView().findViewById<android.view.View>(R.id.noPostView) as LinearLayout)
                        .setVisibility(View.GONE)


                    val token = SecurePreferences.getInstance(fragment.requireContext())
                        .getToken("null")
                    // Posts are reloaded only when a token comes back; the host result below is
                    // set either way.
                    if (token != null) {
                        val presenter = fragment.presenter as TribuneUserProfilePresenter?
                        presenter?.loadPosts(token, fragment.userId!!, 0, 15)
                    }
                    // Tells the activity's own caller that a post was added, through the addPost
                    // extra.
                    fragment.activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("addPost", true)
                    )
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.userName =
                        SecurePreferences.getInstance(fragment.requireContext()).getUserUserName("")
                    // The profile response and the adapter's user both get the new name; a failure
                    // here, such as a null name or avatar hitting the !! checks, is printed and
                    // the header views below are still refreshed.
                    try {

                        fragment.profileResponse?.user?.userName = fragment.userName

                        fragment.postsAdapter?.let { postsAdapter ->
                            val userName = fragment.userName!!
                            val avatar =
                                SecurePreferences.getInstance(fragment.requireContext()).getUserImage("ava")!!
                            postsAdapter.user.userName = userName
                            postsAdapter.user.avatarPath = avatar
                            // The full refresh redraws every row against the changed adapter user.
                            postsAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (fragment.requireView().findViewById<android.view.View>(R.id.userName) as TextView)
                        .setText(fragment.userName.toString())
                    (fragment.requireView().findViewById<android.view.View>(R.id.userBio) as TextView)
                        .setText(
                            SecurePreferences.getInstance(fragment.requireContext())
                                .prefs.getString("blog_user_bio", "")
                        )

                    (fragment.requireView().findViewById<android.view.View>(R.id.name) as TextView)
                        .setText(
                            SecurePreferences.getInstance(fragment.requireContext())
                                .prefs.getString("blog_user_name", "")
                        )


                    // The same placeholder resource covers both loading and a failed load.
                    Glide.with(fragment.requireContext())
                        .load(
                            SecurePreferences.getInstance(fragment.requireContext()).getUserImage("ava")
                        )
                        .placeholder(fragment.placeholderResId)
                        .error(fragment.placeholderResId)
                        .into(
                            fragment.requireView().findViewById<android.view.View>(R.id.userImage) as CircleImageView
                        )
                }
            }
            else -> {
                // Only forwards the flag when the finished activity set setUserName; its value is
                // not read, and the host always receives true.
                if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("setUserName") == true) {
                    val intent = Intent()
                    intent.putExtra("setUserName", true)
                    fragment.activity?.setResult(Activity.RESULT_OK, intent)
                }
            }
        }
    }
}
