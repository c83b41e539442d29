/*
 * Shows the recipes of one sub-category in a two-column staggered grid. onViewCreated copies the
 * subCategoryId, type and typePersian arguments into the view model, sizes the adapter items, and
 * connects adapter clicks and the recipes, errorMessage and isLoading LiveData to observers. It
 * then calls loadRecipes, which needs those ids to be set first. The binding and the click
 * subscription exist only from view creation until onDestroyView, which releases both.
 */
package ir.norrenix.diet.recipe.view.subCategoryDetail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks.ActionConsumer
import app.databinding.RecipesBySubCategoryBinding
import app.diet.util.ScreenUtils
import app.recipe.list.RecipeAdapter
import app.ui.listeners.DispatchingClickListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import javax.inject.Inject
import recipelist.RecipeListObserver
import recipelist.RecipesBySubCategoryHiltFragment
import scrolling.ScrollChangeListener

@AndroidEntryPoint
class RecipesBySubCategoryTagFragment : RecipesBySubCategoryHiltFragment() {

    /**
     * Nullable because onDestroyView clears it; the !! uses below assume the view currently
     * exists.
     */
    var binding: RecipesBySubCategoryBinding? = null
    val viewModel: RecipesBySubCategoryViewModel by viewModels<RecipesBySubCategoryViewModel>()
    @Inject
    lateinit var screenUtils: ScreenUtils
    var disposable: Disposable? = null
    @Inject
    lateinit var recipeStaggeredAdapter: RecipeAdapter
    lateinit var layoutManager: StaggeredGridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RecipesBySubCategoryBinding>(
            inflater, R.layout.recipes_by_tag_fragment, container, false
        ).apply {
            lifecycleOwner = this@RecipesBySubCategoryTagFragment
            setViewModel(this@RecipesBySubCategoryTagFragment.viewModel)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was added without arguments; these keys come
        // from the hosting activity's intent extras.
        viewModel.subCategoryId.value = requireArguments().getString("subCategoryId")
        viewModel.type.value = requireArguments().getString("type")
        viewModel.typePersian.value = requireArguments().getString("typePersian")
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = recipeStaggeredAdapter
        val screenWidth = screenUtils.getScreenWidth()
        // 24dp in pixels, or -1 when there is no context
        val px = context?.let { it.resources.displayMetrics.density * 24.0f } ?: -1.0f
        // Each column leaves room for three 24dp gaps. For example, a 1080px screen at density 3
        // gives px 72, so (1080 - 216) / 2 = 432px.
        recipeStaggeredAdapter.itemWidth = ((screenWidth - px * 3) / 2).toInt()

        // Kept so the subscription can be disposed together with the view.
        disposable = recipeStaggeredAdapter.clickStream.subscribe(ActionConsumer(this))
        // Observing with viewLifecycleOwner stops these observers with the view rather than the
        // fragment.
        viewModel.recipes.observe(viewLifecycleOwner, RecipeListObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, RecipeListObserver(this, 1))
        viewModel.isLoading.observe(viewLifecycleOwner, RecipeListObserver(this, 2))

        binding!!.scrollView.setOnScrollChangeListener(
            ScrollChangeListener(
                binding!!.scrollView, Rect(),
                this
            )
        )
        binding!!.cardView.setOnClickListener(DispatchingClickListener(this))
        // Must come after the argument copy above, because the view model dereferences
        // subCategoryId and type with !!.
        viewModel.loadRecipes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        binding = null
    }

    companion object {
        const val defaultIndex = 0
    }
}
