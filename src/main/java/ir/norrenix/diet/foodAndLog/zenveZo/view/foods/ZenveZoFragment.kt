package ir.norrenix.diet.foodAndLog.zenveZo.view.foods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.addfood.AddFoodBottomSheet
import app.databinding.PersonalFoodsBinding
import dailylog.CoachFragment
import io.reactivex.disposables.CompositeDisposable
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity

/**
 * The personal foods of the add-food screen. Picking a food opens AddFoodBottomSheet to log it
 * into the meal and date of the arguments; the edit icon opens the food in CreateZenveZoActivity,
 * and the card creates a new one. The list reloads when that screen reports a change.
 */
class ZenveZoFragment : CoachFragment(), AddFoodBottomSheet.FoodActionListener {

    val viewModel: ZenveZoViewModel by viewModels()
    var binding: PersonalFoodsBinding? = null
    val adapter = ZenveZoListAdapter()
    private val clicks = CompositeDisposable()
    private val editor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.loadFoods()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_food, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        clicks.add(adapter.itemClicks.subscribe { food ->
            val sheet = AddFoodBottomSheet(selectedFood = food, mealType = args.getString("meal"), timestamp = args.getLong("date"))
            sheet.show(childFragmentManager, sheet.tag)
        })
        clicks.add(adapter.editClicks.subscribe { food ->
            editor.launch(Intent(requireContext(), CreateZenveZoActivity::class.java).putExtra("foodId", food.id))
        })
        binding!!.cardView.setOnClickListener {
            editor.launch(Intent(requireContext(), CreateZenveZoActivity::class.java))
        }
        binding!!.imageView.setOnClickListener { findNavController().navigateUp() }

        viewModel.foods.observe(viewLifecycleOwner) { list ->
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.loadFoods()
    }

    // As with a searched food, the add-food screen stays open and reports a change when it closes.
    override fun onFoodSelected(food: Food) {
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun onFoodAdded(food: Food) {
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clicks.clear()
        binding = null
    }
}
