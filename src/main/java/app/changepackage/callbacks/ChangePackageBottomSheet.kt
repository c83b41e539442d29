/*
 * Bottom sheet for swapping the food package of one diet meal. Two pager tabs hold a package
 * search list and a recent-packages list, and picking an entry opens
 * SelectedPackageDetailFragment. onPackageSelected(Package) sets the view model's success to true
 * and runs replacementPackageUseCase. ChangePackageObserver reacts to that LiveData: success shows
 * or cancels the progress dialog, message shows a toast, and dismissed notifies
 * OnChangePackageListener and closes the sheet. onViewCreated must create the loading dialog and
 * mealFragment before it wires the pager and the observers.
 */
package app.changepackage.callbacks

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bottomsheet.BottomSheetLayoutListener
import app.callbacks.ActionConsumer
import app.changepackage.recently.RecentlyPackageFragment
import app.databinding.ChangePackageBinding
import app.dialog.ProgressDialog
import torlaLin.ActiveDietFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import diet.packagedetail.SelectedPackageDetailFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.diet.searchMeal.Amount
import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.PackageFood
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel
import java.util.concurrent.TimeUnit
import org.jetbrains.annotations.Nullable
import ixravia.RecentlyPackageModel
import ui.searchpackage.SearchPackageFragment

class ChangePackageBottomSheet : InjectableBottomSheetFragment, SearchPackageFragment.SearchPackageListener, SelectedPackageDetailFragment.OnPackageSelectedListener, RecentlyPackageFragment.Listener {

	@Nullable
	var listener:OnChangePackageListener?= null
	@Nullable
	var binding:ChangePackageBinding? = null
	@Nullable
	var mealFragment:SearchPackageFragment? = null
	@Nullable
	var loadingDialog:ProgressDialog? = null
	var viewCache:MutableMap<Int, View> = LinkedHashMap()
	private var searchDisposable: io.reactivex.disposables.Disposable? = null
	val tabTitles = arrayOf("پکیج‌های پیشنهادی", "اخیرا")

	/**
	 * Scoped to this sheet's own viewModelStore; the null factory producer makes it use the
	 * fragment's default factory.
	 */
	private val viewModelDelegate: Lazy<ChangePackageViewModel> = createViewModelLazy(
		ChangePackageViewModel::class,
		{ viewModelStore },
		null
	)

	/**
	 * Set only by the five-argument constructor, so an instance built with the no-arg constructor
	 * has them null and is dismissed in onViewCreated.
	 */
	private var dietId: String? = null
	private var day: String? = null
	private var meal: String? = null
	private var mealId: String? = null
	private var persianMeal: String? = null

	constructor()

	constructor(dietId: String, day: String, meal: String, mealId: String, persianMeal: String) {
		this.dietId = dietId
		this.day = day
		this.meal = meal
		this.mealId = mealId
		this.persianMeal = persianMeal
	}

	override fun onLoadingChanged(p0: Boolean) {
		viewModel.loading.setValue(p0)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

		return object: BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
	}

	override fun getTheme(): Int = R.style.BottomSheetDialogTheme

	val viewModel: ChangePackageViewModel get() = viewModelDelegate.value

	fun observeViewModel() {
		// The type codes map as follows: 1 on success toggles the progress dialog, 2 on message
		// shows a toast, and 3 on dismissed closes the sheet.
		viewModel.success.observe(getViewLifecycleOwner(), ChangePackageObserver(this, 1))
		viewModel.message.observe(getViewLifecycleOwner(), ChangePackageObserver(this, 2))
		viewModel.dismissed.observe(getViewLifecycleOwner(), ChangePackageObserver(this, 3))
	}

	@SuppressLint("CheckResult")
	fun setupSearch() {
		// Dispose any earlier subscription so that a repeated call leaves only one listener on
		// searchInput. debounce waits for 500 ms of quiet on RxJava's computation scheduler, so
		// typing "a" then "ab" within 500 ms delivers only "ab".
		searchDisposable?.dispose()
		searchDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding!!.searchInput)
			.debounce(500L, TimeUnit.MILLISECONDS)
			.map { t: CharSequence -> t.toString() }
			.subscribe(ActionConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
	}

	/**
	 * Walks the TabLayout's first child and sets the Vazir asset font on each tab view's TextView
	 * children. The tabs must already exist, so this runs after setupViewPager attaches the
	 * mediator.
	 */
	fun applyTabFonts() {
		binding!!.tabLayout.run {
			val vgTab = getChildAt(0) as ViewGroup

			repeat(vgTab.childCount) { i ->
				(vgTab.getChildAt(i) as ViewGroup).let { vgTab ->
					repeat(vgTab.childCount) { j ->
						(vgTab.getChildAt(j) as? TextView)?.let {
							val vazirFont = Typeface.createFromAsset(getContext()?.assets, "fonts/Vazir.ttf")
							it.typeface = vazirFont
						}
					}
				}
			}
		}
	}

