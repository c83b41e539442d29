/*
 * Routes five callback interfaces through one class: each constructor stores a receiver and a
 * fixed integer kind, and every callback switches on that kind to cast the receiver and act on it.
 * Tab setup copies titles from the receiver's tabTitles, activity results forward a flag or reload
 * a presenter, presenter view actions hand a stored response to a view, and LiveData changes
 * refill a fragment's adapter. The RxJava function turns daily calorie or meal lists into flat
 * header-plus-item lists wrapped in a Single or Maybe. Which branch runs depends on kind alone, so
 * a dispatcher must only be handed to a callback that handles its kind.
 */
package app.hilt.waterhistory

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.tribune.followers.FollowersView
import app.blog.repository.BlogView
import blog.post.BlogPostView as BlogPostListView
import ixsabex.IxsaBexView
import app.food.calc.FoodCalorieCalculator
import app.food.calc.ValueDescComparator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.diet.calorie.MealDayCalorieModel
import app.diet.calorie.DayCalorie
import app.diet.calorie.DayCalorieAndMeals
import app.diet.day.DietDayView
import diet.water.WaterAndWeekModel
import weight.model.WeightAndWeekModel
import tribune.follow.FollowingsView
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view.TribuneUserRequestsFragment
import ir.norrenix.diet.main.tribuneV2.userProfile.followersAndFollowing.TribuneUserFollowersAndFollowingFragment
import ir.norrenix.diet.network.models.blog.avatar.ResponseBlogUserAvatar
import ir.norrenix.diet.network.models.blog.comment.PostComment
import ir.norrenix.diet.network.models.blog.comment.ReplyComment
import ir.norrenix.diet.network.models.blog.comment.ResponseComments
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPostDetail
import ir.norrenix.diet.network.models.blog.posts.ResponseBlogPosts
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.tribune.post.ResponseBlogFeedPosts
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenMutual
import ir.norrenix.diet.network.models.tribune.user.followings.ResponseTribuneUserFollowings
import ir.norrenix.diet.network.models.tribune.user.likedPosts.ResponseTribuneUserLikedPosts
import ir.norrenix.diet.network.models.tribune.userLog.ResponseTribuneUserActivityLogs
import tribune.likedposts.TribuneLikedPostsView
import app.calorie.model.CalorieAndWeekModel
import app.calorie.model.CalorieWeekModel
import app.calorie.model.DayCalorieModel
import app.calorie.model.DayVelneNexModel
import app.calorie.model.WeekModel
import mvp.BasePresenter
import app.blog2.BlogPostView
import app.blog.prefs.SecurePreferences
import app.hilt.requests.TribuneUserFollowPresenter
import garleren.GarleRenView
import app.tribune.useractivity.TribuneUserActivityLogPresenter
import app.diet.util.CalendarUtils
import app.diet.util.DateUtils

