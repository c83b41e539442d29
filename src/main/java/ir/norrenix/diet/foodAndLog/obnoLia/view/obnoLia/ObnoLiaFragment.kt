package ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ObnoLiaBinding
import app.obnolia.calorie.ObnoLiaCalorieAdapter
import dailylog.CoachFragment
import io.reactivex.disposables.CompositeDisposable
import ir.norrenix.diet.R
import obnolia.sheet.ObnoLiaSheet

/**
 * The personal packages of the add-food screen. Tapping a package opens ObnoLiaSheet to log it
 * into the meal of the arguments; a row's action opens the package for editing, and the card
 * creates a new one. After the edit screen saves, it sets "needRefresh" and the list reloads.
 */
class ObnoLiaFragment : CoachFragment(), ObnoLiaSheet.Listener {

    val viewModel: ObnoLiaViewModel by viewModels()
    var binding: ObnoLiaBinding? = null
    val adapter = ObnoLiaCalorieAdapter()
    private val clicks = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.personal_package_fragment, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        clicks.add(adapter.itemClicks.subscribe { item ->
            val sheet = ObnoLiaSheet(item, args.getLong("date"), args.getString("meal"), args.getString("persianMeal"))
            sheet.show(childFragmentManager, sheet.tag)
        })
        clicks.add(adapter.itemActions.subscribe { item -> openEditor(item.id) })
        binding!!.cardView.setOnClickListener { openEditor(null) }
        binding!!.imageView.setOnClickListener { findNavController().navigateUp() }

        viewModel.packages.observe(viewLifecycleOwner) { list ->
            adapter.items = list.toMutableList()
            adapter.notifyDataSetChanged()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("needRefresh")?.observe(viewLifecycleOwner) { refresh ->
                if (refresh == true) viewModel.loadPackages()
            }
        viewModel.loadPackages()
    }

    // A null id opens an empty package.
    private fun openEditor(packageId: String?) {
        findNavController().navigate(R.id.createObnoLiaFragment, bundleOf("packageId" to packageId))
    }

    // As with a searched food, the add-food screen stays open and reports a change when it closes.
    override fun onPackageLogged() {
        requireActivity().setResult(android.app.Activity.RESULT_OK)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clicks.clear()
        binding!!.recyclerView.adapter = null
        binding = null
    }
}
