/*
 * Hosts the home members screen. It binds HomeMembersViewModel to the layout, feeds member data
 * into MembersAdapter through HomeMembersObserver, and wires the three cards to
 * HomeMembersClickListener. It also implements the invite, remove, requests-sheet and leave
 * callbacks. Each callback either edits local state or reloads the home. When membership changes,
 * it marks one shared result intent with refreshKitchenSuggestion so the activity's caller can
 * react.
 */
package home.members

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.diet.members.MembersAdapter
import app.hilt.bottomsheet2.InviteBottomSheet
import app.fenvevex.FenveVexRequestsSheet
import app.alterex.RemoveMemberBottomSheet
import app.ui.dialog.LeaveHomeFragment
import app.databinding.BaseHomeMembersBinding
import androidx.databinding.DataBindingUtil
import adapters.showCustomSnackbar
import coach.ActionDispatcher
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.HomeUser
import ir.norrenix.diet.home.view.members.HomeMembersViewModel
import javax.inject.Inject

class HomeMembersFragment : InjectedFragment(),
    InviteBottomSheet.InviteListener,
    RemoveMemberBottomSheet.RemoveListener,
    FenveVexRequestsSheet.BackNavigationListener,
    LeaveHomeFragment.LeaveListener {

    override fun onBackNavigated() {
        // -1 equals Activity.RESULT_OK. resultIntent is created lazily once, so this method and
        // onLeaveConfirmed write into the same Intent.
        resultIntent.putExtra("refreshKitchenSuggestion", true)
        activity?.setResult(-1, resultIntent)

        view?.showCustomSnackbar(layoutInflater, "به خانه جدید عضو شدی.", resources.getString(R.string.underestand)) {}

        viewModel.loadHome()
    }

    override fun onLeaveConfirmed() {
        resultIntent.putExtra("refreshKitchenSuggestion", true)
        activity?.setResult(-1, resultIntent)
        view?.showCustomSnackbar(layoutInflater, "از خانه خارج شدی", resources.getString(R.string.underestand)) {}
        viewModel.loadHome()
    }

    //region init
    internal var binding: BaseHomeMembersBinding? = null

    //endregion

    private var disposable: io.reactivex.disposables.Disposable? = null

    @Inject
    lateinit var adapter: MembersAdapter

    val viewModel by viewModels<HomeMembersViewModel>()

    private val resultIntent: Intent by lazy { Intent() }

    /**
     * Removes the user locally instead of reloading: first the adapter row, then the user inside
     * the cached home detail.
     */
    override fun onRemoveRequested(user: HomeUser) {
        adapter.apply {
            val index = members.indexOf(user)
            if (index != -1 && index < members.size) {
                members.removeAt(index)
                notifyItemRemoved(index)
                // Rebinds rows from the removed position onward so their positions match the
                // shorter list.
                notifyItemRangeChanged(index, itemCount)
            }
        }

        viewModel.apply {
            homeDetailLiveData.value?.let { homeDetailResponse ->
                homeDetailResponse.home.members.remove(user)
                // memberCount is one less than the list size. For example, 3 members give
                // memberCount 2 and isMembersEmpty false, while 1 member gives 0 and true.
                isMembersEmpty.value = homeDetailResponse.home.members.size <= 1
                memberCount.value = homeDetailResponse.home.members.size - 1
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_members_fragment, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "id" argument is stored in titleLiveData. HomeMembersObserver compares it with the
        // loaded home id to decide whether to open the requests sheet.
        viewModel.titleLiveData.value = requireArguments().getString("id")

        val layoutManager = LinearLayoutManager(context)
        binding!!.membersRecycler.layoutManager = layoutManager
        binding!!.membersRecycler.adapter = adapter
        // Adapter click events go to ActionDispatcher, and errors go to RxJava's missing-handler
        // consumer. The subscription is disposed in onDestroyView.
        disposable = adapter.clickEvents.subscribe(
            ActionDispatcher(this),
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        // Both observers follow the view lifecycle, so they stop before binding is cleared. Kind 0
        // handles home details and kind 1 handles the loading flag.
        viewModel.homeDetailLiveData.observe(this.viewLifecycleOwner, HomeMembersObserver(this, 0))
        viewModel.isLoading.observe(this.viewLifecycleOwner, HomeMembersObserver(this, 1))
        viewModel.loadHome()
        // Kinds 0, 1 and 2 map to back, leave and invite in HomeMembersClickListener.
        binding!!.middleCard.setOnClickListener(HomeMembersClickListener(this, 0))
        binding!!.bottomCard.setOnClickListener(HomeMembersClickListener(this, 1))
        binding!!.topCard.setOnClickListener(HomeMembersClickListener(this, 2))
        binding!!.scrollView.setOnScrollChangeListener(
            HomeMembersScrollListener(binding!!.scrollView, Rect(), this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding is null, and the observers and listeners that dereference it with !!
        // must not run.
        binding = null
        disposable?.dispose()
    }


}
