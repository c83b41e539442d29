/*
 * Shows a three-page introduction that the user swipes horizontally. onViewCreated records that
 * the intro was seen, logs an analytics event, builds the pages and binds them to a RecyclerView.
 * That RecyclerView snaps one page at a time and has a page indicator and a scroll listener
 * alongside it. onStart resets the shared, activity-scoped button and toolbar state for this step,
 * and onDestroyView releases the adapter and the binding.
 */
package ir.norrenix.diet.user.view.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.ButtonConfig
import app.base.createToolBarConfig
import app.databinding.PageIndicatorBinding
import app.diet.util.AnalyticsTracker
import app.intro.IntroBackCallback
import app.intro.IntroBaseFragment
import app.intro.IntroScrollListener
import app.intro.ToolbarDisabler
import app.intro.adapter.IntroAdapter
import intro.IntroData
import app.prefs.UserPreferences
import app.ui.listeners.DispatchingClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel

class IntroFragment : IntroBaseFragment() {

    private lateinit var introList: MutableList<IntroData>
    var binding: PageIndicatorBinding? = null
    private lateinit var introAdapter: IntroAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Lazy, so one snap helper is created on first use and reused across view recreations;
     * PagerSnapHelper makes each fling settle on a single page.
     */
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    private val shareViewModel: UserRegistrationShareViewModel by activityViewModels()

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    fun handleBack() {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_intro2, container, false)
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Republished on every start, since the share view model outlives this fragment and other
        // steps overwrite the same LiveData.
        shareViewModel.buttonStateLiveData.value = ButtonConfig(
            false,
            context?.resources?.getString(R.string.register),
            0
        )
        shareViewModel.stepLiveData.value = ToolbarDisabler.createToolBarConfig()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val sharedPreferences = UserPreferences.getInstance(requireContext())
        // Written on every view creation, not only the first.
        sharedPreferences.prefs.edit().putBoolean("seeIntro", true).apply()
        AnalyticsTracker.getInstance(requireContext())?.apply {
            logEvent("intro_started")
        }
        introList = mutableListOf(
            IntroData(
                R.drawable.ic_location_target,
                resources.getString(R.string.first_intro_title),
                resources.getString(R.string.first_intro_description)
            ),
            IntroData(
                R.drawable.ic_healthy_eating,
                resources.getString(R.string.second_intro_title),
                resources.getString(R.string.second_intro_description)
            ),
            IntroData(
                R.drawable.ic_mentor,
                resources.getString(R.string.third_intro_title),
                resources.getString(R.string.third_intro_description)
            )
        )
        layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        introAdapter = IntroAdapter(

        )

        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = introAdapter
        snapHelper.attachToRecyclerView(binding!!.recyclerView)
        // The indicator count follows the list size, three here, and starts on page 0 to match the
        // RecyclerView's first item.
        binding!!.pageIndicator.count = introList.size
        binding!!.pageIndicator.selection = 0
        binding!!.recyclerView.addOnScrollListener(IntroScrollListener(this))

        // Clears whatever the adapter held before swapping in introList, then redraws all rows.
        introAdapter.items.clear()
        introAdapter.items = introList
        introAdapter.notifyDataSetChanged()

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and intercepts Back only while this view exists.
        this.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            IntroBackCallback(
                this
            )
        )

        binding!!.nextButton.setOnClickListener(DispatchingClickListener(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before dropping the binding so the RecyclerView no longer
        // references it after the view is gone.
        binding!!.recyclerView.adapter = null
        binding = null
        viewCache.clear()
    }
}
