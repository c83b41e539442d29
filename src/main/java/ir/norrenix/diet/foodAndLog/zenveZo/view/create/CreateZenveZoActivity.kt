/*
 * Runs the screen for creating or editing a personal food, with a data-bound layout backed by
 * CreateZenveZoViewModel. When started with a "foodId" extra, it puts the view model into edit
 * mode and asks its use case to load that food, reporting through result and not-found handlers.
 * View-model LiveData and view clicks go to ZenveZoObserver and ZenveZoClickListener instances,
 * which are told apart by integer codes. Unit ratios that are confirmed or removed through the
 * bottom-sheet callbacks update the view model's ratios list, and on removal the adapter's units
 * too.
 */
package ir.norrenix.diet.foodAndLog.zenveZo.view.create

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import ir.norrenix.diet.R
import androidx.recyclerview.widget.LinearLayoutManager
import coach.ActionDispatcher
import app.databinding.CreateZenveZoBinding
import app.jalrolor.FoodUnitRatioAdapter
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import app.locale.LocaleHelper
import app.zenvezo.BaseZenveZoActivity
import app.zenvezo.EmptyFunction
import app.zenvezo.FoodListResultHandler
import app.zenvezo.NotFoundResponseHandler
import app.zenvezo.ZenveZoClickListener
import app.zenvezo.ZenveZoObserver
import app.ui.base.UnitRatioBottomSheet
import java.util.Locale

class CreateZenveZoActivity : BaseZenveZoActivity(), UnitRatioBottomSheet.UnitRatioListener {
    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes.
     */
    val viewModel: CreateZenveZoViewModel by viewModels()

    /**
     * Holds the adapter's units stream subscription so that onDestroy can dispose it.
     */
    var subscription: Disposable? = null

    lateinit var binding: CreateZenveZoBinding
    lateinit var ratioAdapter: FoodUnitRatioAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the saved language and country, defaulting to "fa" and "IR", before
        // super.onCreate and the layout inflation below.
        getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE).apply {
            setLocale(
                Locale(
                    getString("Locale.Helper.Selected.Language", "fa") ?: "fa",
                    getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
                )
            )
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_create_personal_food, null, false)
        // Without a lifecycle owner, the bound views would not follow LiveData changes.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        // With no "foodId" extra the screen stays in create mode and loads nothing.
        intent.getStringExtra("foodId")?.let {
            viewModel.foodID.value = it
            viewModel.isLoading.value = true
            // The remove button deletes only in edit mode (ZenveZoClickListener).
            viewModel.isEditMode.value = true
            // The list holds only the requested id, so the handlers receive at most that one food.
            viewModel.getRemoteAndLocalFoodsUseCase.execute(
                true,
                FoodListResultHandler(viewModel),
                NotFoundResponseHandler(viewModel),
                EmptyFunction,
                mutableListOf(viewModel.foodID.value!!)
            )
        }
        binding.foodList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.foodList.adapter = ratioAdapter
        subscription = ratioAdapter.unitsLiveData.subscribe(
            ActionDispatcher(this)
        )
        observeData()
        listeners()
    }

    /**
     * Each LiveData gets its own observer whose integer code selects the reaction; code 2 is
     * shared by two sources.
     */
    private fun observeData() {
        viewModel.ratios.observe(
            this,
            ZenveZoObserver(this, 0)
        )
        viewModel.nameError.observe(
            this,
            ZenveZoObserver(this, 1)
        )
        viewModel.isFoodSaved.observe(
            this,
            ZenveZoObserver(this, 2)
        )
        viewModel.calorieError.observe(
            this,
            ZenveZoObserver(this, 3)
        )
        viewModel.isSaveEnabled.observe(
            this,
            ZenveZoObserver(this, 4)
        )
        viewModel.foodName.observe(
            this,
            ZenveZoObserver(this, 5)
        )
        viewModel.isSaving.observe(
            this,
            ZenveZoObserver(this, 6)
        )
        // A deleted food closes the editor as a saved one does, so the list reloads.
        viewModel.isSaveSuccess.observe(this, ZenveZoObserver(this, 2))
    }

    /**
     * Each clickable view gets a listener with a distinct code: 0 for the app bar, 1 for the close
     * icon and 2 for the cancel button.
     */
    private fun listeners() {
        binding.appBar.container.setOnClickListener(
            ZenveZoClickListener(
                this,
                0
            )
        )
        binding.closeIcon.setOnClickListener(
            ZenveZoClickListener(
                this,
                1
            )
        )
        binding.cancelButton.setOnClickListener(
            ZenveZoClickListener(
                this,
                2
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops adapter unit events from reaching ActionDispatcher after the activity is
        // gone.
        subscription?.dispose()
        subscription = null
    }

    /**
     * Replaces the last ratio with the same id, or appends a new one; for example, with ids [1,
     * 2], confirming id 2 overwrites index 1, while confirming id 3 gives [1, 2, 3].
     */
    override fun onRatioConfirmed(ratio: FoodUnitRatioArray) {
        val searchedUnit = viewModel.ratios.value?.findLast {
            it.id == ratio.id
        }
        if (searchedUnit == null) {
            viewModel.ratios.value?.add(ratio)
        } else {
            val id = viewModel.ratios.value?.indexOf(searchedUnit)
            if (id != null) {
                viewModel.ratios.value!!.set(id, ratio)
            } else {
                viewModel.ratios.value?.add(ratio)
            }
        }
        // Reassigning the mutated list makes LiveData notify observers, which in-place edits alone
        // do not trigger.
        viewModel.ratios.value = viewModel.ratios.value
    }

    /**
     * Removes the ratio, matched by equality, from the adapter's units, then removes the last
     * view-model ratio with the same id.
     */
    override fun onRatioUpdated(ratio: FoodUnitRatioArray) {
        ratioAdapter.apply {
            val index = this.units.indexOf(ratio)
            if (index != -1 && index < units.size) {
                units = units.toMutableList().apply { removeAt(index) }
                notifyItemRemoved(index)
                // Rebinds rows from the removed position onward so that their positions stay
                // current after the shift.
                notifyItemRangeChanged(index, itemCount)
            }
        }
        viewModel.ratios.value?.findLast {
            it.id == ratio.id
        }?.let {
            val index = viewModel.ratios.value?.indexOf(it)
            if (index != null) {
                viewModel.ratios.value?.remove(it)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
