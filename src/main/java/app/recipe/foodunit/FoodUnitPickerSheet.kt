/*
 * Shows a bottom sheet listing units to choose from, with the current one checked. The units and
 * the current id are passed to the constructor and copied into the adapter in onViewCreated, after
 * setupRecyclerView attaches it and subscribes this sheet to its observable through an
 * ActionConsumer. onAttach resolves the UnitSelectionListener. When the edit sheet opens this
 * picker from its child fragment manager, that listener is the edit sheet. The subscription is
 * disposed in both onDestroyView and onDetach. The binding is nulled in onDestroyView, so view
 * code must run between onCreateView and that point.
 */
package app.recipe.foodunit

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionConsumer
import app.databinding.ImageListBinding
import app.ui.listeners.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.UnitId

class FoodUnitPickerSheet() : HiltBottomSheetDialogInjected() {
    var binding: ImageListBinding? = null

    /**
     * Being lateinit, the adapter must be set before onViewCreated. Otherwise the access throws
     * and the catch dismisses the sheet.
     */
    lateinit var adapter: FoodUnitAdapter

    var units: List<UnitId>? = null
    var selectedUnitId: String? = null
    var listener: UnitSelectionListener? = null
    var unitsSubscription: io.reactivex.disposables.Disposable? = null

    constructor(units: List<UnitId>, selectedUnit: String) : this() {
        this.units = units
        selectedUnitId = selectedUnit
    }

    /**
     * Allows a class to be notified when a unit is selected.
     */
    interface UnitSelectionListener {
        fun onUnitSelected(unitId: UnitId)
    }

    class FoodUnitPickerDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FoodUnitPickerDialog(requireContext(),
                R.style.BottomSheetDialogTheme)
    }

    /**
     * Both binding assertions need onCreateView to have run first.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding!!.list.layoutManager = layoutManager
        binding!!.list.adapter = adapter
        // The subscription is kept so onDestroyView and onDetach can dispose it.
        unitsSubscription = adapter.unitsObservable.subscribe(ActionConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either cast throws ClassCastException if the parent fragment or the context does not
        // implement UnitSelectionListener.
        listener = if (parentFragment != null) {
            parentFragment as UnitSelectionListener?
        } else {
            context as UnitSelectionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recipe_food_units, container, false)
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        units = null
        selectedUnitId = null
        unitsSubscription?.dispose()
        unitsSubscription = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unitsSubscription?.dispose()
        // The subscription is not nulled here, so onDetach may dispose it a second time. Disposing
        // an already disposed Disposable has no effect.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            setupRecyclerView()
            // A null selection leaves the adapter's default empty id, so no row is checked.
            selectedUnitId?.let {
                adapter.selectedUnitId = it
            }
            units?.let {
                adapter.units = it
                // Refreshes rows 0 to itemCount-1 with the new list.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            binding!!.image.setOnClickListener(DispatchingClickListener(this))
        } catch (ex: Exception) {
            // Any failure during setup closes the sheet without a message.
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
