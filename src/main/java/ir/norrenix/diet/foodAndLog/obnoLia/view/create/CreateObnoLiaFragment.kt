/*
 * Drives the screen that builds or edits a package of foods, keeping its shared state in
 * CreateObnoLiaViewModel. When the view is created, it wires two lists to the view model's
 * LiveData. It then loads the package named by the navigation argument, or starts a new one.
 * Tapping a food opens an edit sheet; the sheet's save and delete callbacks change the view
 * model's food list in place, republish it and recompute the facts. Foods picked on another screen
 * come back through the saved state and are added.
 */
package ir.norrenix.diet.foodAndLog.obnoLia.view.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.food.adapter.AverageFactAdapter
import app.food.adapter.ZenveZoAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.CreateObnoLiaBinding
import ir.norrenix.diet.R

import app.foodedit.EditObnoLiaFoodSheet

import io.reactivex.disposables.Disposable

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId

import javax.inject.Inject

import obnolia.callbacks.CreateObnoLiaFragmentArgs

@AndroidEntryPoint
class CreateObnoLiaFragment : obnolia.callbacks.HiltCreateObnoLiaFragment(), EditObnoLiaFoodSheet.EditSheetListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every `!!` read is valid only while the
     * view exists.
     */
    var binding: CreateObnoLiaBinding? = null

    @Inject
    lateinit var foodAdapter: ZenveZoAdapter
    @Inject
    lateinit var foodFactAdapter: AverageFactAdapter
    /**
     * Holds the subscription to food taps; disposed when the view goes and again on destroy.
     */
    private var disposable: Disposable? = null
    /**
     * Scoped to the fragment rather than the view, so it survives view recreation; the load guard
     * in onViewCreated relies on that.
     */
    val viewModel: CreateObnoLiaViewModel by viewModels()
    private val args: CreateObnoLiaFragmentArgs by navArgs()

    override fun onFoodSaved(food: FoodWithPackageFoodEntityId) {
        // Finds the stored entry by entity id rather than by equality, taking the last match.
        val f = viewModel.obnoLia.value?.foods?.lastOrNull {
            it.obnoLiaFoodEntityId == food.obnoLiaFoodEntityId
        }
        f?.let {
            viewModel.obnoLia.value?.foods?.indexOf(f)?.let { index ->
                viewModel.obnoLia.value?.foods!![index] = f
                // The list is changed in place, so reassigning the same value is what makes
                // observers fire and the food list redraw.
                viewModel.obnoLia.value = viewModel.obnoLia.value
                // Facts depend on the current foods, so they are recomputed after each change.
                viewModel.computeFoodFacts()
            }
        }
    }

    override fun onFoodDeleted(food: FoodWithPackageFoodEntityId) {
        val f = viewModel.obnoLia.value?.foods?.lastOrNull {
            it.obnoLiaFoodEntityId == food.obnoLiaFoodEntityId
        }
        f?.let {
            viewModel.obnoLia.value?.foods?.indexOf(f)?.let {
                // remove drops the first element equal to f; data-class equality compares both the
                // id and the food.
                viewModel.obnoLia.value?.foods?.remove(f)
                // Republishes so observers see the shorter list.
                viewModel.obnoLia.value = viewModel.obnoLia.value
                viewModel.computeFoodFacts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_package,
            container,
            false
        )
        binding?.setViewModel(viewModel)
        // Lets the binding's LiveData expressions update with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable?.dispose()
        disposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init foods recyclerview
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.list.adapter = foodAdapter
        // Each tapped food opens an edit sheet as a child fragment; this fragment implements that
        // sheet's listener for save and delete.
        disposable = foodAdapter.clicks.subscribe { food ->
            EditObnoLiaFoodSheet(food).show(childFragmentManager, null)
        }

        // Init facts recyclerview
        binding!!.foodList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.foodList.adapter = foodFactAdapter

        // Init livedata observers
        viewModel.packageName.observe(viewLifecycleOwner) { name ->
            // The field's own watcher writes typed text back here; setting the same text again would loop.
            if (binding!!.nameInput.text.toString() != name) binding!!.nameInput.setText(name)
        }
        // A blank name leaves the save button (nextButton) untappable.
        viewModel.packageName.observe(viewLifecycleOwner, obnolia.callbacks.PackageObserver(this, 1))
        // A null package shows as an empty list; each change rebinds every row.
        viewModel.obnoLia.observe(viewLifecycleOwner) { obnoLia ->
            foodAdapter.items = obnoLia?.foods.orEmpty()
            foodAdapter.notifyDataSetChanged()
        }
        viewModel.lorleTra.observe(viewLifecycleOwner) { facts ->
            foodFactAdapter.facts = facts
            foodFactAdapter.notifyDataSetChanged()
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Only true leaves the screen; false or null does nothing.
        viewModel.isDeleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted == true) requireActivity().onBackPressed()
        }

        // Initialize package parameters: load an existing package or start a new one
        val model = viewModel
        val packageId = args.packageId
        // packageID must be set before the use case call below, which reads it back with `!!`.
        model.packageID.value = packageId
        // A missing argument means a new package, so edit mode is off.
        model.isEditMode.value = packageId != null
        // Skipped when the view model already holds a package, so a recreated view keeps foods
        // added earlier instead of reloading.
        if (model.obnoLia.value == null) {
            packageId?.let {
                // On success it stores the package, copies its title into the name and computes
                // facts; errors become a toast message; the third callback also computes facts.
                model.getObnoLiaUseCase.execute(
                    { obnoLia -> model.obnoLia.value = obnoLia; model.packageName.value = obnoLia.obnoLia.title; model.computeFoodFacts() },
                    { error -> model.message.value = error.message },
                    { model.computeFoodFacts() },
                    { },
                    model.packageID.value!!
                )
            } ?: model.createNewPackage()
        }

        //Close button
        binding!!.imageView.setOnClickListener { requireActivity().onBackPressed() }

        //Set package name click listener
        binding!!.nextButton.setOnClickListener {
            // Sends the typed name to the view model as it stands when tapped.
            viewModel.updatePackageName(binding!!.nameInput.text.toString())
        }

        //Finish creating package
        binding!!.saveButton.setOnClickListener {
            // The binding sends the package from nextButton and labels this button cancel, or delete when editing.
            obnolia.callbacks.PackageClickListener(this, 2).onClick(it)
        }
        // The add-food row opens the food search for the package.
        binding!!.appBarContainer.rootLayout.setOnClickListener(obnolia.callbacks.PackageClickListener(this, 1))

        // Food picked on another screen is handed back through the saved state
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Food>("selectedFood")
            ?.observe(viewLifecycleOwner) { food ->
                viewModel.addFood(food)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained.
        binding = null
        // The subscription feeds taps from the adapter that served this view.
        disposable?.dispose()
    }

}
