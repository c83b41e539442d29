/*
 * Acts on the given fragment only at click time, reading its current activity, binding, view model
 * and arguments then.
 */
package app.faq3

import android.view.View
import ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment

// type 0 navigates back, any other value retries loading the questions
class FaqBackClickListener(val fragment: FaqQuestionsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                fragment.binding!!.progressView.showProgress()
                // A null subcategory id is sent as an empty string.
                fragment.viewModel.loadQuestions(fragment.args.subCategory.id ?: "")
            }
        }
    }

}
