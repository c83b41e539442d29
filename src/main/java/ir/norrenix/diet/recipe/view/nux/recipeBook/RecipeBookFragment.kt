/*
 * Runs the recipe book screen, which has a vertical list backed by the sub-category adapter and a
 * horizontal list backed by the tags adapter, both fed from RecipeBookViewModel through five
 * LiveData observers. Clicks from the adapters arrive as Rx streams handed to RecipeBookConsumer,
 * and scroll and tap events go to separate helper classes, each given this fragment and a distinct
 * number. The binding exists only between onCreateView and onDestroyView, so every listener that
 * touches it must fire in that window. Data loading starts on view creation only when the tags
 * adapter is still empty.
 */
package ir.norrenix.diet.recipe.view.nux.recipeBook

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import recipe.ui.CategoryAdapter
import recipe.ui.TagsAdapter

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.RecipeBookBinding

import io.reactivex.disposables.Disposable

import extensions.configure

import io.reactivex.internal.functions.Functions

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.recipe.book.HiltRecipeBookFragment
import app.recipe.book.LoadCategoriesCoroutine
import app.recipe.book.RecipeBookClickListener
import app.recipe.book.RecipeBookConsumer
import app.recipe.book.RecipeBookObserver
import app.recipe.book.RecipeBookScrollListener

import scrolling.RecipeBookScrollChangeListener

import app.diet.util.AnalyticsTracker
import app.diet.util.ScreenUtils

@AndroidEntryPoint
class RecipeBookFragment : HiltRecipeBookFragment() {
    /**
     * This is null outside the view lifecycle, and every binding!! below assumes onCreateView has
     * run and onDestroyView has not.
     */
    var binding: RecipeBookBinding? = null
        private set
    val viewModel by viewModels<RecipeBookViewModel>()

    @Inject
    lateinit var recipeSubCategoryAdapter: CategoryAdapter
    @Inject lateinit var recipeTagsAdapterHorizontal: TagsAdapter

    /**
     * These are disposed in onDestroyView; onDetach only drops the references.
     */
    var subCategoriesDisposable: Disposable? = null
    var recipesDisposable: Disposable? = null
    var tagsDisposable: Disposable? = null
    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManagerCategories: LinearLayoutManager
    var fadeAnimation: AlphaAnimation? = null
    var hasLoaded = false

    @Inject
    lateinit var screenUtils: ScreenUtils

