/*
 * Shows a list of weight logs in a RecyclerView. The list is fed by an activity-scoped view model
 * whose weightLogs LiveData is observed only while the fragment's view exists. The layout is
 * inflated through data binding and bound to that same view model. The adapter's change stream and
 * the discard button are routed back to this fragment through dispatcher objects.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ActionConsumer
import app.databinding.WeightListBinding
import app.hilt.waterhistory.CallbackDispatcher
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import javax.inject.Inject
import app.ui.listeners.DispatchingClickListener
import app.weight2.WeightListBaseFragment
import app.weight.ui.WeightLogAdapter

class WeightListFragment : WeightListBaseFragment() {

    // Views of fragment_weight_list.
    val discard get() = view?.findViewById<android.widget.TextView>(R.id.discard)
    val recyclerView get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    @Inject
    lateinit var adapter: WeightLogAdapter

    var disposable: Disposable? = null

    // Both view models are scoped to the host activity.
    private val viewModel: WeightListFragmentViewModel by activityViewModels()
    val shareViewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<WeightListBinding>(inflater, R.layout.fragment_weight_list, container, false)
        // Without a lifecycle owner the binding would not refresh the LiveData values the layout
        // reads.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapter
        // Each view's subscription is disposed in onDestroyView, and the last one again in
        // onDestroy.
        disposable = adapter.changes.subscribe(ActionConsumer(this))
        // Using viewLifecycleOwner removes this observer in onDestroyView, so a recreated view
        // does not stack a second observer on the same LiveData.
        viewModel.weightLogs.observe(viewLifecycleOwner, CallbackDispatcher(this))

        discard?.setOnClickListener(DispatchingClickListener(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

}
