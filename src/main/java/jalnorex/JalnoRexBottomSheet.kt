/*
 * Bottom sheet that lists units through a JalnoRexAdapter and keeps a JalnoRexListener taken from
 * the parent fragment or the host. onCreateView inflates the binding and attaches the view model.
 * onViewCreated then wires the recycler and its click subscription, seeds the selected ids, starts
 * the local unit load, and observes the error, empty and unit LiveData through JalnoRexObserver.
 * onDestroyView drops the binding, and onDestroy clears the listener, the selection and the click
 * subscription.
 */
package jalnorex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coach.ActionDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.JalnoRexBinding
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.foodAndLog.food.view.unit.JalnoRexViewModel

class JalnoRexBottomSheet : HiltBottomSheetFragment {

    var listener: JalnoRexListener? = null
    var binding: JalnoRexBinding? = null
    lateinit var adapter: JalnoRexAdapter
    var disposable: Disposable? = null
    val viewModel: JalnoRexViewModel by viewModels()
    /**
     * This is set only through the second constructor, so a fragment recreated by the system
     * through the no-argument constructor leaves it null.
     */
    var selectedIds: List<String>? = null

    constructor() : super()
    constructor(selectedIds: List<String>?) : super() {
        this.selectedIds = selectedIds
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return JalnoRexBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)
        // binding is set here because onViewCreated calls this after onCreateView. A call after
        // onDestroyView throws NullPointerException.
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter
        // Each click goes to an ActionDispatcher for this fragment, and a stream error goes to
        // ON_ERROR_MISSING rather than being dropped.
        disposable = adapter.clicks.subscribe(
            ActionDispatcher(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        )
    }

    class JalnoRexBottomSheetDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * The parent fragment wins over the host context. If the chosen one does not implement
         * JalnoRexListener, the cast throws ClassCastException here.
         */
        listener = if (parentFragment != null) parentFragment as JalnoRexListener? else context as JalnoRexListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_food_units,
            container,
            false,
        )
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        selectedIds = null
        disposable?.dispose()
        disposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception thrown synchronously during this setup dismisses the sheet instead of
        // crashing.
        try {
            setupRecycler()
            viewModel.selectedUnitIds.value = selectedIds
            val model = viewModel
            model.isLoading.value = true
            // When a list arrives, iCanSyncRemote() decides whether a mutable copy goes to
            // loadUnits or to removeSelectedUnits. The error handler prints the throwable and,
            // like the next handler, loads an empty list.
            model.getJalnoRexLocalUseCase.execute(
                { list ->
                    if (model.iCanSyncRemote()) {
                        model.loadUnits(list.toMutableList())
                    } else {
                        model.removeSelectedUnits(list.toMutableList())
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                    model.loadUnits(ArrayList())
                },
                { model.loadUnits(ArrayList()) },
                {},
            )
            // The kind number picks JalnoRexObserver's branch: 0 shows the message in
            // progressView, 1 dismisses the sheet when the value is true, and any other value
            // fills the adapter. viewLifecycleOwner removes these observers when the view is
            // destroyed, before binding is nulled.
            viewModel.errorMessage.observe(
                viewLifecycleOwner,
                JalnoRexObserver(this, 0),
            )
            viewModel.isEmpty.observe(
                viewLifecycleOwner,
                JalnoRexObserver(this, 1),
            )
            viewModel.units.observe(
                viewLifecycleOwner,
                JalnoRexObserver(this, 2),
            )
        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface JalnoRexListener {
        fun onUnitPicked(unitId: UnitId)
    }
}
