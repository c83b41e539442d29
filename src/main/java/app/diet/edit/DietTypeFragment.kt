/*
 * Shows diet-type categories in a RecyclerView and opens a description screen for the one the user
 * picks. In onViewCreated, the adapter's selection stream is subscribed to openDietTypeDetail, and
 * the view model's diet types and error message are observed through DietTypesObserver in modes 0
 * and 1. openDietTypeDetail swaps R.id.content for a DietTypeDescriptionFragment and puts the
 * transaction on the back stack. The binding and the selection subscription are created with the
 * view and released in onDestroyView.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.databinding.DietTypesBinding
import app.diet.diettype.DietTypeCategoryAdapter
import app.diet.util.ResultListener
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel

class DietTypeFragment : BaseFragment() {

    /**
     * Set only when the host context implements ResultListener; otherwise it stays null.
     */
    private var callbacks: ResultListener? = null
    /**
     * Non-null only between createContentView and onDestroyView, so the !! uses are valid only in
     * that window.
     */
    var binding: DietTypesBinding? = null
    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dietTypeCategoryAdapter: DietTypeCategoryAdapter
    val viewModel: DietTypesViewModel by viewModels()
    /**
     * Holds the adapter selection subscription so that onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    override fun getState() = createToolBarConfig {
        this.isShowing = false
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gd_diet_type_edit, container, false)
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener) {
            callbacks = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = dietTypeCategoryAdapter
        addItemDecorationWithoutLastItem(binding!!.recyclerView)
        // Each selection emitted by the adapter opens the detail screen; the subscription lives
        // until onDestroyView.
        disposable = dietTypeCategoryAdapter.selectionObservable.subscribe {
            openDietTypeDetail(it)
        }

        binding!!.imageView.setOnClickListener(BackOrSubmitClickListener(this, 0))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.dietTypes.observe(viewLifecycleOwner, DietTypesObserver(this, 0))

        // The same observer class handles errors; mode 1 tells it this source is the error
        // message.
        viewModel.errorMessage.observe(viewLifecycleOwner, DietTypesObserver(this, 1))

    }

    /**
     * A pause keeps the selection subscription and the binding; onDestroyView drops them.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same effect as openDietTypeDetail, for callers that report a selection directly.
     */
    fun onDietTypeSelected(dietType: DietType) = openDietTypeDetail(dietType)

    fun openDietTypeDetail(dietType: DietType) {
        // Nothing happens if the fragment is detached, because activity is then null.
        activity?.supportFragmentManager?.commit {

            // The four animations are, in order, enter, exit, pop-enter and pop-exit for this
            // replace.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            replace(
                R.id.content,
                DietTypeDescriptionFragment(dietType)
            )
            // Back navigation pops the description screen and returns to this list.
            addToBackStack(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed before the binding is dropped, so a late selection cannot
        // act on a view that is gone.
        disposable?.dispose()
        binding = null
    }

    /**
     * The screen has no presenter and works through its view model alone.
     */
    override fun getPresenter(): ActivityInjector? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
