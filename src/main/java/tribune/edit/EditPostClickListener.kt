/*
 * Handles the edit-post screen's button clicks, choosing the action by the kind passed at
 * construction. Kind 0 checks the post text, shows the fragment's progress dialog, reads the
 * stored token, and sends the edited text through the fragment's presenter API. The response goes
 * to an EditPostResponseObserver on the main thread. Any other kind asks the fragment to show its
 * discard dialog. The fragment's view must exist when a click arrives.
 */
package tribune.edit

import android.view.View
import android.widget.Toast
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText

class EditPostClickListener(
    val fragment: TribuneEditPostFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // An empty text is only rejected when the post has no featured image either
                if (fragment.requireView().findViewById<PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine).text.toString().trim().isNullOrEmpty()) {
                    if (fragment.blogPost?.featuredImagePath?.trim() != ""){
                        // With empty text, a featured image path stored as the text "null" counts
                        // as no image.
                        if (fragment.blogPost?.featuredImagePath?.trim() == "null") {
                            Toast.makeText(fragment.context, "محتویات پست خالی است", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }else{
                        Toast.makeText(fragment.context, "محتویات پست خالی است", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                fragment.progressDialog?.show()
                val prefs = SecurePreferences.getInstance(fragment.requireContext())
                // "null" is passed to getToken as its argument, and the let block runs only when a
                // non-null token comes back.
                val token = prefs.getToken("null")
                token?.let {
                    val presenter = fragment.presenter
                    if (presenter != null) {
                        // Throws if the post or its _id is missing, so a post must be loaded
                        // before saving.
                        val postId = fragment.blogPost?._id!!
                        // The text is read again and trimmed, so leading and trailing whitespace
                        // is never sent.
                        val text = fragment.requireView().findViewById<PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine).text.toString().trim()
                        // The request runs on the IO scheduler, and its result is handled on the
                        // main thread.
                        presenter.api.tribuneEditPost(token, postId, TribuneAddPostParams(text))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(EditPostResponseObserver(presenter))
                    }
                }
            }

            else -> {
                // Every kind other than 0 opens the discard dialog.
                fragment.showDiscardDialog()
            }
        }
    }
}
