/*
 * Holds one piece of UI work and its inputs so it can be posted as a Runnable, for example through
 * runOnUiThread from ActionConsumer's branch 6. Each constructor sets the branch and stores its
 * two inputs in first and second. Which slot holds the owner varies: branch 1 keeps it in first,
 * and the other branches keep it in second. run casts both values back according to action.
 */
package app.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.blog.prefs.SecurePreferences
import app.changepackage.callbacks.ChangePackageBottomSheet
import app.sharepost.ui.NoOpLambda
import app.sharepost.ui.SearchTagsAction
import app.sharepost.ui.SearchUsersAction
import com.fenchtose.nocropper.CropperView
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment
import ir.norrenix.diet.network.models.diet.searchMeal.SearchPackageParams
import com.fenchtose.nocropper.CropMatrix
import java.util.Objects
import ui.searchpackage.ErrorHandler
import ui.searchpackage.ResetLoadingHandler
import ui.searchpackage.SearchResultHandler

/**
 * Work posted for the owner it was created for; [action] selects the branch to run.
 */
class DeferredAction : Runnable {
    /**
     * Ranges from 0 to 3 and is fixed by the constructor overload used.
     */
    val action: Int
    val first: Any
    val second: Any

    constructor(value: String, owner: GarleRenUsersFragment) {
        action = 0
        first = value
        second = owner
    }

    /**
     * The only overload that puts its owner in first and its data in second.
     */
    constructor(owner: TribuneAddPostCropImageFragment, cropParams: CropMatrix) {
        action = 1
        first = owner
        second = cropParams
    }

    constructor(owner: SharePostFragment, value: String) {
        action = 2
        first = value
        second = owner
    }

    constructor(owner: ChangePackageBottomSheet, value: String) {
        action = 3
        first = value
        second = owner
    }

    override fun run() {
        when(action) {
            0 -> {
                val query = first as String
                val that = second as GarleRenUsersFragment
                // The users tab searches the text (nothing is sent when it is the text already
                // shown).
                that.search(query)
            }

            1 -> {
                val that = first as TribuneAddPostCropImageFragment
                val mValue = second as CropMatrix
                // The saved crop (scale and translation) is animated back onto the image. The
                // view must exist, or the !! throws.
                that.view!!.findViewById<CropperView>(R.id.cropperView).setCropMatrix(mValue, true)
            }

            2 -> {
                val editable = first as String
                val that = second as SharePostFragment
                val model = that.postViewModel
                // Hands the typed text to HashtagMentionSearch, together with actions that search
                // tags and users through the post view model and a lambda that does nothing.
                HashtagMentionSearch.execute(editable, SearchTagsAction(model), SearchUsersAction(model), NoOpLambda)
            }
            3 -> {
                val editable = first as String
                val that = second as ChangePackageBottomSheet
                // Jumps to the first page without animation before searching. binding!! throws if
                // the sheet's binding is null.
                if (that.binding!!.pager.currentItem != 0) {
                    that.binding!!.pager.setCurrentItem(0, false)
                }
                // With no meal fragment, only the page change happens.
                that.mealFragment?.let {
                    val model = it.viewModel
                    val dietId = it.dietId
                    val meal = it.meal
                    val day = it.day
                    // Blank text counts as empty: "  " trims to "" and takes this branch, while
                    // the search branch below gets the untrimmed text.
                    if (editable.trim().isEmpty()) {
                        model.searchResult.setValue(null)
                        // Runs only when isLoading is exactly false; a null value also skips this
                        // block, so only searchResult is cleared.
                        if (model.isLoading.value == false) {
                            model.isSearching.setValue(false)
                            model.isEmpty.setValue(false)
                            val current = model.packages.value
                            if (current == null || current.isEmpty()) {
                                // No packages are shown yet, so a fresh search runs with 0 as its
                                // third argument.
                                model.search(dietId, meal, 0, day)
                            } else {
                                // show the suggested packages again
                                model.isLoading.setValue(false)
                                model.errorMessage.setValue(null)
                                val suggestion = model.suggestResult.value
                                val list = suggestion?.packages
                                model.packages.setValue(list ?: ArrayList())
                                // Set to null, not false, when there is no suggestion result.
                                model.isEmpty.setValue(model.suggestResult.value?.packages?.isEmpty())
                            }
                        }
                    } else {
                        // clear disposes every subscription held for suggestions before the typed
                        // search starts.
                        model.suggestPackageUseCase.compositeDisposable.clear()
                        model.isLoading.setValue(false)
                        model.errorMessage.setValue(null)
                        model.isSearching.setValue(true)
                        model.isEmpty.setValue(false)
                        // The result, error and loading-reset handlers all update the same model,
                        // and the params carry the untrimmed text.
                        model.searchPackageUseCase.execute(
                            true,
                            SearchResultHandler(model),
                            ErrorHandler(model),
                            ResetLoadingHandler(model),
                            SearchPackageParams(dietId, meal, editable, day)
                        )
                    }
                }
            }
        }
    }
}