    /**
     * Shows the books card only while the selected tag is scrolled out of the horizontal list, and
     * keeps the view model's selectedCategory in step: it holds that tag's category while the card
     * is shown and becomes null after the card fades out.
     */
    fun updateCategoryNuxVisibility() {
        val firstVisibleItem = layoutManagerCategories.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManagerCategories.findLastVisibleItemPosition()
        // Example: a first position of 2 and a last of 5 give a count of 4 and the range 2 until
        // 6. A selected position of 7 is then off screen and picks categories[7], while 3 is on
        // screen and yields null. With no visible items both positions are -1, giving the range -1
        // until 0.
        val visibleItemCount = lastVisibleItem - firstVisibleItem + 1

        val categoryOutOfScreen = recipeTagsAdapterHorizontal.selectedPosition !in firstVisibleItem until firstVisibleItem + visibleItemCount
        val category = recipeTagsAdapterHorizontal.categories.takeIf { categoryOutOfScreen }?.get(recipeTagsAdapterHorizontal.selectedPosition)

        // Any running fade is cancelled first, so the new fade starts from the current alpha
        // instead of competing with the old one.
        binding!!.booksCard.animate().cancel()
        if (category == null) {
            binding!!.booksCard.animate().alpha(0f).setDuration(400).setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                // The value is cleared only once the fade-out has finished, so it does not change
                // while the card is still visible.
                override fun onAnimationEnd(animation: Animator?) {
                    // The view's animator keeps its listener for later animations, so the listener
                    // is removed here to stop it firing on the next fade.
                    binding!!.booksCard.animate().setListener(null)
                    binding!!.booksCard.animate().cancel()

                    viewModel.selectedCategory.setValue(category)
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            }).start()
        } else {
            // The category is set before the fade-in starts, so it is already current as the card
            // becomes visible.
            viewModel.selectedCategory.setValue(category)
            binding!!.booksCard.animate().alpha(1f).setDuration(400).setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding!!.booksCard.animate().setListener(null)
                    binding!!.booksCard.animate().cancel()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            }).start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_book_fragment, container, false)
        // A lifecycle owner is needed for LiveData used in the layout's bindings to update the
        // views.
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        subCategoriesDisposable = null
        recipesDisposable = null
        tagsDisposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("recipe_visited")
        // The item width is 84% of the screen width, truncated; for example, 1080 px gives 907.2,
        // which is stored as 907.
        val size = (screenUtils.getScreenWidth() /100F * 84).toInt()

        binding!!.booksList.layoutManager = LinearLayoutManager(context)
        recipeSubCategoryAdapter.itemWidth = size
        binding!!.booksList.adapter = recipeSubCategoryAdapter
        binding!!.booksList.configure()

        // With Functions.ON_ERROR_MISSING, an error reaching any of these streams goes to RxJava's
        // global error handler, because there is no local handler.
        subCategoriesDisposable = recipeSubCategoryAdapter.recipeClicks.subscribe(RecipeBookConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        recipesDisposable = recipeSubCategoryAdapter.categoryClicks.subscribe(RecipeBookConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        // This is kept in a field because updateCategoryNuxVisibility reads its visible positions.
        layoutManagerCategories = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.recipesList.layoutManager = layoutManagerCategories
        binding!!.recipesList.adapter = recipeTagsAdapterHorizontal
        binding!!.recipesList.itemAnimator = null
        tagsDisposable = recipeTagsAdapterHorizontal.categoryClicks.subscribe(RecipeBookConsumer(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        binding!!.recipesList.addOnScrollListener(RecipeBookScrollListener(this))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.allCategories.observe(viewLifecycleOwner, RecipeBookObserver(this, 0))
        viewModel.subCategories.observe(viewLifecycleOwner, RecipeBookObserver(this, 1))
        viewModel.loading.observe(viewLifecycleOwner, RecipeBookObserver(this, 2))
        viewModel.notFoundVisible.observe(viewLifecycleOwner, RecipeBookObserver(this, 3))
        viewModel.categoryImages.observe(viewLifecycleOwner, RecipeBookObserver(this, 4))

        val scrollView = binding!!.nestedScrollView
        val rect = Rect()
        scrollView.setOnScrollChangeListener(RecipeBookScrollChangeListener(scrollView, rect, this))

        binding!!.headerBinding.secondCard.setOnClickListener(RecipeBookClickListener(this, 3))
        binding!!.coverImage.setOnClickListener(RecipeBookClickListener(this, 1))
        binding!!.headerCard.setOnClickListener(RecipeBookClickListener(this, 2))
        binding!!.noRecipeLayout.contentLayout.setOnClickListener(RecipeBookClickListener(this, 0))

        // The adapters belong to the fragment rather than the view, so they can still hold items
        // when the view is recreated. In that case categories are loaded only if the tags list is
        // empty, and the current selection is requested again only if the sub-category list is
        // empty.
        if (recipeTagsAdapterHorizontal.itemCount <= 0) {
            val model = viewModel
            // Launched in viewModelScope, so the load follows the view model's lifetime rather
            // than this view's.
            model.viewModelScope.launch { LoadCategoriesCoroutine(model)() }
        } else
            if (recipeSubCategoryAdapter.itemCount <= 0)
                viewModel.selectCategory(viewModel.selectedCategoryName.value)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fade listeners dereference binding with !!, so the animation is cancelled while
        // binding is still set.
        binding!!.booksCard.animate().cancel()
        binding = null
        // Disposing here stops the adapter streams from calling consumers that would reach a null
        // binding.
        subCategoriesDisposable?.dispose()
        recipesDisposable?.dispose()
        tagsDisposable?.dispose()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
