/*
 * Lets the user review and pick diseases for the dorlaVik plan in a grid. createContentView asks
 * the presenter for the overview; showOverview stores it and requests the disease list, and
 * showDiseases fills the grid and preselects the overview's diseases. Adapter events go to an
 * ActionDispatcher through a subscription that is disposed in onStop and renewed in onStart. A
 * submit click saves the stored overview through FragmentClickListener.
 */
package app.diet.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.DiseaseCallback
import adapters2.DiseaseAdapter
import coach.ActionDispatcher
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import dorlaVik.presenter.DiseasePresenter
import mvp.BasePresenter
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import javax.inject.Inject

class DiseaseEditFragment : MvpWebFragment<DiseaseCallback, DiseasePresenter>(), DiseaseCallback {
    companion object {
        /**
         * Not private, since FragmentClickListener compares its index against it to recognise the
         * submit button.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    private var callback: ResultListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set in showOverview; showDiseases and a submit click both read it, so showOverview must have
     * run first.
     */
    lateinit var dorlaVikOverviewViewModel: DorlaVikOverviewViewModel
    private lateinit var diseaseItemAdapter: DiseaseAdapter
    private var backButton: ImageView? = null
    private var disposable: Disposable? = null
    private lateinit var submitButton: CircularProgressButton
    @Inject
    lateinit var diseasesPresenter: DiseasePresenter
    override fun getState(): ToolBarConfig = createToolBarConfig {
        isShowing = false
    }

    override fun getInjector(): ActivityInjector? = null

    /**
     * A count of zero or less saves an empty disease list; any positive count reloads the list
     * instead.
     */
    override fun onDiseaseSelected(count: Int) {
        if (count <= 0) //unselected
            (presenter as DiseasePresenter).saveDiseases(mutableListOf())
        else
            (presenter as DiseasePresenter).loadDiseases()
    }

    override fun createContentView(inflater: LayoutInflater,
                                   parent: ViewGroup?,
                                   savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gd_disease_edit, parent, false)
        backButton = view.findViewById(R.id.base_back_button)
        submitButton = view.findViewById(R.id.submit)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Unlike the difficulty screen, submit starts enabled here.
        submitButton.isEnabled = true
        submitButton.setProgress(0)
        submitButton.isClickable = true
        submitButton.setOnClickListener(FragmentClickListener(this, DEFAULT_INDEX))
        backButton?.setOnClickListener(FragmentClickListener(this, DEFAULT_INDEX + 1))
        val layoutManager = RtlGridLayoutManager(context, 2)
        diseaseItemAdapter = DiseaseAdapter(context, mutableListOf())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = diseaseItemAdapter
        // Subscribed here, disposed in onStop and renewed in onStart only once it has been
        // disposed.
        disposable = diseaseItemAdapter.itemsLiveData.subscribe(ActionDispatcher(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        (presenter as DiseasePresenter).loadOverview()
        return view
    }

    fun onRequestFailed() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the host is not a ResultListener.
        if (context is ResultListener)
            callback = context
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        this.dorlaVikOverviewViewModel = dorlaVikOverviewViewModel
        (presenter as DiseasePresenter).loadDiseases()
    }

    override fun createPresenter(): DiseasePresenter {
        return diseasesPresenter
    }

    /**
     * Retrying leaves the screen.
     */
    override fun onRetry() {
        activity?.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Re-subscribes only after onStop disposed the previous subscription, so the first start
        // does not subscribe twice.
        if (disposable?.isDisposed == true)
            disposable = diseaseItemAdapter.itemsLiveData.subscribe(ActionDispatcher(this),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Submit is shown only while resumed.
        submitButton.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        submitButton.visibility = View.GONE
    }

    /**
     * An empty result triggers another load request.
     */
    override fun onDiseasesEmpty() {
        (presenter as DiseasePresenter).loadDiseases()
    }

    override fun showDiseases(diseases: List<Disease>?) {
        // diseases must be non-null here or the !! throws.
        diseaseItemAdapter.items = diseases!!
        diseaseItemAdapter.notifyDataSetChanged()
        // Diseases saved in the overview are marked selected after the items are set, so the
        // selection applies to the new list.
        if (dorlaVikOverviewViewModel.diseases != null) {
            diseaseItemAdapter.selectItems((dorlaVikOverviewViewModel.diseases)!!)
        }
    }

}
