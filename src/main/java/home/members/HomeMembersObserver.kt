/*
 * Reacts to the members screen's LiveData, choosing behaviour by the kind passed at construction.
 * Kind 0 receives home details: it pushes members into the fragment's adapter, plays a reveal
 * tutorial and may open the requests sheet for a different home id. Any other kind receives the
 * loading flag and toggles the shimmer. Values are cast without checks, so each kind must observe
 * LiveData of the matching type.
 */
package home.members

import androidx.lifecycle.Observer
import app.fenvevex.FenveVexRequestsSheet
import transition.reveal.CircularRevealLayout
import transition.reveal.RevealAnimationQueue
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail

class HomeMembersObserver() : Observer<Any?> {
    private var fragment: HomeMembersFragment? = null
    private var kind = 0

    constructor(input: HomeMembersFragment, index: Int) : this() {
        this.fragment = input
        kind = index
    }

    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                val homeDetail = value as ResponseHomeDetail
                // Needs ownerId and currentUserId to be set in the view model already. The final
                // flag is false here, while MembersBottomSheet passes true.
                fragment!!.adapter.updateMembers(
                    homeDetail.home.members, fragment!!.viewModel.ownerId.value!!,
                    fragment!!.viewModel.currentUserId.value!!, false
                )
                // Builds a one-item queue; playNext starts a reveal over loadingView with the
                // string members_tutorial and the members_toturial layout.
                val messages = RevealAnimationQueue()
                messages.queue.add(
                    CircularRevealLayout(
                        fragment!!.requireActivity(),
                        fragment!!.binding!!.loadingView,
                        null,
                        "members_tutorial",
                        null,
                        null,
                        -1,
                        0,
                        -1,
                        -1,
                        1.0,
                        androidx.core.content.ContextCompat.getColor(
                            fragment!!.requireContext(), R.color.intro_bg_color
                        ),
                        androidx.core.content.ContextCompat.getColor(
                            fragment!!.requireContext(), R.color.white
                        ),
                        0,
                        R.layout.members_toturial,
                        null,
                        null,
                        null,
                        null,
                        true,
                        false,
                        false,
                        1,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        true,
                        20,
                        1,
                        0L,
                        false,
                        null
                    )
                )
                messages.playNext()
                val newHomeId = fragment!!.viewModel.titleLiveData.value
                // Opens the requests sheet only when the "id" argument is non-empty and differs
                // from the loaded home, for example argument "b" with home "a". Clearing
                // titleLiveData afterwards keeps later reloads from opening the sheet again.
                if (!newHomeId.isNullOrEmpty() && newHomeId != "" && newHomeId != homeDetail.home._id) {
                    val requestsSheet = FenveVexRequestsSheet(newHomeId)
                    requestsSheet.show(fragment!!.childFragmentManager, requestsSheet.tag)
                    fragment!!.viewModel.titleLiveData.value = null
                }
            }
            else -> {
                // Kind 1 observes isLoading, so true starts the shimmer and false stops it.
                val toShowShimmer = value as Boolean
                if (toShowShimmer)
                    fragment!!.binding!!.shimmer.startShimmer()
                else
                    fragment!!.binding!!.shimmer.stopShimmer()
            }
        }
    }
}
