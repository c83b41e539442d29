/*
 * Consumes RxJava emissions for SharePostFragment, with mode choosing the branch: mode 0 passes a
 * string to DeferredAction on the UI thread, mode 1 applies a chosen tag and any other mode a
 * chosen user to the post view model. Both choice branches complete the partly typed token in
 * errorMessage, then set captureEnabled, sharing, shareItems and uploading to the same values.
 */
package app.sharepost.ui

import app.callbacks.DeferredAction
import io.reactivex.functions.Consumer
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch

class SharePostSuggestionConsumer(val fragment: SharePostFragment, val mode: Int) :
    Consumer<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                // runOnUiThread runs the action at once when already on the UI thread and posts it
                // otherwise; without an activity nothing happens.
                fragment.activity?.runOnUiThread(DeferredAction(fragment, value as String))
            }
            1 -> {
                val tag = value as TribuneTag
                fragment.postViewModel.apply {
                    caption = tag.title
                    // replaces the text typed after the last '#' with the chosen tag
                    errorMessage.value?.let {
                        // For "lunch #sal" the last '#' is at index 6, the prefix is "lunch #",
                        // and choosing "salad" gives "lunch #salad"; with no '#' the index is -1,
                        // the prefix is empty and the text becomes just the title.
                        val sub = it.substring(0, it.lastIndexOf("#") + 1)
                        errorMessage.value = sub + tag.title
                    }
                    captureEnabled.value = false
                    sharing.value = true
                    shareItems.value = mutableListOf()
                    uploading.value = true
                }
            }
            else -> {
                value as UserSearch
                fragment.postViewModel.apply {
                    caption = value.userName
                    // replaces the text typed after the last '@' with the chosen user name
                    errorMessage.value?.let {
                        // The same rule applies with '@', so text holding no '@' is replaced
                        // entirely by the user name.
                        val sub = it.substring(0, it.lastIndexOf("@") + 1)
                        errorMessage.value = sub + value.userName
                    }
                    captureEnabled.value = false
                    sharing.value = true
                    shareItems.value = mutableListOf()
                    uploading.value = true
                }
            }
        }
    }
}
