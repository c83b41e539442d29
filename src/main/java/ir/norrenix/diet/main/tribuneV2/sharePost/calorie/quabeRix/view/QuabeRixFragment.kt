/*
 * Shows a two-column grid backed by VelneNexAdapter, with two mode buttons plus discard and
 * submit. The layout is data-bound to a fragment-scoped QuabeRixViewModel. The calorie list and
 * share-post view models are activity-scoped, so they are shared with other fragments of the same
 * activity. In onViewCreated it builds a non-cancelable progress dialog, attaches the adapter and
 * routes all four taps to CalorieShareClickListener. It also passes calorieSummary updates to a
 * CallbackDispatcher.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import quaberix.QuabeRixFragmentBase
import quaberix.CalorieShareClickListener
import app.databinding.QuabeRixBinding
import app.dialog.ProgressDialog
import app.imageutil.ImageOrientationFixer
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel
import app.velnenex.VelneNexAdapter
import app.hilt.waterhistory.CallbackDispatcher

class QuabeRixFragment : QuabeRixFragmentBase() {

    // Views of fragment_calorie_detail.
    val discard get() = view?.findViewById<android.widget.TextView>(R.id.discard)
    val modeDetail get() = view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.modeDetail)
    val modeOverView get() = view?.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.modeOverView)
    val recyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
    val submit get() = view?.findViewById<android.widget.TextView>(R.id.submit)

    val quabeRixViewModel: QuabeRixViewModel by viewModels()
    private val listViewModel: CalorieListFragmentViewModel by activityViewModels()
    val sharePostViewModel: SharePostViewModel by activityViewModels()

    /**
     * Must be assigned before onViewCreated, where it is attached to the grid.
     */
    lateinit var adapter: VelneNexAdapter

    /**
     * Null until a view is created while an activity is present, and set back to null in onDetach.
     */
    var loadingDialog: ProgressDialog? = null

    lateinit var bitmapHelper: ImageOrientationFixer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: QuabeRixBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_detail, container, false)
        binding.lifecycleOwner = this
        binding.quabeRixViewModel = quabeRixViewModel
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no activity the previous dialog, if any, is kept; otherwise each new view replaces
        // it with one bound to the current activity.
        activity?.let { loadingDialog = ProgressDialog(it) }
        loadingDialog?.setCancelable(false)
        val manager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter
        // One listener class serves all four buttons, told apart by the index
        modeOverView?.setOnClickListener(CalorieShareClickListener(this, 0))
        modeDetail?.setOnClickListener(CalorieShareClickListener(this, 1))
        discard?.setOnClickListener(CalorieShareClickListener(this, 2))
        submit?.setOnClickListener(CalorieShareClickListener(this, 3))
        // Observed with the view lifecycle, so updates stop when the view is destroyed and resume
        // for the next one.
        listViewModel.calorieSummary.observe(viewLifecycleOwner, CallbackDispatcher(this))
    }

    /**
     * Nothing is cached: each call runs findViewById and returns null while there is no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