	fun setupViewPager() {
		binding!!.run {
			pager.adapter = TabsAdapter(this@ChangePackageBottomSheet)
			TabLayoutMediator(tabLayout, pager, ChangePackageObserver(this@ChangePackageBottomSheet, 0)).attach()
			pager.setCurrentItem(0, false)
			// With swiping off, pages change only through tab taps, which the mediator handles.
			// The pager's state is not saved with the view hierarchy.
			pager.setUserInputEnabled(false)
			pager.setSaveEnabled(false)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Uses the parent fragment when there is one and falls back to the host context. If the
		// chosen object does not implement OnChangePackageListener, the cast throws
		// ClassCastException.
		listener = getParentFragment() as OnChangePackageListener? ?: context as OnChangePackageListener
	}

	override fun onPackageSelected(pkg: Package) {
		val viewModel = viewModel
		val dietId = dietId!!
		val day = day!!
		val meal = meal!!
		val persianMeal = persianMeal!!

		viewModel.loading.setValue(false) // Ensure loading is false

		// A true value makes ChangePackageObserver show the progress dialog before the request
		// starts; setting it to false later cancels the dialog.
		viewModel.success.setValue(true)
		// The package is tagged with this sheet's meal. The request params carry dietId, the
		// package id, day and meal, and mealId is not sent.
		pkg.meal = meal
		viewModel.replacementPackageUseCase
			.execute(
				SaveFoodDataCallback(viewModel, pkg, dietId, persianMeal),
				ChangePackageSuccessCallback(viewModel),
				NoOpCallback2,
				ReplacementPackageMealParams(dietId, pkg.id, day, meal)
			)
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.bottom_sheet_change_package,
			container,
			false
		)
		// The fragment itself is the binding's lifecycle owner, and setViewModel exposes the view
		// model to the layout's binding expressions.
		binding!!.setLifecycleOwner(this)
		binding!!.setViewModel(viewModel)
		return binding!!.root
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
		dietId = null
		day = null
		mealId = null
		meal = null
		loadingDialog?.cancel()
		loadingDialog = null
	}

	override fun onPackageSelected2(packageModel: Package) {
		val detailFragment = SelectedPackageDetailFragment(packageModel, persianMeal!!)
		detailFragment.show(getChildFragmentManager(), detailFragment.tag)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		try {
			view.getViewTreeObserver().addOnGlobalLayoutListener(BottomSheetLayoutListener(this))
			// Missing arguments dismiss the sheet. Execution continues, so a later !! throws, and
			// the catch dismisses as well without running the setup.
			if (dietId == null || day == null || meal == null || mealId == null || persianMeal == null) {
				this.dismiss()
			}
			// The dialog has to exist before observeViewModel, because the observers show and
			// cancel it. It is not cancelable, so the user can't close it while it is shown.
			val loadingDialog = ProgressDialog(requireActivity())
			this.loadingDialog = loadingDialog.apply {
				setCancelable(false)
			}
			// Built here because TabsAdapter returns this same instance for position 0.
			mealFragment = SearchPackageFragment(dietId!!, meal!!, persianMeal!!, day!!)
			setupViewPager()
			applyTabFonts()
			setupSearch()
			observeViewModel()
		} catch (e: Exception) {
			this.dismiss()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
		loadingDialog?.cancel()
		viewCache.clear()
		// Stops debounced search events from reaching the sheet once its view and searchInput are
		// gone.
		searchDisposable?.dispose()
		searchDisposable = null
	}

	/**
	 * Wraps each recent food in a PackageFood with the fixed first argument "s", leaves amounts
	 * empty and reuses the stored total calorie. The result is shown in the same detail fragment
	 * used for searched packages.
	 */
	override fun onPackageSelected(recentPackage: RecentlyPackageModel) {
		val viewModel = viewModel
		val meal = meal!!
		viewModel.changeEnabled.setValue(true)
		val foods = ArrayList<PackageFood>()
		for (food in recentPackage.foods) {
			foods.add(PackageFood("s", food))
		}
		val detailFragment = SelectedPackageDetailFragment(
			Package(
				recentPackage.recentlyPackageEntity.id,
				meal,
				foods,
				ArrayList<Amount>(),
				recentPackage.totalCalorie
			), persianMeal!!
		)
		detailFragment.show(getChildFragmentManager(), detailFragment.tag)
	}

	inner class TabsAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {
		override fun getItemCount(): Int = tabTitles.size

		override fun createFragment(position: Int): Fragment {
			return when (position) {
				// Position 1 builds a new recent list on each call.
				0 -> mealFragment!!
				1 -> RecentlyPackageFragment(dietId!!, meal!!)
				else -> ActiveDietFragment()
			}
		}
	}


	interface OnChangePackageListener {
		fun onPackageChanged()
	}
}
