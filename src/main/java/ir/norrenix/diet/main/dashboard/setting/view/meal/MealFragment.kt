/*
 * Shows the meal reminders passed in as navigation arguments and lets the user replace one through
 * the bottom sheet callback. Each change is saved through MealViewModel. When the user goes back,
 * the edited list is handed to the previous back-stack entry. The binding exists only between
 * onCreateView and onDestroyView. The adapter must be assigned before onViewCreated runs.
 */
package ir.norrenix.diet.main.dashboard.setting.view.meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseListBinding
import app.dispatch3.SwitchTaskE
import app.foodlog3.MultiCallback
import app.meal.dashboard.HiltMealFragment
import app.meal.dashboard.MealFragmentArgs
import app.velvelin.VelveLinAdapter
import coach.ActionDispatcher
import coach.DispatchingClickListener
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import reminder.VelveLinBottomSheet

class MealFragment : HiltMealFragment(), VelveLinBottomSheet.MealSelectionListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses outside that window would
     * throw.
     */
    private var binding: BaseListBinding? = null
    private val viewModel: MealViewModel by viewModels()
    private val args: MealFragmentArgs by navArgs()

    lateinit var adapter: VelveLinAdapter
    private var disposable: Disposable? = null

    companion object {
        const val INITIAL_POSITION = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meal, container, false
        )



        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped.
        binding!!.list.adapter = null
        binding = null
        // Stops click events from reaching the fragment once its view is gone.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.list.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.list.adapter = adapter

        // In RxJava, ON_ERROR_MISSING sends an upstream error to RxJavaPlugins as
        // OnErrorNotImplementedException; completion and subscription are ignored.
        disposable = adapter.mealClickEvents.subscribe(
            ActionDispatcher(this@MealFragment),
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )

        // Copies the argument array into a mutable list so onMealSelected can replace items in
        // place.
        val meals = args.meal.toMutableList()
        adapter.meals.clear()
        adapter.meals = meals
        adapter.notifyDataSetChanged()

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.isSaving.observe(viewLifecycleOwner, SwitchTaskE.instance13)
        viewModel.statusMessage.observe(viewLifecycleOwner, MultiCallback(this@MealFragment))
        binding!!.emptyIcon.setOnClickListener(DispatchingClickListener(this));

        // Enabled from the start, so it replaces the default back handling while the view exists.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // جایی که می‌خواهی دیتا رو برگردوندی
                val previousBackStackEntry = findNavController().previousBackStackEntry
                // The current adapter list, including any replacements, is stored under "meal"; if
                // there is no previous entry, the safe call skips this step but the back stack
                // still pops.
                previousBackStackEntry?.savedStateHandle?.set("meal", adapter.meals)

                // حرکت دادن به صفحه قبلی
                findNavController().popBackStack()
            }


        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

    }

    /**
     * selectedPosition must lie inside adapter.meals; for example, 2 replaces the third item,
     * redraws only that row, then starts the save.
     */
    override fun onMealSelected(velveLinEntity: VelveLinEntity, selectedPosition: Int) {
        adapter.meals[selectedPosition] = velveLinEntity
        adapter.notifyItemChanged(selectedPosition)
        viewModel.saveVelveLin(velveLinEntity)
    }

}
