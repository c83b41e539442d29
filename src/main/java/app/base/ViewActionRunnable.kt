/*
 * Carries one deferred UI action, chosen by the type of the object it is built with. Each public
 * constructor pairs its target with a type code through the private constructor. run switches on
 * that code and casts target back, so each cast matches as long as the codes stay distinct. The
 * actions show submit buttons, size a tab divider, leave the splash screen, recompute a loading
 * flag, restart a search, re-enable a view, fetch the advertising id and scroll a list to its end.
 */
package app.base

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import flags.AnalyticsInitializer
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.mainActivity.view.MainActivity
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingViewModel
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.birthday.BirthDayFragment
import ir.norrenix.diet.user.view.gender.GenderFragment
import ir.norrenix.diet.user.view.nameAndLastName.NameFragment
import ir.norrenix.diet.user.view.weight.WeightFragment
import ir.norrenix.diet.utils.blogReplyView.BlogReplyView
import java.io.IOException
import app.recipe.cooking.RecipeCookingStepsFragment
import recipe.search.RecipeSearchFragment

/**
 * actionType and target are vals set only through these constructors, which keeps each code paired
 * with the target type its run branch expects.
 */
class ViewActionRunnable private constructor(val actionType: Int, val target: Any) : Runnable {

    constructor(target: NameFragment) : this(NAME_FRAGMENT_BUTTON_TYPE, target)

    constructor(target: WeightFragment) : this(WEIGHT_FRAGMENT_BUTTON_TYPE, target)

    constructor(target: BirthDayFragment) : this(BIRTHDAY_FRAGMENT_BUTTON_TYPE, target)

    constructor(target: GenderFragment) : this(GENDER_FRAGMENT_BUTTON_TYPE, target)

    constructor(target: RecipeDetail2Fragment) : this(RECIPE_DETAIL_FRAGMENT_TYPE, target)

    constructor(target: SplashActivity) : this(SPLASH_ACTIVITY_TYPE, target)

    constructor(target: RecipeCookingStepsFragment) : this(RECIPE_COOKING_ACTIVITY_TYPE, target)

    constructor(target: RecipeSearchFragment) : this(RECIPE_SEARCH_FRAGMENT_TYPE, target)

    /**
     * A function target selects the advertising id branch; run calls it once, with the id or with
     * null.
     */
    constructor(target: (String?) -> Unit) : this(AD_ID_ERROR_TYPE, target)

    constructor(target: ImageView) : this(BACK_BUTTON_TYPE, target)

    constructor(target: BlogReplyView) : this(BLOG_REPLY_VIEW_TYPE, target)

    override fun run() {
        when (actionType) {
            // Branches that read binding!! throw NullPointerException if run after the binding has
            // been cleared, so they must run while the view exists.
            NAME_FRAGMENT_BUTTON_TYPE -> {
                (target as NameFragment).binding!!.run {
                    submitButton.visibility = View.VISIBLE
                    submitButton.isClickable = submitButton.progress != -2
                }
            }

            WEIGHT_FRAGMENT_BUTTON_TYPE -> {
                (target as WeightFragment).binding!!.submitButton.visibility = View.VISIBLE
            }

            BIRTHDAY_FRAGMENT_BUTTON_TYPE -> {
                (target as BirthDayFragment).binding!!.submitButton.visibility = View.VISIBLE
            }

            GENDER_FRAGMENT_BUTTON_TYPE -> {
                (target as GenderFragment).binding!!.run {
                    submitButton.visibility = View.VISIBLE
                    submitButton.isClickable = submitButton.progress != -2
                }
            }

            RECIPE_DETAIL_FRAGMENT_TYPE -> {
                with(target as RecipeDetail2Fragment) {
                    // Integer division of the tab layout width by the tab count; 1000 px over 3
                    // tabs gives the divider 333 px. The tab count must be non-zero.
                    tabWidth = binding!!.tabLayout.width / binding!!.tabLayout.tabCount
                    val params: RelativeLayout.LayoutParams =
                        binding!!.divider.layoutParams as RelativeLayout.LayoutParams
                    params.width = tabWidth
                    // The params are assigned back so the divider picks up the new width and is
                    // laid out again.
                    binding!!.divider.layoutParams = params
                }
            }
            SPLASH_ACTIVITY_TYPE -> {
                with(target as SplashActivity) {
                    // Launches MainActivity, initializes analytics, then finishes the splash
                    // activity so it leaves the back stack.
                    startActivity(Intent(this, MainActivity::class.java))
                    AnalyticsInitializer.initialize()
                    finish()
                }
            }

            RECIPE_COOKING_ACTIVITY_TYPE -> {
                with(target as RecipeCookingStepsFragment) {
                    val titleAndPaddingHeight: Int =
                        binding!!.titleView.height + binding!!.scrollView.paddingTop
                    // isLoading becomes true when the scroll view is shorter than the title height
                    // plus both vertical paddings; with a 400 px title and paddings of 16 each, a
                    // 420 px scroll view gives true and a 432 px one gives false.
                    recipeViewModel.isLoading.setValue(
                        binding!!.scrollView.height < (titleAndPaddingHeight + binding!!.scrollView.paddingBottom)
                    )
                }
            }

            RECIPE_SEARCH_FRAGMENT_TYPE -> {
                (target as RecipeSearchFragment).run {
                    // The page is reset before the search runs again.
                    viewModel.page.setValue(0)
                    viewModel.search()
                }
            }

            BACK_BUTTON_TYPE -> {
                (target as ImageView).run {
                    isEnabled = true
                    isClickable = true
                }
            }

            AD_ID_ERROR_TYPE -> {
                @Suppress("UNCHECKED_CAST")
                with(target as ((String?) -> Unit)) {
                    try {
                        // getAdvertisingIdInfo blocks on Play services and throws if called on the
                        // main thread, so this branch has to run off the main thread.
                        val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(App.context)
                        invoke(info.id)
                    } catch (e: IOException) {
                        // Each of the three caught failures reports null to the callback; any
                        // other exception leaves the callback uncalled and propagates out of run.
                        invoke(null)
                    } catch (e: GooglePlayServicesRepairableException) {
                        invoke(null)
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        invoke(null)
                    }
                }
            }

            BLOG_REPLY_VIEW_TYPE -> {
                with(target as BlogReplyView) {
                    // Scrolls to the last adapter position, itemCount - 1; with 12 items that is
                    // position 11.
                    recyclerView!!.scrollToPosition(adapter!!.itemCount - 1)
                }
            }
        }
    }

    /**
     * Type codes are plain ints matched in run; a new action needs a distinct code, a constructor
     * and a branch.
     */
    companion object {
        const val NAME_FRAGMENT_BUTTON_TYPE = 7
        const val WEIGHT_FRAGMENT_BUTTON_TYPE = 8
        const val BIRTHDAY_FRAGMENT_BUTTON_TYPE = 5
        const val GENDER_FRAGMENT_BUTTON_TYPE = 6
        const val RECIPE_DETAIL_FRAGMENT_TYPE = 2
        const val SPLASH_ACTIVITY_TYPE = 4
        const val RECIPE_COOKING_ACTIVITY_TYPE = 1
        const val RECIPE_SEARCH_FRAGMENT_TYPE = 3
        const val AD_ID_ERROR_TYPE = 9
        const val BACK_BUTTON_TYPE = 0
        const val BLOG_REPLY_VIEW_TYPE = 10
        const val INDICATOR_VIEW_TYPE = 11
    }
}
