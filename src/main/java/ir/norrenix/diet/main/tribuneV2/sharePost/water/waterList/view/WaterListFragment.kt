/*
 * Shows the user's water log history in a list and lets them act on entries or discard. The view
 * model, shared with the activity, supplies the list, and the layout is bound to it. Once the view
 * exists, the fragment fills the RecyclerView with the injected adapter and subscribes to the
 * adapter's click stream. It also observes the view model's list and attaches a listener to the
 * discard button. The click subscription is kept in `disposable` and disposed in onDestroyView and
 * again in onDestroy.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WaterListBinding
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel
import javax.inject.Inject
import app.ui.listeners.DispatchingClickListener
import app.hilt.waterhistory.CallbackDispatcher
import app.waterlist.HiltWaterFragmentBase
import app.water.log.WaterLogAdapter

@AndroidEntryPoint
class WaterListFragment : HiltWaterFragmentBase() {

    /**
     * Activity-scoped, so the loaded list survives recreation of this fragment and is shared with
     * any fragment of the same activity that asks for this view model type.
     */
    private val waterListViewModel: WaterListViewModel by activityViewModels()
    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit
     * getShareViewModel() below, which has the same name and no parameters.
     */
    @get:JvmName("shareViewModelProperty")
    val shareViewModel: ShareViewModel by activityViewModels()
    private var disposable: Disposable? = null

    /**
     * Hilt fills this in during onAttach, so it is ready before onViewCreated uses it.
     */
    @Inject
    lateinit var adapter: WaterLogAdapter


    fun getShareViewModel(): ShareViewModel {
        return shareViewModel
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: WaterListBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_water_list, container, false)
        // Needed for LiveData expressions in the layout to be observed and to refresh the bound
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(waterListViewModel)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing an already disposed subscription has no effect, so this second call after
        // onDestroyView is harmless.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findViewById returns null if the layout has no such id, and the safe call then skips the
        // assignment.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // ON_ERROR_MISSING routes any error on the click stream to RxJavaPlugins instead of
        // handling it here. The subscription is replaced each time a view is created.
        disposable = adapter.clicks.subscribe(ActionConsumer(this),Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not add a second observer.
        waterListViewModel.waterList.observe(this.viewLifecycleOwner,CallbackDispatcher(this))
        requireView().findViewById<TextView>(R.id.discard)?.setOnClickListener(DispatchingClickListener(this))


    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

}
