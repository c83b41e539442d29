/*
 * Shows the user's list of support tickets and re-requests them from the view model once the view
 * exists. The layout is bound to ProblemsListViewModel, whose ticket and error LiveData are handed
 * to ProblemsObserver instances told apart by an integer code. The adapter's tickets stream is
 * subscribed only between resume and pause, and is disposed again when the view is destroyed. A
 * Boolean under "key" in the current back stack entry's saved state is also watched, so another
 * destination can hand a result back to this screen.
 */
package ir.norrenix.diet.faq.view.reportProblem.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProblemsListBinding
import app.problems.HiltBaseFragment
import app.problems.ProblemsClickListener
import app.problems.ProblemsObserver
import coach.ActionDispatcher
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import support.ticket.adapter.SupportTicketsAdapter

class ProblemsListFragment : HiltBaseFragment() {

    val viewModel: ProblemsListViewModel by viewModels()
    private var disposable: Disposable? = null
    var binding: ProblemsListBinding? = null
    lateinit var adapter: SupportTicketsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh themselves,
        // and setViewModel binds the layout's view model variable to the same instance the
        // fragment observes.
        binding = DataBindingUtil.inflate<ProblemsListBinding>(
            inflater, R.layout.fragment_problems_list, container, false
        )?.apply {
            lifecycleOwner = this@ProblemsListFragment
            setViewModel(this@ProblemsListFragment.viewModel)
        }
        return binding!!.root
    }

    /**
     * Pairs with onResume, so the adapter's ticket stream only reaches ActionDispatcher while the
     * fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    // Subscribed on each resume, as onPause disposes it; a new view always comes through here.
    override fun onResume() {
        super.onResume()
        // subscribes with the default error, completion and subscription callbacks
        disposable = adapter.tickets.subscribe(ActionDispatcher(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to call on every view creation, since the view model skips the request while it
        // already holds tickets.
        viewModel.getProblemList()

        observeViewModel()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter

        binding!!.imageView.setOnClickListener(ProblemsClickListener(this, 0))
        // The saved state handle of this screen's back stack entry carries results written by a
        // later destination; observing it with the view lifecycle drops the observer when the view
        // goes.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("key").observe(viewLifecycleOwner, ProblemsObserver(this, 2))
        }
    }

    fun observeViewModel() {
        // Codes 0 and 1 make one observer class serve both streams; viewLifecycleOwner keeps a
        // recreated view from stacking duplicate observers.
        viewModel.ticketsLiveData.observe(viewLifecycleOwner, ProblemsObserver(this, 0))

        viewModel.errorLiveData.observe(viewLifecycleOwner, ProblemsObserver(this, 1))
    }

    /**
     * Nulling binding releases the view hierarchy while the fragment itself lives on; any later
     * binding!! access would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        binding = null
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