// Each constructor picks the behaviour that [kind] selects in the callbacks below.
class CallbackDispatcher private constructor(
    val kind: Int,
    val receiver: Any?,) :
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<ActivityResult>,
    BasePresenter.ViewAction<Any>,
    Observer<Any?>,
    io.reactivex.functions.Function<Any, Any> {

    /**
     * Kind 17 sends apply to mapCalorieList. The FoodCalorieCalculator from app.food.calories
     * further down gets kind 19, so it reaches mapMealList through apply's else branch.
     */
    constructor(receiver: FoodCalorieCalculator) : this(17, receiver)

    constructor(receiver: WaterHistoryActivity) : this(0, receiver)

    /**
     * The parameter is nullable, and kind 11 in run casts back to IxsaBexParams?, so a null
     * receiver is passed straight through to showProfileSettings.
     */
    constructor(receiver: IxsaBexParams?) : this(11, receiver)

    constructor(receiver: GarleRenActivity) : this(14, receiver)

    constructor(receiver: QuabeRixFragment) : this(16, receiver)

    constructor(receiver: CalorieListFragment) : this(18, receiver)

    constructor(receiver: MealListFragment) : this(20, receiver)

    constructor(receiver: WaterListFragment) : this(21, receiver)

    /**
     * Kind 22 has no explicit branch in onChanged; the else branch there handles it.
     */
    constructor(receiver: WeightListFragment) : this(22, receiver)

    constructor(receiver: TribuneUserSuggestionActivity) : this(23, receiver)

    constructor(receiver: TribuneUserActivitiesFragment) : this(24, receiver)

    constructor(receiver: TribuneUserRequestsFragment) : this(26, receiver)

    /**
     * Kind 28 has no branch of its own in onConfigureTab; it is served by that method's else
     * branch.
     */
    constructor(receiver: TribuneUserFollowersAndFollowingFragment) : this(28, receiver)

    /**
     * This and the following response and model constructors, apart from the calculator one, serve
     * run, which hands the stored object to whatever view is passed in at call time.
     */
    constructor(receiver: ResponseBlogUserAvatar) : this(12, receiver)

    constructor(receiver: PostComment) : this(8, receiver)

    constructor(receiver: ReplyComment) : this(7, receiver)

    constructor(receiver: ResponseComments) : this(5, receiver)

    constructor(receiver: ResponseBlogPostDetail) : this(6, receiver)

    constructor(receiver: ResponseBlogPosts) : this(10, receiver)

    constructor(receiver: Day) : this(3, receiver)

    constructor(receiver: ResponseBlogFeedPosts) : this(4, receiver)

    constructor(receiver: ResponseGarleRenMutual) : this(15, receiver)

    /**
     * Kind 29 has no branch in run; it is served by run's else branch, which shows the followings.
     */
    constructor(receiver: ResponseTribuneUserFollowings) : this(29, receiver)

    constructor(receiver: ResponseTribuneUserLikedPosts) : this(13, receiver)

    constructor(receiver: ResponseTribuneUserActivityLogs) : this(25, receiver)

    constructor(receiver: app.food.calories.FoodCalorieCalculator) : this(19, receiver)

    /**
     * Only kinds 0, 14 and 28 are meant to arrive here. Any other kind falls into the last
     * branch and fails its cast. The position must be within the receiver's tabTitles range.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            0 -> {
                val activity = receiver as WaterHistoryActivity
                // The logged text is the tab's text as it stands before the title below replaces
                // it.
                Log.d("TAG", "TabConfigurationStrategy: $position ${tab.text}")
                tab.text = activity.tabTitles[position]
            }

            14 -> {
                val activity = receiver as GarleRenActivity
                tab.text = activity.tabTitles[position]
            }

            else -> {
                val fragment = receiver as TribuneUserFollowersAndFollowingFragment
                tab.text = fragment.tabTitles[position]
            }
        }
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK. Only kinds 23, 24 and 26 belong here; any other
     * kind is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            23 -> {
                val activity = receiver as TribuneUserSuggestionActivity
                if (result.resultCode == -1) {
                    val data = result.data
                    // Only the presence of the setUserName extra is checked; its value is never
                    // read, and the reply intent carries true regardless.
                    if (data != null && data.hasExtra("setUserName")) {
                        val intent = Intent()
                        intent.putExtra("setUserName", true)
                        // -1 passes RESULT_OK up to whoever started this activity; the activity is
                        // not finished here.
                        activity.setResult(-1, intent)
                    }
                }
            }

            24 -> {
                val fragment = receiver as TribuneUserActivitiesFragment
                if (result.resultCode == -1) {
                    val context = fragment.requireContext()
                    // With no token stored under this key, nothing is reloaded.
                    val token = SecurePreferences.getInstance(context).getToken("nu")
                    if (token != null) {
                        // The nullable cast means a missing presenter skips the reload, while a
                        // presenter of another type throws ClassCastException.
                        val presenter = fragment.presenter as TribuneUserActivityLogPresenter?
                        presenter?.loadActivityLogs(token, 0, 30)
                    }
                }
            }

            26 -> {
                val fragment = receiver as TribuneUserRequestsFragment
                if (result.resultCode == -1) {
                    val data = result.data
                    // Only results whose data carries the accept extra trigger a reload; the
                    // extra's value is not read.
                    if (data != null && data.hasExtra("accept")) {
                        val context = fragment.requireContext()
                        val token = SecurePreferences.getInstance(context).getToken("null")
                        if (token != null) {
                            // This cast is non-null, so when an accepted result arrives the
                            // fragment's presenter must already be set and must be a
                            // TribuneUserFollowPresenter.
                            val presenter = fragment.presenter as TribuneUserFollowPresenter
                            presenter.loadFollowers(token, 0, 50)
                        }
                    }
                }
            }

            else -> {
                // No other kind is built for activity results.
            }
        }
    }

    /**
     * Each branch casts the view passed in at call time to the interface its kind expects and
     * hands it the object captured at construction; a view of the wrong type throws
     * ClassCastException.
     */
    override fun run(view: Any) {
        when (kind) {
            3 -> (view as DietDayView).showDietDay(receiver as Day)

            4 -> (view as BlogView).showFeedPosts(receiver as ResponseBlogFeedPosts)

            5 -> (view as BlogPostView).showComments(receiver as ResponseComments)

            6 -> (view as BlogPostView).showPostDetail(receiver as ResponseBlogPostDetail)

            7 -> (view as BlogPostView).addReply(receiver as ReplyComment)

            8 -> (view as BlogPostView).addComment(receiver as PostComment)

            10 -> (view as BlogPostListView).showBlogPosts(receiver as ResponseBlogPosts)

            11 -> (view as IxsaBexView).showProfileSettings(receiver as IxsaBexParams?)

            12 -> (view as IxsaBexView).showAvatar(receiver as ResponseBlogUserAvatar)

            13 -> (view as TribuneLikedPostsView).showLikedPosts(receiver as ResponseTribuneUserLikedPosts)

            15 -> (view as GarleRenView).showResults(receiver as ResponseGarleRenMutual)

            25 -> (view as FollowersView).showActivityLogs(receiver as ResponseTribuneUserActivityLogs)

            else -> (view as FollowingsView).showFollowings(receiver as ResponseTribuneUserFollowings)
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            16 -> {
                val fragment = receiver as QuabeRixFragment
                // The observed value must be a DayCalorieModel; any other type throws here.
                val day = value as DayCalorieModel
                val meals = day.meals
                val viewModel = fragment.quabeRixViewModel
                // Example: meals of 300, 0 and 450 calories give a sum of 750.
                val calorieSum = meals.map { it.calorie }.sum()
                // The card's binding formats the total from selectedMode and the date from calorieCount.
                viewModel.selectedMode.value = calorieSum
                viewModel.calorieCount.value = day.date

                // Meals are listed in this fixed order; missing ones are skipped.
                val orderedMeals = ArrayList<DayVelneNexModel?>()
                // firstOrNull keeps only the first meal of each name, and meals named none of the
                // six are not shown. Example: [dinner, breakfast, lunch] becomes breakfast, lunch,
                // dinner.
                orderedMeals.add(meals.firstOrNull { it.meal == "breakfast" })
                orderedMeals.add(meals.firstOrNull { it.meal == "snack1" })
                orderedMeals.add(meals.firstOrNull { it.meal == "lunch" })
                orderedMeals.add(meals.firstOrNull { it.meal == "snack2" })
                orderedMeals.add(meals.firstOrNull { it.meal == "dinner" })
                orderedMeals.add(meals.firstOrNull { it.meal == "snack3" })

                val adapter = fragment.adapter
                // filterNotNull drops the slots of missing meals, so the adapter receives between
                // zero and six items.
                adapter.items = orderedMeals.filterNotNull().toMutableList()
                // The whole list is redrawn because items was replaced wholesale rather than
                // edited.
                adapter.notifyDataSetChanged()
            }

            18 -> {
                val fragment = receiver as CalorieListFragment
                val adapter = fragment.adapter
                // The list's element type is not checked at runtime by this cast, so a list with
                // the wrong elements only fails later, when the adapter reads an item.
                adapter.items = value as List<CalorieAndWeekModel>
                adapter.notifyDataSetChanged()
            }

            20 -> {
                val fragment = receiver as MealListFragment
                val adapter = fragment.adapter
                adapter.items = value as List<DayCalorieAndMeals>
                adapter.notifyDataSetChanged()
            }

            21 -> {
                val fragment = receiver as WaterListFragment
                val adapter = fragment.adapter
                adapter.items = value as List<WaterAndWeekModel>
                adapter.notifyDataSetChanged()
            }

            else -> {
                val fragment = receiver as WeightListFragment
                val adapter = fragment.adapter
                // Kind 22, and any kind not matched above, ends up here.
                adapter.items = value as List<WeightAndWeekModel>
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        // Kind 17 goes to mapCalorieList and every other kind to mapMealList. The returned value
        // is the Single or Maybe itself, typed as Any, so the caller receives an Rx source rather
        // than a list.
        return when (kind) {
            17 -> mapCalorieList(p0 as List<DayCalorieModel>)
            else -> mapMealList(p0 as List<MealDayCalorieModel>)
        }
    }

    // Groups days by week; a week header is followed by its days that have calories.
    fun mapCalorieList(calories: List<DayCalorieModel>): Single<List<CalorieAndWeekModel>> {
        // The sorted order carries through, because groupBy keeps keys in the order they first
        // appear, so weeks and the days inside them come out in the comparator's order.
        val days = calories.sortedWith(ValueDescComparator<DayCalorieModel>())

        // Keying by the (year, week) pair keeps equal week numbers from different years apart.
        val calorieWeekData = days.map { day ->
            val (year, week) = CalendarUtils.getYearWeek(day.date)
            CalorieWeekModel(week, year, day)
        }.groupBy { calorieWeek ->
            calorieWeek.year to calorieWeek.week
        }
            .map { entry ->
                val weekModel = WeekModel(entry.value.first().week, entry.value.first().year)

                val dayModels = ArrayList<CalorieAndWeekModel>()
                // weekSum adds only days with a positive total, and it decides whether the week
                // appears at all.
                var weekSum = 0
                for (yearWeek in entry.value) {
                    val calorieSum = yearWeek.day.meals.map { meal ->
                        meal.calorie
                    }.sum()

                    // Days whose meals total zero or less are left out of the week.
                    if (calorieSum > 0) {
                        weekSum += calorieSum
                        dayModels.add(CalorieAndWeekModel(day = yearWeek.day))
                    }
                }

                // Example: a week with days totalling 500 and 0 yields [week header, 500 day]; a
                // week whose days all total 0 gives null and is removed by filterNotNull before
                // flatten.
                if (weekSum > 0) listOf(CalorieAndWeekModel(week = weekModel)) + dayModels
                else null
            }.filterNotNull().flatten()

        // Single.just wraps a list that is already computed, so the grouping work runs when apply
        // is called, not on subscription.
        return Single.just(calorieWeekData)
    }

    // Each day with calories gets a header entry followed by one entry per meal with calories.
    fun mapMealList(dailyMeals: List<MealDayCalorieModel>): Maybe<List<DayCalorieAndMeals>> {
        val result = dailyMeals.sortedWith(app.food.calories.ValueDescComparator<MealDayCalorieModel>()).mapNotNull { day ->
            val dateUtils = DateUtils
            // Both bounds are recomputed for each day from the current clock. A day gets the first
            // or second title only when its date equals the start-of-day value exactly.
            val today = dateUtils.addDaysToStartOfDay(System.currentTimeMillis(), 0)
            val yesterday = dateUtils.addDaysToStartOfDay(System.currentTimeMillis(), -1)

            val dateTitle = when (day.date) {
                today -> {
                    "امروز"
                }

                yesterday -> {
                    "دیروز"
                }

                else -> {
                    dateUtils.formatFullDate(day.date)
                }
            }

            val calorieSum = day.meals.map { it.calorie }.sum()

            // Example: meals of 300, 0 and 200 give a sum of 500. The output is a header entry
            // with a null meal plus two meal entries, each carrying DayCalorie(title, date, 500);
            // the 0 meal is dropped.
            if (calorieSum > 0) {
                listOf(DayCalorieAndMeals(DayCalorie(dateTitle, day.date, calorieSum), null)) + day.meals
                    .filter { it.calorie > 0 }
                    .map {
                        DayCalorieAndMeals(DayCalorie(dateTitle, day.date, calorieSum), it)
                    }
            } else {
                // A day with no positive total is dropped by mapNotNull before flatten.
                null
            }
        }.flatten()

        // Maybe.just always emits the list, even when it is empty, so this Maybe never completes
        // without a value.
        return Maybe.just(result)
    }
}
