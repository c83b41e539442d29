/*
 * Hosts the bookmarked-recipes screen. It applies the saved locale, inflates the layout, shows the
 * adapter in a two-column grid, and passes adapter events and view-model LiveData on to handlers.
 * The result launcher and the four LiveData observers each get their own RecipeBookmarkCallback,
 * told apart by a code from 0 to 4. The adapter subscription and the binding live from onCreate
 * until onDestroy, where both are released.
 */
package ir.norrenix.diet.recipe.view.bookmark

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.BaseBookmarkedRecipesBinding
import app.recipe.bookmark.BaseRecipeBookmarkActivity
import app.recipe.bookmark.RecipeBookmarkCallback
import io.reactivex.internal.functions.Functions
import app.callbacks.ActionConsumer
import androidx.activity.result.contract.ActivityResultContracts
import ir.norrenix.diet.R
import java.util.Locale
import app.ui.listeners.DispatchingClickListener
import app.locale.LocaleHelper
import io.reactivex.disposables.Disposable
import recipe.list.RecipeNuxAdapter
import androidx.core.widget.NestedScrollView

class RecipeBookmarkActivity : BaseRecipeBookmarkActivity() {
    /**
     * Must be assigned before onCreate reaches the adapter setup, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var adapetr: RecipeNuxAdapter
    val viewModel: BookmarkedRecipeViewModel by viewModels()
    var binding: BaseBookmarkedRecipesBinding? = null
    private var disposable: Disposable? = null
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecipeBookmarkCallback(this, 0))
    companion object {
        const val defaultIndex = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is read and applied before super.onCreate and before inflation; if a key is
        // missing, the values fall back to fa and IR.
        val sharedPreferences: SharedPreferences =
            this@RecipeBookmarkActivity.getSharedPreferences(
                LocaleHelper::class.java.name,
                Context.MODE_PRIVATE)

        val language = sharedPreferences.getString(
            "Locale.Helper.Selected.Language",
            "fa"
        )
        val country = sharedPreferences.getString(
            "Locale.Helper.Selected.Country",
            "IR"
        )
        setLocale(Locale(language ?: "fa",country ?: "IR"))

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@RecipeBookmarkActivity,
            R.layout.activity_bookmarked_recipe
        )
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        val layoutManager = GridLayoutManager(applicationContext, 2)
        binding!!.bookmarkList.layoutManager = layoutManager
        binding!!.bookmarkList.adapter = adapetr
        // Errors go to Functions.ON_ERROR_MISSING, which hands them to RxJavaPlugins as
        // OnErrorNotImplementedException; the subscription is disposed in onDestroy.
        disposable =
            adapetr.nuxObservable
                .subscribe(
                    ActionConsumer(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer())
        // These observers use this activity as their owner, so they are removed when it is
        // destroyed.
        viewModel.bookmarks
            .observe(this,  RecipeBookmarkCallback(this,1))
        viewModel.errorMessage
            .observe(this,  RecipeBookmarkCallback(this,2))
        viewModel.successMessage
            .observe(this,  RecipeBookmarkCallback(this,3))
        viewModel.loading.observe(
            this,
                RecipeBookmarkCallback(this,4)
        )
        binding!!.headerCard.setOnClickListener(DispatchingClickListener(this))
        val scrollView = binding!!.scrollView
        // One Rect is reused for every scroll event, and only the boolean from getLocalVisibleRect
        // decides the elevation.
        val rect = Rect()
        scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    // The top card is raised only while the header card is scrolled out of view.
                    scrollView.getHitRect(rect)
                    binding!!.cardContainer.cardElevation = if (binding!!.headerCard.getLocalVisibleRect(rect)) 0f
                        else scrollView.resources.getDimension(R.dimen.corner_radius_2)
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        binding = null
    }
}
