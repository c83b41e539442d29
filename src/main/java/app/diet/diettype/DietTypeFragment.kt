/*
 * Shows diet types in a RecyclerView. onCreateView inflates the data binding and attaches
 * DietTypesViewModel. onViewCreated then sets the list adapter, subscribes to its selections and
 * observes the view model's list and error LiveData through PlanFragmentObserver. Selections go to
 * ActionConsumer, and the subscription lives from onViewCreated until onDestroyView disposes it.
 * dietTypeCategoryAdapter must be assigned before onViewCreated, or the lateinit access throws.
 */
package app.diet.diettype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DietTypesBinding3
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import app.callbacks.ActionConsumer
import ir.norrenix.diet.R
import ir.norrenix.diet.plan.view.PlanFragmentShareViewModel
import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel
import java.util.Calendar

class DietTypeFragment : HiltFragmentBase() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    var binding: DietTypesBinding3? = null
    val dietTypesViewModel: DietTypesViewModel by viewModels()
    val planShareViewModel: PlanFragmentShareViewModel by activityViewModels()
    private var disposable: Disposable? = null

    lateinit var dietTypeCategoryAdapter: DietTypeCategoryAdapter

    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the result API requires; results go to a PlanFragmentObserver with case 0.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlanFragmentObserver(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diet_type, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(dietTypesViewModel)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onDestroyView has already disposed and nulled the subscription, this does nothing;
        // the binding is kept until here and only then released.
        disposable?.dispose()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.itemList.layoutManager = layoutManager
        binding!!.itemList.adapter = dietTypeCategoryAdapter

        // Subscribes to diet type clicks with the default error, completion and subscription handlers
        disposable = dietTypeCategoryAdapter.selectionObservable.subscribe(
            ActionConsumer(this),
            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )

        // The int argument picks the observer's case: 0 for the diet type list, 1 for the error
        // message. Observing on viewLifecycleOwner drops both observers when the view is
        // destroyed.
        dietTypesViewModel.dietTypes.observe(viewLifecycleOwner, PlanFragmentObserver(this, 0))
        dietTypesViewModel.errorMessage.observe(viewLifecycleOwner, PlanFragmentObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }
}
