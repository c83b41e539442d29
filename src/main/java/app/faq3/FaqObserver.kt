/*
 * Pushes lifecycle Observer updates into the questions fragment. Like changes patch the view
 * model's cached question list in place, new lists replace the adapter's items, and errors show on
 * the progress view with a retry click. Each type expects its own payload class, and a mismatched
 * payload throws on the cast.
 */
package app.faq3

import androidx.lifecycle.Observer
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment

// type 0 handles a like update, 1 a new question list, any other value an error message
class FaqObserver(val fragment: FaqQuestionsFragment, val type: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when(type){
            0 -> {
                val like = t as FaqsItem
                // Every item whose id matches gets the new flag, so duplicates all change;
                // questions must already hold a list or the !! throws.
                for (i in 0 until fragment.viewModel.questions.value?.size!!) {
                    if (fragment.viewModel.questions.value?.get(i)?.id == like.id) {
                        fragment.viewModel.questions.value?.get(i)?.isLiked = like.isLiked
                    }
                }
            }
            1 -> {
                val list = t as List<FaqsItem>?
                list?.let {
                    fragment.adapter.apply {
                        items?.clear()
                        items?.addAll(list.toMutableList())
                    }.notifyDataSetChanged()
                }
            }
            else -> {
                val message = t as String?
                message?.let {
                    // The retry uses type 1, which shows progress and reloads the questions.
                    fragment.binding!!.progressView.showError(it, FaqBackClickListener(fragment, 1))
                }
            }

        }
    }

}
