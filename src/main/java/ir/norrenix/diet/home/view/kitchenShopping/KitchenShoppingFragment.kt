/*
 * Shows a shopping list tab and a kitchen tab as two ViewPager2 pages linked to a TabLayout, with
 * swiping turned off. The selected tab is kept in the activity-scoped KitchenShoppingViewModel as
 * lastSelectedTabPosition. Each page change bolds the chosen tab's font, sets the title and add
 * card through applyTab, and recomputes the shared action flags through updateTabButtons.
 * Observers on the view model's enabled, loaded and checked flags redo those flags and dim tab
 * labels, and a value saved under "refreshType" on the back stack entry reloads the home data. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ir.norrenix.diet.home.view.kitchenShopping

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import adapters.blockingClickListener
import androidx.databinding.DataBindingUtil
import app.databinding.KitchenShoppingBindingBase
import home.kitchenshopping.KitchenShoppingCallback
import home.kitchenshopping.KitchenShoppingLoader
import app.grocery.KitchenFragment
import app.hilt.bottomsheet2.InviteBottomSheet
import app.shoppinglist.ShoppingListFragment
import coach.DispatchingClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import home.kitchenshopping.KitchenShoppingBaseFragment
import home.kitchenshopping.KitchenShoppingFragmentArgs
import ir.norrenix.diet.R
import kotlinx.coroutines.launch

class KitchenShoppingFragment : KitchenShoppingBaseFragment(), InviteBottomSheet.InviteListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! in this class assumes the
     * view is alive.
     */
    var binding: KitchenShoppingBindingBase? = null

    /**
     * Scoped to the host activity, so its state survives this fragment's view being destroyed and
     * re-created.
     */
    val viewModel: KitchenShoppingViewModel by activityViewModels()

    /**
     * Null until applyTab first runs. After that it takes priority over the navigation argument
     * and the pager's current item, so a re-created view returns to the last applied tab.
     */
    var pendingTabPosition: Int? = null

    /**
     * The order must match TabsAdapter: 0 is the shopping list and 1 is the kitchen. The array
     * size also sets the page count.
     */
    val tabTitles = arrayOf("لیست خرید", "آشپرخانه")

    val args: KitchenShoppingFragmentArgs by navArgs()

    lateinit var viewPagerCallback: ViewPager2.OnPageChangeCallback

    var tabIndex = 0

    val intent by lazy { Intent() }

    /**
     * Copies the chosen tab's enabled flag into actionEnabled and shows the action only when that
     * tab is ready and non-empty. For example, position 0 with isShoppingLoaded true and a count
     * of 3 is visible, while a count of 0 or null hides it. Any position other than 0 follows the
     * kitchen rule, which is gated on isShoppingChecked.
     */
    fun updateTabButtons(position: Int) {
        if (position == 0) {
            // لیست خرید
            viewModel.actionEnabled.value = viewModel.shoppingListEnabled.value
            viewModel.actionVisible.value =
                viewModel.isShoppingLoaded.value == true &&
                        viewModel.shoppingListItemCount.value != null &&
                        viewModel.shoppingListItemCount.value!! > 0

        } else {
            // آشپرخانه
            viewModel.actionEnabled.value = viewModel.kitchenEnabled.value
            viewModel.actionVisible.value =
                viewModel.isShoppingChecked.value == true &&
                        viewModel.kitchenItemCount.value != null &&
                        viewModel.kitchenItemCount.value!! > 0

        }

    }


    /**
     * Records the position in both the view model and pendingTabPosition, then sets the title. The
     * add card shows only on the shopping list tab.
     */
    fun applyTab(position: Int) {
        viewModel.lastSelectedTabPosition.value = position
        pendingTabPosition = position
        if (position == 0) {
            binding!!.titleText.text = getString(R.string.shopping_list_title)
            binding!!.addCard.visibility = View.VISIBLE

        } else {
            binding!!.titleText.text = getString(R.string.kitchen)

            binding!!.addCard.visibility = View.GONE
        }
    }

    // Applies the typeface to every TextView inside the tab at the given position
    fun setTabTypeface(position: Int, typeface: Typeface) {
        // Reaches into the TabLayout's own view tree: its first child is the strip holding one
        // view per tab, and the casts throw if either level is not a ViewGroup.
        val tabStrip = binding!!.tabLayout.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(position) as ViewGroup
        for (i in 0 until tabView.childCount) {
            val v = tabView.getChildAt(i)
            if (v is TextView) {
                v.typeface = typeface
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching to the container. Setting the lifecycle owner
        // lets LiveData expressions in the layout update only while this view lives.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_kitchen_shopping,
            container,
            false
        )
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On the first view pendingTabPosition is null, so the navigation argument decides the
        // tab.
        applyTab(pendingTabPosition ?: args.tabPosition)
        updateTabButtons(pendingTabPosition ?: args.tabPosition)
        binding!!.viewPager.apply {
            // Pages then change only through tab taps or code, never by swiping.
            isUserInputEnabled = false
        }
        binding!!.tabLayout.getTabAt(viewModel.lastSelectedTabPosition.value!!)?.select()

        // مپ کردن ViewPager و TabLayout
        binding!!.viewPager.adapter = TabsAdapter(this)
        // The mediator labels each tab from tabTitles by position and keeps the tab selection and
        // the pager page in step.
        binding!!.let { binding ->
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tabTxt, pos ->
                tabTxt.text = tabTitles[pos]


            }.attach()
        }
        // The tabs exist only once the mediator has attached; selecting then opens the asked-for page.
        binding!!.tabLayout.getTabAt(viewModel.lastSelectedTabPosition.value!!)?.select()

        // شنونده‌های تب
        binding!!.tabLayout.apply {
            // Only unselection is handled, returning that tab to the regular font. Bolding the
            // newly chosen tab is done in onPageSelected.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        setTabTypeface(
                            it.position,
                            Typeface.createFromAsset(
                                requireContext().assets,
                                "fonts/Vazir.ttf"
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // تنظیم بولد برای تب اولیه
        binding!!.tabLayout.post {
            // The posted block runs after layout, by which time the view may already be destroyed,
            // so a null binding skips it.
            if (binding != null) {
                viewModel.lastSelectedTabPosition.value?.let {
                    setTabTypeface(
                        it,
                        Typeface.createFromAsset(
                            requireContext().assets,
                            "fonts/Vazir-Bold.ttf"
                        )
                    )
                }
            }
        }


        // Unbolds the tab still stored in lastSelectedTabPosition before overwriting it with the
        // new position, and this order is what finds the old tab. For example, moving from page 0
        // to 1 unbolds tab 0, bolds tab 1 and stores 1.
        viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                viewModel.lastSelectedTabPosition.value?.let {
                    setTabTypeface(
                        it,
                        Typeface.createFromAsset(
                            requireContext().assets,
                            "fonts/Vazir.ttf"
                        )
                    )
                }
                setTabTypeface(
                    position,
                    Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/Vazir-Bold.ttf"
                    )
                )
                viewModel.lastSelectedTabPosition.value = position
                applyTab(position)
                updateTabButtons(position)


            }

        }

        binding!!.viewPager.apply {
            registerOnPageChangeCallback(viewPagerCallback)
        }

        // After the pager settles, this brings the title, add card, action flags and stored
        // position in line with the page it actually shows, which can differ from the tab
        // requested earlier. pendingTabPosition is not touched here.
        binding!!.viewPager.post {
            val binding = binding ?: return@post

            val position = binding!!.viewPager.currentItem
            if (position == 0) {
                binding!!.titleText.text = getString(R.string.shopping_list_title)
                binding!!.addCard.visibility = View.VISIBLE
            } else {
                binding!!.titleText.text = getString(R.string.kitchen)
                binding!!.addCard.visibility = View.GONE
            }
            updateTabButtons(position)
            viewModel.lastSelectedTabPosition.value = position

        }

        // Sets the initial fonts on every tab label: bold for the stored tab and regular for all
        // others.
        val vg = binding!!.tabLayout.getChildAt(0) as ViewGroup
        for (j in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            for (i in 0 until vgTab.childCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    if (j == viewModel.lastSelectedTabPosition.value) {
                        tabViewChild.typeface =
                            Typeface.createFromAsset(
                                requireContext().assets,
                                "fonts/Vazir-Bold.ttf"
                            )
                    } else {
                        tabViewChild.typeface =
                            Typeface.createFromAsset(
                                requireContext().assets,
                                "fonts/Vazir.ttf"
                            )
                    }
                }
            }
        }


        viewModel.apply {

            // The pair supplies the dialog's title and message, and the dialog has a single fixed
            // acknowledge button.
            dialogMessage.observe(viewLifecycleOwner, {
                showDialog(
                    it.first,
                    it.second,
                    "باشه",
                    R.drawable.ic_filled_info_circle,
                    {}
                )
            })

            isRefreshing.observe(viewLifecycleOwner, {
            })

            isShoppingChecked.observe(viewLifecycleOwner, {

                // Each flag change recomputes the action for the applied tab, or for the pager's
                // current page if no tab has been applied yet.
                updateTabButtons(pendingTabPosition ?: binding!!.viewPager.currentItem)

            })
            isShoppingLoaded.observe(viewLifecycleOwner, {

                updateTabButtons(pendingTabPosition ?: binding!!.viewPager.currentItem)

            })
            // Besides recomputing the action, this dims or enables the text of tab 0. A null value
            // counts as disabled.
            shoppingListEnabled.observe(viewLifecycleOwner, { enabled ->

                updateTabButtons(pendingTabPosition ?: binding!!.viewPager.currentItem)
                var tab = binding!!.tabLayout.getTabAt(0)
                tab?.view?.apply {
                    for (i in 0 until this.childCount) {
                        val v =
                            this.getChildAt(i)
                        if (v is TextView) v.isEnabled =
                            enabled == true;

                    }
                }

            })

            // Does the same for tab 1 as the shopping list observer does for tab 0, driven by
            // kitchenEnabled.
            kitchenEnabled.observe(viewLifecycleOwner, { enabled ->
                updateTabButtons(pendingTabPosition ?: binding!!.viewPager.currentItem)

                var tab = binding!!.tabLayout.getTabAt(1)
                tab?.view?.apply {
                    for (i in 0 until this.childCount) {
                        val v =
                            this.getChildAt(i)
                        if (v is TextView) v.isEnabled = enabled == true;

                    }
                }
            })


            kitchenTabPosition.observe(viewLifecycleOwner, {
            })

            // The list pages ask for the food search and report transfers and scrolling here;
            // the search reports which list it added to under "refreshType".
            searchForRecipeRequest.observe(viewLifecycleOwner, KitchenShoppingCallback(this@KitchenShoppingFragment, 2))
            transferredTab.observe(viewLifecycleOwner, KitchenShoppingCallback(this@KitchenShoppingFragment, 1))
            isHeaderHidden.observe(viewLifecycleOwner, KitchenShoppingCallback(this@KitchenShoppingFragment, 3))
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>("refreshType")
                ?.observe(viewLifecycleOwner, KitchenShoppingCallback(this@KitchenShoppingFragment, 0))


            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>("refreshType")
                ?.observe(
                    viewLifecycleOwner,
                    {
                        // Null is the cleared state. Clearing the key below fires this observer
                        // again with null, and that pass does not reload.
                        if (it != null) {
                            // Runs in the view model's scope, so the reload continues even if this
                            // view is destroyed first.
                            viewModelScope.launch {
                                KitchenShoppingLoader(viewModel).load()
                            }
                            // Cleared once both observers have had it, so a re-created view repeats neither.
                            findNavController().currentBackStackEntry?.savedStateHandle?.set<String>("refreshType", null)
                        }
                    }
                )


            // Loads only when no home detail is stored yet, so a re-created view reuses the data
            // already held by the activity-scoped view model.
            if (viewModel.homeDetail.value == null) {
                viewModelScope.launch {
                    KitchenShoppingLoader(viewModel).load()
                }
            }

        }
        binding!!.headerCard.blockingClickListener {
            activity?.onBackPressed()
        }

        // Sets the share event to true and then straight back to null. Observers active at that
        // moment see a single true, and one that subscribes later gets null instead of a stale
        // request. Page 0 shares the shopping list and any other page shares the kitchen.
        binding!!.addCard.blockingClickListener {
            if (binding!!.viewPager.currentItem == 0) {
                viewModel.shareShoppingEvent.value = true
                viewModel.shareShoppingEvent.value = null

            } else {
                viewModel.shareKitchenEvent.value = true
                viewModel.shareKitchenEvent.value = null
            }
        }
        binding!!.emptyCard.setOnClickListener(
            DispatchingClickListener(

                this
            )
        )


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run while binding is still set, because it is cleared on the next line.
        // Unregistering keeps the callback from touching a destroyed view.
        binding!!.viewPager.unregisterOnPageChangeCallback(
            viewPagerCallback
        )
        binding = null
    }

    /**
     * The pages are created as child fragments tied to this fragment's lifecycle. Positions 0 and
     * 1 map to the two tabs, and any other position falls back to the shopping list.
     */
    inner class TabsAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {

        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ShoppingListFragment()
                1 -> KitchenFragment()
                else -> ShoppingListFragment() // fallback
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0 // 0 = لیست خرید, 1 = آشپرخانه
    }
}
