/*
 * Shows a yes/no choice for the view model's isVegetarian flag on two progress buttons.
 * createContentView resets both buttons, wires back, yes and no to VegetarianClickListener with
 * indices DEFAULT_VALUE, 1 and 2, and asks the presenter to fetchDiet. showOverview then marks the
 * stored answer: the marked button carries progress 0 while the other keeps -2.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.BaseDietCallback
import dorlaVik.presenter.DietGeneratePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

class DorlaVikSpecialTypeFragment : MvpTabFragment<BaseDietCallback, DietGeneratePresenter>(),
        BaseDietCallback {

    var rootView: View? = null
    var noButton: CircularProgressButton? = null
    var yesButton: CircularProgressButton? = null
    var backButton: ImageView? = null
    var listener: ResultListener? = null
    var viewModel: DorlaVikOverviewViewModel? = null
    /**
     * Must be assigned before the base class calls createPresenter, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dorlaVikBasePresenter: DietGeneratePresenter

    override fun getState(): ToolBarConfig {
        return createToolBarConfig { isShowing = false }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_gd_special_type_edit, container, false)

        yesButton = rootView!!.findViewById(R.id.yes)
        noButton = rootView!!.findViewById(R.id.no)
        backButton = rootView!!.findViewById(R.id.base_back_button)
        // Both buttons start unmarked until showOverview reports a stored answer.
        resetYesButton()
        resetNoButton()

        backButton?.setOnClickListener(VegetarianClickListener(this, DEFAULT_VALUE))
        yesButton?.setOnClickListener(VegetarianClickListener(this, 1))
        noButton?.setOnClickListener(VegetarianClickListener(this, 2))

        (presenter as DietGeneratePresenter?)?.fetchDiet()
        return rootView
    }

    fun resetNoButton() {
        noButton?.progress = -2
    }

    fun resetYesButton() {
        yesButton?.progress = -2
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            listener = context
        }
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
                .show()

    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        viewModel = dorlaVikOverviewViewModel

        // There are three cases: true marks yes, false marks no, and null leaves both reset. Each
        // branch resets the opposite button, so at most one is marked after any call.
        if (viewModel?.isVegetarian != null) {
            if (viewModel?.isVegetarian!!) {
                resetNoButton()
                yesButton?.setProgress(DEFAULT_VALUE)
            } else {
                noButton?.setProgress(DEFAULT_VALUE)
                resetYesButton()
            }
        } else {
            resetNoButton()
            resetYesButton()
        }
    }

    override fun createPresenter(): DietGeneratePresenter {
        return dorlaVikBasePresenter
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun getInjector(): ActivityInjector? {
        return null
    }

    /**
     * Retry leaves the screen through back navigation instead of refetching.
     */
    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Only view references and the cached view model are cleared; a recreated view starts with
     * both buttons reset and fetches again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        backButton = null
        yesButton = null
        noButton = null

        viewModel = null
        rootView = null
    }
}
