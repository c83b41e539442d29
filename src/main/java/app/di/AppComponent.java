package app.di;

import api.client.ApiClient;
import android.app.Activity;
import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import api.client.MetrixApiProvider;
import ir.norrenix.diet.metrix.MetrixSyncData;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import app.addlog.AddActivityLogInjector;
import app.addlog.AddActivityLogSheet;
import app.alterex.BottomSheetEntryPoint;
import app.alterex.ConfirmRemoveMemberBottomSheet;
import app.alterex.ConfirmRemoveMemberEntryPoint;
import app.alterex.RemoveMemberBottomSheet;
import app.base.fragment.GarleRenMutualFragment;
import app.base.fragment.GarleRenMutualPresenter;
import app.beforeafter.BeforeAfterFragmentInjector;
import app.beforeafter.CropFragmentInjector;
import app.blog.async.BlogFragment;
import app.blog.async.BlogPresenter;
import app.blog.postdetail.BlogDetailFragment;
import app.blog.postdetail.PostDetailPresenter;
import app.blog.postdetail.TribunePostDetailComponent;
import app.callbacks.GarleRenUserPresenter;
import app.callbacks.GarleRenUsersFragment;
import app.callbacks.MvpFragmentInjector;
import app.callbacks2.QuickAddFoodLogEditSheet;
import app.changepackage.callbacks.ChangePackageBottomSheet;
import app.changepackage.recently.RecentlyPackageAdapter;
import app.changepackage.recently.RecentlyPackageFragment;
import app.dalratix.DalraTixTableInjector;
import app.dalratix.FoodFactsPresenter;
import app.diet.DietDateRangeCalculator;
import app.diet.DietDurationCalculator;
import app.diet.DietTypeNameProvider;
import app.diet.FoodLogAverager;
import app.diet.FoodLogMerger;
import app.diet.GetLocalWeightLogsUseCase;
import app.diet.MainPreferencesHolder;
import app.diet.activitylevel.BreastfeedingFragment;
import app.diet.activitylevel.BreastfeedingFragmentInjector;
import app.diet.activitylevel.SpecialTypesFragment;
import app.diet.activitylevel.SpecialTypesFragmentInjector;
import app.diet.diettype.DietTypeCategoryAdapter;
import app.diet.edit.ActivityLevelFragment;
import app.diet.edit.DialogFragmentInjector;
import app.diet.edit.DietFastingDaysFragment;
import app.diet.edit.DietTypeDescriptionFragment;
import app.diet.edit.DifficultyEditFragment;
import app.diet.edit.DiseaseEditFragment;
import app.diet.edit.DorlaVikBreastfeedingFragment;
import app.diet.edit.DorlaVikSpecialTypeFragment;
import app.diet.edit.DorlaVikStartDayFragment;
import app.diet.edit.FragmentInjector2;
import app.diet.edit.HatedFoodsFragment;
import app.diet.edit.ListFragmentInjector;
import app.diet.edit.PagerFragmentInjector;
import app.diet.edit.PickerFragmentInjector;
import app.diet.edit.PreferenceFragmentInjector;
import app.diet.edit.PregnancyEditFragment;
import app.diet.edit.ScrollFragmentInjector;
import app.diet.edit.SettingsFragmentInjector;
import app.diet.edit.TabFragmentInjector;
import app.diet.edit.TargetEditFragment;
import app.diet.edit.ToolbarFragmentInjector;
import app.diet.edit.WebFragmentInjector;
import app.diet.edit.WeightEditFragment;
import app.diet.generate.DorlaVikInjector;
import app.diet.mealpackage.SearchPackageUseCase;
import app.diet.mealpackage.SuggestPackageUseCase;
import app.diet.members.MembersAdapter;
import app.diet.referrer.ReferrerAdapter;
import app.diet.shoppingedit.ShoppingEditSheet;
import app.diet.shoppinglist.GroupedShoppingAdapter;
import app.diet.util.ScreenUtils;
import app.diet.weight.WeightFragmentInjector;
import app.elvitia.ElviTiaActivityComponent;
import app.elvitia.ElviTiaPresenter;
import app.exercise.search.SearchExerciseComponent;
import app.faq.hilt.FaqAnswerFragmentInjector;
import app.faq.usecase.CreateTicketUseCase;
import app.faq.usecase.DeleteFaqVoteUseCase;
import app.faq.usecase.GetFaqCategoriesUseCase;
import app.faq.usecase.GetFaqSubCategoryUseCase;
import app.faq.usecase.GetTicketsUseCase;
import app.faq.usecase.GetUnreadTicketCountUseCase;
import app.faq.usecase.ImpressionUseCase;
import app.faq.usecase.SearchQuestionUseCase;
import app.faq.usecase.UpdateTicketReadUseCase;
import app.faq.usecase.VoteFaqUseCase;
import app.faq2.ContactSheetFragment;
import app.faq2.FaqFragmentInjector;
import app.fenvevex.FenveVexRequestsSheet;
import app.food.adapter.ZenveZoAdapter;
import app.food.navigation.AddFoodActivityComponent;
import app.food.navigation.AddFoodFragmentComponent;
import app.food.usecase.CheckFoodsExistsUseCase;
import app.food.usecase.FoodByIdUseCase;
import app.food.usecase.FoodNamesUseCase;
import app.food.usecase.FoodSearchUseCase;
import app.food.usecase.GetFoodsUseCase;
import app.food.usecase.JalnoRexUseCase;
import app.foodedit.EditObnoLiaFoodSheet;
import app.foodlog.chart.FoodLogChartFragment;
import app.foodlog3.AddFoodLogsLocalUseCase;
import app.foodlog3.AddFoodLogsUseCase;
import app.foodlog3.GetDeletedFoodLogsUseCase;
import app.foodlog3.GetFoodLogsByMealUseCase;
import app.foodlog3.GetFoodLogsBySegmentUseCase;
import app.foodlog3.PeriodConverter;
import app.foodlog3.RestoreFoodLogsUseCase;
import app.foodlog3.SendFoodLogsUseCase;
import app.foodlog3.UpdateFoodLogUseCase;
import app.fragment.ReferrerFragmentInjector;
import app.fragment2.DailyWaterFragment;
import app.fragment2.HiltFragmentInjector;
import app.fragment2.HiltPanelInjector;
import app.fragment2.HiltScreenInjector;
import app.fragment2.MonthlyWaterFragment;
import app.fragment2.WeeklyWaterFragment;
import app.grocery.adapter.GroceryCategoryAdapter;
import app.grocery.adapter.SelectableFoodAdapter;
import app.grocery.shopping.SearchFoodFragmentInjector;
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog;
import app.hilt.bottomsheet2.InviteBottomSheet;
import app.hilt.dialog.DialogComponent;
import app.hilt.dialog.KitchenExpireDateBottomSheet;
import app.hilt.meallist.MealListComponent;
import app.hilt.mvp.DashboardFragment;
import app.hilt.mvp.DashboardPresenter;
import app.hilt.mvp.MvpFragmentComponent;
import app.hilt.privacy.PrivacyFragmentComponent;
import app.hilt.requests.TribuneUserFollowPresenter;
import app.hilt.requests.UserRequestsComponent;
import app.hilt.tagposts.BlogPostsPresenter;
import app.hilt.tagposts.TagPostsActivityInjector;
import app.hilt.tribune.TribuneUserBioFragmentComponent;
import app.hilt.waterhistory.WaterHistoryActivityInjector;
import app.hilt.waterhistory.WaterLogPresenter;
import app.imageutil.FilePathResolver;
import app.imageutil.ImageOrientationFixer;
import app.intro.IntroFragmentInjector;
import app.jalrolor.FoodUnitRatioAdapter;
import app.lambda.SearchFoodAdapter;
import app.lambda.SearchFoodComponent;
import app.logs.usecase.AddUserLogsUseCase;
import app.logs.usecase.GetDateRangeLogsUseCase;
import app.logs.usecase.GetDayFoodLogsUseCase;
import app.main.hilt.MainActivityInjector;
import app.meal.FactAdapter;
import app.meal.FoodLogAdapter;
import app.meal.MealActivityComponent;
import app.meal.dashboard.MealFragmentInjector;
import app.meal.detail.MealDetailFragmentInjector;
import app.problems.ProblemsListInjector;
import app.profile.TribuneUserProfilePresenter;
import app.profile.UserProfileInjector;
import app.purchase.ui.ShopSuccessBottomSheet;
import app.recipe.bookmark.RecipeBookmarkInjector;
import app.recipe.cooking.CookingFragment;
import app.recipe.cooking.RecipeCookingInjector;
import app.recipe.cooking.RecipeCookingStepsFragment;
import app.recipe.cooking.ScreenInjector;
import app.recipe.detail.RecipeDetail2FragmentInjector;
import app.recipe.detail.RecipeDetailActivityInjector;
import app.recipe.foodunit.BottomSheetDialogComponent;
import app.recipe.foodunit.EditFoodUnitSheet;
import app.recipe.foodunit.FoodUnitAdapter;
import app.recipe.foodunit.FoodUnitPickerSheet;
import app.recipe.ingredient.AddRecipeFoodToShoppingListSheet;
import app.recipe.ingredient.ComponentBottomSheetInjector;
import app.recipe.list.RecipeAdapter;
import app.registration.user.TribuneProfilePresenter;
import app.setting.lambdas.SettingMainFragmentEntryPoint;
import app.sharepost.ui.SharePostFragmentInjector;
import app.sheet2.FenveVexConfirmFragment;
import app.shop.ShopGiftBottomSheet;
import app.shoppinglist.HiltFragmentComponent;
import app.shoppinglist.ShoppingListFragment;
import app.suggestion.hilt.SuggestionActivityInjector;
import app.suggestion.hilt.TribuneUserSuggestionPresenter;
import app.talsatro.TribuneUserDetailInjector;
import app.tribune.hilt.RecipeHomeFragment;
import app.tribune.preview.PreviewImageFragmentInjector;
import app.tribune.useractivity.TribuneUserActivityLogPresenter;
import app.tribune.useractivity.UserActivitiesFragmentComponent;
import app.ui.adapter.InstructionAdapter;
import app.ui.base.UnitRatioBottomSheet;
import app.ui.dialog.DialogInjector;
import app.ui.dialog.LeaveHomeFragment;
import app.ui.fragment.ChildFragmentInjector;
import app.ui.fragment.MonthlyHistoryFragment;
import app.ui.fragment.WeeklyHistoryFragment;
import app.ui.sheet.EditActivityLogFragment;
import app.user.registration.UserRegistrationActivityInjector;
import app.velnenex.VelneNexAdapter;
import app.velvelin.VelveLinAdapter;
import app.water.log.WaterLogAdapter;
import app.waterlist.WaterListFragmentInjector;
import app.waterlog.usecase.AddWaterLogRemoteUseCase;
import app.waterlog.usecase.AddWaterLogUseCase;
import app.waterlog.usecase.GetWaterLogByIdUseCase;
import app.waterlog.usecase.GetWaterLogsByDateUseCase;
import app.waterlog.usecase.InsertWaterLogUseCase;
import app.waterlog.usecase.SaveWaterLogsUseCase;
import app.waterlog.usecase.UpdateWaterLogRemoteUseCase;
import app.waterlog.usecase.UpdateWaterLogUseCase;
import app.waterlog.usecase.WaterLogCountUseCase;
import app.weight.WeightDetailInjector;
import app.weight.ui.WeightLogAdapter;
import app.weight2.WeightListInjector;
import blog.search.GarleRenPresenter;
import blog.search.GarleRenTagsFragment;
import calorie.lambdas.CalorieListInjector;
import coachusecase.DietDayByCurrentDateUseCase;
import coachusecase.EmptyFoodLogsMealLocalUseCase;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dashboard.settings.GetBlogAuthUseCase;
import dashboard.settings.GetBlogUserDetailUseCase;
import dashboard.settings.GetVelveLinListUseCase;
import dashboard.settings.GetWeightReminderUseCase;
import dashboard.settings.SaveMealRemindersUseCase;
import dashboard.settings.SaveVelveLinUseCase;
import dashboard.settings.SaveWeightReminderUseCase;
import dashboard.settings.UpdateUserPrivacyUseCase;
import diet.meals.DietMealAdapter;
import diet.meals.FoodAdapter;
import diet.usecase.ChangeDietStartDayUseCase;
import diet.usecase.ChangeFastingTimeUseCase;
import diet.usecase.GetActiveDietUseCase;
import diet.usecase.GetDayFoodsUseCase;
import diet.usecase.GetDietDayUseCase;
import diet.usecase.GetDietDetailUseCase;
import diet.usecase.GetDietTypesUseCase;
import diet.usecase.GetDietUseCase;
import diet.usecase.GetDietPlanUseCase;
import diet.usecase.GetDietsUseCase;
import diet.usecase.GetFoodIdsUseCase;
import diet.usecase.ReportProblemUseCase;
import diet.usecase.SaveDietFoodsUseCase;
import diet.usecase.SaveDietUseCase;
import diet.usecase.SaveMealUseCase;
import diet.usecase.UpdateMealStatusUseCase;
import dietcalendar.PrepareDietCalendarUseCase;
import dorlaVik.presenter.DietDataPresenter;
import dorlaVik.presenter.DietGeneratePresenter;
import dorlaVik.presenter.DietOverviewPresenter;
import dorlaVik.presenter.DifficultyPresenter;
import dorlaVik.presenter.DiseasePresenter;
import dorlaVik.presenter.DorlaVikOverviewPresenter;
import dorlaVik.presenter.DorlaVikOverviewPresenter2;
import dorlaVik.presenter.DorlaVikOverviewPresenter3;
import exercise.ExerciseLookupUseCase;
import exercise.dailylog.injection.ExerciseDailyLogEntryPoint;
import exercise.usecase.AddActivityLogUseCase;
import exercise.usecase.AddActivityLogsUseCase;
import exercise.usecase.DeleteActivityLogUseCase;
import exercise.usecase.GetActivityLogsUseCase;
import exercise.usecase.SendOrSaveActivityLogsUseCase;
import exercise.usecase.UpdateActivityLogUseCase;
import exercise.usecase2.ExerciseByIdUseCase;
import exercise.usecase2.ExerciseFilterUseCase;
import exercise.usecase2.ExerciseListUseCase;
import exercise.usecase2.ExercisesByIdsUseCase;
import faq.ui.FaqCategoryAdapter;
import food.CreateZenveZoUseCase;
import food.UpdateZenveZoUseCase;
import food.GetFoodsMaybeUseCase;
import food.GetZenveZoUseCase;
import food.SaveFoodsUseCase;
import food.usecase.GetFoodDetailUseCase;
import food.usecase.GetFoodListUseCase;
import food.usecase.GetFoodUseCase;
import food.usecase.GetMealFoodsUseCase;
import foodlog.DeleteFoodLogUseCase;
import foodlog.chart.FoodLogChartEntryPoint;
import gallery.PostGalleryAdapter;
import gk.GetHomeByIdUseCase;
import gk.GetMyHomeUseCase;
import gk.JoinHomeUseCase;
import gk.LeaveHomeUseCase;
import gk.RemoveUserFromHomeUseCase;
import grocery.AddRecipeUseCase;
import grocery.GroceryCategoryUseCase;
import grocery.ui.GrocerySelectBottomSheet;
import hilt.injection.HiltBottomSheetInjector;
import hilt.injection.SupportFaqFragment;
import home.kitchenshopping.KitchenShoppingActivityEntryPoint;
import home.kitchenshopping.KitchenShoppingFragmentEntryPoint;
import home.members.HomeMembersActivityInjector;
import home.members.HomeMembersFragment;
import home.members.MembersBottomSheet;
import home.shopping.AddShoppingListItemUseCase;
import home.shopping.DeleteShoppingListItemsUseCase;
import home.shopping.GetMostUsedFoodsUseCase;
import home.shopping.GetShoppingListUseCase;
import home.shopping.ShoppingListGrouper;
import home.shopping.UpdateShoppingListItemUseCase;
import home.usecase.AddKitchenItemsUseCase;
import home.usecase.GetKitchenListUseCase;
import home.usecase.GetKitchenMostUsedFoodsUseCase;
import ir.norrenix.diet.application.App;
import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel;
import ir.norrenix.diet.coach.view.mealDetail.MealActivity;
import ir.norrenix.diet.dorlaVik.view.DorlaVikActivity;
import ir.norrenix.diet.exercise.view.addLog.AddActivityLogFragment;
import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel;
import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel;
import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel;
import ir.norrenix.diet.exercise.view.addLog.editLog.EditActivityLogViewModel;
import ir.norrenix.diet.exercise.view.dailyLog.ExerciseDailyLogActivity;
import ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainViewModel;
import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel;
import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment;
import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel;
import ir.norrenix.diet.faq.view.answer.FaqAnswerFragment;
import ir.norrenix.diet.faq.view.answer.FaqAnswerViewModel;
import ir.norrenix.diet.faq.view.main.FaqFragment;
import ir.norrenix.diet.faq.view.main.FaqViewModel;
import ir.norrenix.diet.faq.view.questions.FaqQuestionsViewModel;
import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikViewModel;
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment;
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel;
import ir.norrenix.diet.faq.view.search.FaqSearchViewModel;
import ir.norrenix.diet.faq.view.support.SupportFaqViewModel;
import ir.norrenix.diet.foodAndLog.food.view.AddFoodActivity;
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment;
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodFragment;
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel;
import ir.norrenix.diet.foodAndLog.food.view.selectFood.SelectFoodViewModel;
import ir.norrenix.diet.foodAndLog.food.view.unit.JalnoRexViewModel;
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity;
import ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment.FoodLogChartFragmentViewModel;
import ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog.EditFoodLogViewModel;
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment;
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity;
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoViewModel;
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoFragment;
import ir.norrenix.diet.home.view.HomeViewModel;
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingFragment;
import ir.norrenix.diet.home.view.grocery.SearchFoodForKitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingActivity;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingFragment;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel;
import ir.norrenix.diet.home.view.members.HomeMembersActivity;
import ir.norrenix.diet.home.view.members.HomeMembersViewModel;
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.FenveVexRequestsViewModel;
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.confirm.FenveVexRequestsConfirmViewModel;
import ir.norrenix.diet.home.view.members.bottomSheetLeave.HomeLeaveViewModel;
import ir.norrenix.diet.home.view.members.bottomSheetRemoveHomeMember.AlteRexMemberViewModel;
import ir.norrenix.diet.main.dashboard.setting.SettingActivity;
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment;
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingViewModel;
import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment;
import ir.norrenix.diet.main.dashboard.setting.view.meal.MealViewModel;
import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyFragment;
import ir.norrenix.diet.main.dashboard.setting.view.privacy.TribuneUserPrivacyViewModel;
import ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view.FeedbackViewModel;
import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment;
import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightViewModel;
import ir.norrenix.diet.main.dashboard.waterHistory.main.view.WaterHistoryActivity;
import ir.norrenix.diet.main.diet.dalraTixTable.view.DalraTixTableActivity;
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity;
import ir.norrenix.diet.main.mainActivity.view.MainActivity;
import ir.norrenix.diet.main.mainActivity.view.MainActivityShareViewModel;
import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity;
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity;
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.bio.TribuneUserBioFragment;
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.detail.view.TribuneUserDetailFragment;
import app.talsatro.TribuneUserDetailPresenter;
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.userName.view.TribuneUserNameFragment;
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity;
import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity;
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterCropFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.beforeAfter.BeforeAfterFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.quabeRix.view.QuabeRixFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneCropImageViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealList.view.MealListViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragment;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragmentViewModel;
import ir.norrenix.diet.main.tribuneV2.suggestion.view.TribuneUserSuggestionActivity;
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.activityLog.view.TribuneUserActivitiesFragment;
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.requests.view.TribuneUserRequestsFragment;
import ir.norrenix.diet.main.tribuneV2.userProfile.TribuneUserProfileActivity;
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment;
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel;
import ir.norrenix.diet.plan.view.changePackage.search.SearchPackageViewModel;
import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel;
import ir.norrenix.diet.plan.view.fasting.ChangeHourlyFastingTimeViewModel;
import ir.norrenix.diet.recipe.view.bookmark.BookmarkedRecipeViewModel;
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity;
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingFragment;
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingLastStepViewModel;
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookActivity;
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment;
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookViewModel;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailFragmentViewModel;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailViewModel;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.bottomSheet.shoppingList.ViewModelAddRecipeFoodToShoppingList;
import ir.norrenix.diet.recipe.view.search.RecipeSearchViewModel;
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipeSubCategoryActivity;
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment;
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryViewModel;
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment;
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel;
import ir.norrenix.diet.shop.viewNew.ShopViewModel;
import ir.norrenix.diet.shop.viewNew.bottomSheets.discount.ShopDiscountViewModel;
import ir.norrenix.diet.splash.SplashViewModel;
import ir.norrenix.diet.user.view.ActivityUserRegistration;
import ir.norrenix.diet.user.view.height.RegistrationViewModel;
import ir.norrenix.diet.user.view.intro.IntroFragment;
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel;
import ir.norrenix.diet.utils.syncData.PeriodicSyncData;
import ixrilin.BottomSheetFragmentInjector;
import ixrilin.QuickAddActivityLogFragment;
import jalnorex.JalnoRexAdapter;
import jalnorex.JalnoRexBottomSheet;
import javax.inject.Provider;
import kitchen.DeleteKitchenItemUseCase;
import kitchen.UpdateKitchenItemUseCase;
import main.tribune.cropimage.TribuneCropImageEntryPoint;
import obnolia.callbacks.ObnoLiaFragmentInjector;
import obnolia.sheet.AltSheetInjector;
import obnolia.sheet.ObnoLiaSheet;
import quaberix.QuabeRixComponent;
import recipe.AllCategoriesUseCase;
import recipe.BookmarksUseCase;
import recipe.CalcRecipeFoodFactsUseCase;
import recipe.CalcRecipeIngredientUseCase;
import recipe.GetRecipeByIdUseCase;
import recipe.KitchenRecipeSuggestionUseCase;
import recipe.RecipeDetailUseCase;
import recipe.SearchRecipeUseCase;
import recipe.SubCategoriesUseCase;
import recipe.SubCategoryRecipesUseCase;
import recipe.list.RecipeNuxAdapter;
import recipe.ui.CategoryAdapter;
import recipe.ui.TagsAdapter;
import recipelist.RecipeSubCategoryActivityInjector;
import recipelist.RecipesBySubCategoryFragmentInjector;
import referrer.ReferrerUsersUseCase;
import settings.SettingActivityComponent;
import sharepost.hilt.SharePostEntryPoint;
import shop2.DorlaVikUseCase;
import shop2.ShopItemsUseCase;
import shop2.ShopQueryUseCase;
import shop2.SubscriptionUseCase;
import shop2.VerifyPurchaseUseCase;
import support.ticket.adapter.SupportTicketsAdapter;
import talsalor.RecentAdapter;
import torlaLin.ActiveDietFragment;
import torlaLin.TorlaLinInjector;
import tribune.followers4.FollowersPresenter;
import tribune.followers4.TribuneUserFollowersFragment;
import tribune.likedposts.PostLikedListActivityComponent;
import tribune.likedposts.PostLikedListFragmentComponent;
import tribune.likedposts.TribuneLikedPostsPresenter;
import tribune.profile.TribuneProfileInjector;
import user.usecase.CheckVersionUseCase;
import user.usecase.GetUserDataUseCase;
import user.usecase.GetUserPromotionUseCase;
import user.usecase.GetUserSubscriptionUseCase;
import user.usecase.LoginGoogleUseCase;
import user.usecase.LoginUseCase;
import user.usecase.LogoutUseCase;
import user.usecase.RegisterUseCase;
import user.usecase.VerifyCodeUseCase;
import username.TribuneUserNameFragmentInjector;
import username.UsernamePresenter;
import weightlog.usecase.AddWeightLogRemoteUseCase;
import weightlog.usecase.AddWeightLogUseCase;
import weightlog.usecase.DeleteWeightLogUseCase;
import weightlog.usecase.GetWeightLogDatesUseCase;
import weightlog.usecase.GetWeightLogUseCase;
import weightlog.usecase.SaveWeightLogListUseCase;
import weightlog.usecase.SaveWeightLogUseCase;
import weightlog.usecase.UpdateWeightLogRemoteUseCase;
import weightlog.usecase.UpdateWeightLogUseCase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The application's DI component, written by hand where Hilt's processor would have generated it
 * (no annotation processing runs over this project). BaseApplication creates it. Hilt's component
 * managers reach it through EntryPoints: the application hands each activity's retained state a
 * RetainedComponent, which builds the activity component, which builds the fragment component.
 *
 * Nothing in the graph is scoped to an activity, a fragment or a view model, and nothing injected
 * takes one of them, so this one object also serves as the activity, fragment and view-model
 * component: their builders hand back the component itself. Only the retained component is a
 * separate object, as each activity's retained state carries its own ActivityRetainedLifecycle.
 *
 * The inject methods set each screen's injected fields: presenters, adapters and helpers are built
 * here, each time, over the app-wide objects of singletonComponent. View models come from the
 * view-model map, which Hilt's default view-model factories of the activities and fragments read.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        ActivityComponent,
        FragmentComponent,
        ViewModelComponent,
        AddActivityLogInjector,
        app.addlog.BottomSheetInjector,
        BottomSheetEntryPoint,
        ConfirmRemoveMemberEntryPoint,
        app.base.fragment.PresenterFragmentInjector,
        BeforeAfterFragmentInjector,
        CropFragmentInjector,
        app.blog.async.FragmentInjector,
        app.blog.postdetail.FragmentComponent,
        TribunePostDetailComponent,
        MvpFragmentInjector,
        app.callbacks2.BottomSheetComponent,
        app.changepackage.callbacks.FragmentInjector,
        app.changepackage.recently.FragmentInjector,
        DalraTixTableInjector,
        app.diet.activitylevel.ActivityInjector,
        BreastfeedingFragmentInjector,
        SpecialTypesFragmentInjector,
        app.diet.diettype.FragmentInjector,
        app.diet.edit.BaseFragmentInjector,
        DialogFragmentInjector,
        app.diet.edit.FragmentInjector,
        FragmentInjector2,
        ListFragmentInjector,
        PagerFragmentInjector,
        PickerFragmentInjector,
        PreferenceFragmentInjector,
        ScrollFragmentInjector,
        SettingsFragmentInjector,
        TabFragmentInjector,
        ToolbarFragmentInjector,
        WebFragmentInjector,
        DorlaVikInjector,
        app.diet.shoppingedit.FragmentInjector,
        WeightFragmentInjector,
        ElviTiaActivityComponent,
        SearchExerciseComponent,
        FaqAnswerFragmentInjector,
        FaqFragmentInjector,
        app.faq2.FragmentInjector,
        app.fenvevex.FragmentInjector,
        AddFoodActivityComponent,
        AddFoodFragmentComponent,
        app.foodedit.BottomSheetComponent,
        app.foodlog.chart.FragmentInjector,
        ReferrerFragmentInjector,
        HiltFragmentInjector,
        HiltPanelInjector,
        HiltScreenInjector,
        app.fragment3.FragmentInjector,
        SearchFoodFragmentInjector,
        app.hilt.bottomsheet.BottomSheetComponent,
        app.hilt.bottomsheet2.BottomSheetInjector,
        DialogComponent,
        MealListComponent,
        MvpFragmentComponent,
        PrivacyFragmentComponent,
        UserRequestsComponent,
        TagPostsActivityInjector,
        TribuneUserBioFragmentComponent,
        WaterHistoryActivityInjector,
        IntroFragmentInjector,
        SearchFoodComponent,
        MainActivityInjector,
        MealActivityComponent,
        MealFragmentInjector,
        MealDetailFragmentInjector,
        ProblemsListInjector,
        UserProfileInjector,
        app.purchase.ui.SheetInjector,
        app.recipe.book.ActivityInjector,
        app.recipe.book.FragmentInjector,
        RecipeBookmarkInjector,
        app.recipe.cooking.FragmentInjector,
        RecipeCookingInjector,
        ScreenInjector,
        RecipeDetail2FragmentInjector,
        RecipeDetailActivityInjector,
        app.recipe.foodunit.BottomSheetComponent,
        BottomSheetDialogComponent,
        ComponentBottomSheetInjector,
        SettingMainFragmentEntryPoint,
        SharePostFragmentInjector,
        app.sheet2.SheetInjector,
        app.shop.BottomSheetInjector,
        HiltFragmentComponent,
        SuggestionActivityInjector,
        TribuneUserDetailInjector,
        app.tribune.hilt.BaseFragmentInjector,
        PreviewImageFragmentInjector,
        UserActivitiesFragmentComponent,
        app.ui.base.FragmentInjector,
        DialogInjector,
        ChildFragmentInjector,
        app.ui.fragment.FragmentInjector,
        app.ui.sheet.BottomSheetInjector,
        UserRegistrationActivityInjector,
        app.velnovik.ZenveZoInjector,
        WaterListFragmentInjector,
        WeightDetailInjector,
        WeightListInjector,
        app.zenvezo.ZenveZoInjector,
        blog.search.FragmentInjector,
        CalorieListInjector,
        ExerciseDailyLogEntryPoint,
        FoodLogChartEntryPoint,
        grocery.ui.FragmentInjector,
        HiltBottomSheetInjector,
        KitchenShoppingActivityEntryPoint,
        KitchenShoppingFragmentEntryPoint,
        home.members.BottomSheetInjector,
        home.members.FragmentInjector,
        HomeMembersActivityInjector,
        BottomSheetFragmentInjector,
        jalnorex.SheetInjector,
        TribuneCropImageEntryPoint,
        ObnoLiaFragmentInjector,
        AltSheetInjector,
        QuabeRixComponent,
        RecipeSubCategoryActivityInjector,
        RecipesBySubCategoryFragmentInjector,
        SettingActivityComponent,
        SharePostEntryPoint,
        TorlaLinInjector,
        tribune.followers4.PresenterFragmentInjector,
        PostLikedListActivityComponent,
        PostLikedListFragmentComponent,
        TribuneProfileInjector,
        TribuneUserNameFragmentInjector,
        app.grocery.FragmentInjector,
        tribune.edit.TribuneEditPostFragmentInjector,
        recipesearch.ActivityInjector,
        recipe.search.FragmentInjector,
        tribune.followings.FollowingsFragmentInjector,
        ixlalor.IxlaLorFragmentInjector,
        camera.CaptureCameraFragmentInjector,
        fullname.UserFullNameFragmentInjector,
        faqquestions.FaqQuestionsFragmentInjector,
        faq.search.ui.FaqSearchFragmentInjector,
        dratavik.DrataVikFragmentInjector,
        discount.ShopDiscountBottomSheetInjector,
        blockedaccounts.BlockedUsersFragmentInjector,
        ir.norrenix.diet.shop.viewNew.ShopActivityInjector,
        ir.norrenix.diet.referrer.view.ReferrerActivityInjector,
        ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivityInjector,
        coach.CoachFragmentInjector,
        app.diet.activitylevel.ActivityLevelFragmentCallback,
        app.diet.activitylevel.DorlaVikWeightFragmentCallback,
        app.diet.activitylevel.ActiveDietResultHandlerCallback,
        app.diet.activitylevel.CallbackListener,
        app.diet.activitylevel.ErrorListener,
        app.diet.activitylevel.DataListener,
        app.diet.activitylevel.ItemListener,
        app.diet.activitylevel.ResultListener,
        app.diet.activitylevel.SelectionListener,
        app.diet.activitylevel.StateListener {

    private final Application application;

    /**
     * The app-wide objects; the worker factory reads its worker's dependencies from here too.
     */
    public final SingletonComponent singletonComponent;

    /**
     * View-model providers by class name, the keys HiltViewModelFactory looks up.
     */
    private final Map<String, Provider<ViewModel>> viewModels;

    public AppComponent(Application application) {
        this.application = application;
        this.singletonComponent = new SingletonComponent(application);
        this.viewModels = viewModelMap();
    }

    // ---------------------------------------------------------------- Hilt's entry points

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return AppComponent.this;
            }
        };
    }

    /**
     * Serves both the activities' and the fragments' default view-model factories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                application, viewModels.keySet(), new ViewModelComponentBuilder() {
                    /**
                     * No view model here takes a SavedStateHandle, so the handle is not kept.
                     */
                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        return this;
                    }

                    @Override
                    public ViewModelComponent build() {
                        return AppComponent.this;
                    }
                });
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return viewModels;
    }

    /**
     * One per activity's retained state. It carries that state's lifecycle, which Hilt clears
     * together with the activity's retained view model, and builds the activity component.
     */
    private final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {

        private final ActivityRetainedLifecycle lifecycle =
                ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return AppComponent.this;
                }
            };
        }
    }

    // ---------------------------------------------------------------- the application and its workers

    /**
     * Called by BaseApplication before App's own onCreate runs, so the worker factory is set
     * before WorkManager asks App for its configuration.
     */
    public void injectApp(App app) {
        app.workerFactory = workerFactory();
    }

    /**
     * WorkManager builds PeriodicSyncData through PeriodicSyncWorkerFactory; other workers fall
     * back to WorkManager's default factory.
     */
    private HiltWorkerFactory workerFactory() {
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
        factories.put(PeriodicSyncData.class.getName(), () -> new PeriodicSyncWorkerFactory(this));
        // MetrixSyncData takes its api and prefs in its constructor, which the default factory can't supply.
        factories.put(MetrixSyncData.class.getName(), () -> (context, parameters) -> new MetrixSyncData(context, parameters,
                MetrixApiProvider.provideMetrixApi(singletonComponent.networkModule, singletonComponent.retrofit()),
                singletonComponent.userPreferences()));
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories);
    }

    // ---------------------------------------------------------------- view models

    private Map<String, Provider<ViewModel>> viewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(AddActivityLogViewModel.class.getName(), this::addActivityLogViewModel);
        map.put(QuickAddActivityLogViewModel.class.getName(), () -> new QuickAddActivityLogViewModel(
                new AddActivityLogsUseCase(singletonComponent.activityLogRepository()),
                new AddActivityLogUseCase(singletonComponent.activityLogRepository()), singletonComponent.userPreferences()));
        map.put(QuickAddActivityLogEditViewModel.class.getName(), () -> new QuickAddActivityLogEditViewModel(
                new UpdateActivityLogUseCase(singletonComponent.activityLogRepository()),
                new DeleteActivityLogUseCase(singletonComponent.activityLogRepository()),
                new SendOrSaveActivityLogsUseCase(singletonComponent.activityLogRepository())));
        map.put(AlteRexMemberViewModel.class.getName(), this::alteRexMemberViewModel);
        map.put(BookmarkedRecipeViewModel.class.getName(), this::bookmarkedRecipeViewModel);
        map.put(CalorieListFragmentViewModel.class.getName(), this::calorieListFragmentViewModel);
        map.put(ChangeHourlyFastingTimeViewModel.class.getName(), this::changeHourlyFastingTimeViewModel);
        map.put(CoachFragmentViewModel.class.getName(), this::coachFragmentViewModel);
        map.put(CreateZenveZoViewModel.class.getName(), this::createZenveZoViewModel);
        map.put(DietTypesViewModel.class.getName(), this::dietTypesViewModel);
        map.put(DrataVikViewModel.class.getName(), this::drataVikViewModel);
        map.put(EditActivityLogViewModel.class.getName(), this::editActivityLogViewModel);
        map.put(EditFoodLogViewModel.class.getName(), this::editFoodLogViewModel);
        map.put(EditKitchenAndShoppingListItemViewModel.class.getName(), this::editKitchenAndShoppingListItemViewModel);
        map.put(ExerciseDailyLogMainViewModel.class.getName(), this::exerciseDailyLogMainViewModel);
        map.put(FaqAnswerViewModel.class.getName(), this::faqAnswerViewModel);
        map.put(FaqQuestionsViewModel.class.getName(), this::faqQuestionsViewModel);
        map.put(FaqSearchViewModel.class.getName(), this::faqSearchViewModel);
        map.put(FaqViewModel.class.getName(), this::faqViewModel);
        map.put(FeedbackViewModel.class.getName(), this::feedbackViewModel);
        map.put(FenveVexRequestsConfirmViewModel.class.getName(), this::fenveVexRequestsConfirmViewModel);
        map.put(FenveVexRequestsViewModel.class.getName(), this::fenveVexRequestsViewModel);
        map.put(FoodLogChartFragmentViewModel.class.getName(), this::foodLogChartFragmentViewModel);
        map.put(HomeLeaveViewModel.class.getName(), this::homeLeaveViewModel);
        map.put(HomeMembersViewModel.class.getName(), this::homeMembersViewModel);
        map.put(HomeViewModel.class.getName(), this::homeViewModel);
        map.put(JalnoRexViewModel.class.getName(), this::jalnoRexViewModel);
        map.put(KitchenShoppingViewModel.class.getName(), this::kitchenShoppingViewModel);
        map.put(KitchenViewModel.class.getName(), this::kitchenViewModel);
        map.put(ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood.SelectGroceryFoodViewModel.class.getName(),
                () -> new ir.norrenix.diet.home.view.grocery.bottomSheetSelectGroceryFood.SelectGroceryFoodViewModel(
                        new CheckFoodsExistsUseCase(singletonComponent.foodDataSource())));
        map.put(ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel.class.getName(), this::createObnoLiaViewModel);
        map.put(ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaViewModel.class.getName(), this::obnoLiaViewModel);
        map.put(ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel.class.getName(), this::addObnoLiaViewModel);
        map.put(ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoViewModel.class.getName(), this::zenveZoViewModel);
        map.put(MainActivityShareViewModel.class.getName(), this::mainActivityShareViewModel);
        map.put(MealListViewModel.class.getName(), this::mealListViewModel);
        map.put(ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel.class.getName(), this::mealActivityViewModel);
        map.put(ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel.class.getName(),
                () -> new ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.QuickAddFoodLogViewModel(
                        new AddFoodLogsUseCase(singletonComponent.foodLogRepository()),
                        new AddFoodLogsLocalUseCase(singletonComponent.foodLogRepository()), singletonComponent.userPreferences()));
        map.put(ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel.class.getName(),
                () -> new ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel(
                        new UpdateFoodLogUseCase(singletonComponent.foodLogRepository()),
                        new RestoreFoodLogsUseCase(singletonComponent.foodLogRepository()),
                        new SendFoodLogsUseCase(singletonComponent.foodLogRepository()), singletonComponent.userPreferences()));
        map.put(MealViewModel.class.getName(), this::mealViewModel);
        map.put(ProblemsListViewModel.class.getName(), this::problemsListViewModel);
        map.put(QuickAddActivityLogEditViewModel.class.getName(), this::quickAddActivityLogEditViewModel);
        map.put(RecipeBookViewModel.class.getName(), this::recipeBookViewModel);
        map.put(RecipeDetailFragmentViewModel.class.getName(), this::recipeDetailFragmentViewModel);
        map.put(RecipeDetailViewModel.class.getName(), this::recipeDetailViewModel);
        map.put(RecipeCookingLastStepViewModel.class.getName(),
                () -> new RecipeCookingLastStepViewModel(new GetRecipeByIdUseCase(singletonComponent.recipeRepository())));
        map.put(RecipeSearchViewModel.class.getName(), this::recipeSearchViewModel);
        map.put(RecipesBySubCategoryViewModel.class.getName(), this::recipesBySubCategoryViewModel);
        map.put(ReferrerFragmentViewModel.class.getName(), this::referrerFragmentViewModel);
        map.put(RegistrationViewModel.class.getName(), this::registrationViewModel);
        map.put(SearchExerciseViewModel.class.getName(), this::searchExerciseViewModel);
        map.put(SearchFoodForKitchenShoppingViewModel.class.getName(), this::searchFoodForKitchenShoppingViewModel);
        map.put(SearchFoodViewModel.class.getName(), this::searchFoodViewModel);
        map.put(SearchPackageViewModel.class.getName(), this::searchPackageViewModel);
        map.put(ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel.class.getName(), this::changePackageViewModel);
        map.put(ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel.class.getName(), () -> new ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel(
                new diet.recent.GetRecentMealUseCase(singletonComponent.dietRemoteService()),
                new diet.recent.SaveRecentMealsUseCase(singletonComponent.dietRemoteService())));
        map.put(SelectFoodViewModel.class.getName(), this::selectFoodViewModel);
        map.put(SettingViewModel.class.getName(), this::settingViewModel);
        map.put(SharePostViewModel.class.getName(), this::sharePostViewModel);
        map.put(ShopDiscountViewModel.class.getName(), this::shopDiscountViewModel);
        map.put(ShopViewModel.class.getName(), this::shopViewModel);
        map.put(ShoppingListViewModel.class.getName(), this::shoppingListViewModel);
        map.put(SplashViewModel.class.getName(), this::splashViewModel);
        map.put(SupportFaqViewModel.class.getName(), this::supportFaqViewModel);
        map.put(TorlaLinViewModel.class.getName(), this::torlaLinViewModel);
        map.put(TribuneCropImageViewModel.class.getName(), this::tribuneCropImageViewModel);
        map.put(TribuneUserPrivacyViewModel.class.getName(), this::tribuneUserPrivacyViewModel);
        map.put(VerifyFragmentViewModel.class.getName(), this::verifyFragmentViewModel);
        map.put(ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel.class.getName(), () -> new ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel(
                application, new LoginUseCase(singletonComponent.authRepository()),
                new LoginGoogleUseCase(singletonComponent.authRepository()), singletonComponent.userPreferences()));
        map.put(ViewModelAddRecipeFoodToShoppingList.class.getName(), this::viewModelAddRecipeFoodToShoppingList);
        map.put(WaterListViewModel.class.getName(), this::waterListViewModel);
        map.put(WeightListFragmentViewModel.class.getName(), this::weightListFragmentViewModel);
        map.put(WeightViewModel.class.getName(), this::weightViewModel);
        return Collections.unmodifiableMap(map);
    }

    private AddActivityLogViewModel addActivityLogViewModel() {
        return new AddActivityLogViewModel(
                new AddActivityLogsUseCase(singletonComponent.activityLogRepository()),
                new AddActivityLogUseCase(singletonComponent.activityLogRepository()),
                singletonComponent.userPreferences());
    }

    private AlteRexMemberViewModel alteRexMemberViewModel() {
        return new AlteRexMemberViewModel(
                new RemoveUserFromHomeUseCase(singletonComponent.homeRepository()));
    }

    private BookmarkedRecipeViewModel bookmarkedRecipeViewModel() {
        return new BookmarkedRecipeViewModel(
                new BookmarksUseCase(singletonComponent.recipeRepository()),
                new GetRecipeByIdUseCase(singletonComponent.recipeRepository()));
    }

    private CalorieListFragmentViewModel calorieListFragmentViewModel() {
        return new CalorieListFragmentViewModel(
                new GetDeletedFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new GetFoodsUseCase(singletonComponent.foodDataSource()),
                new app.food.calc.FoodCalorieCalculator());
    }

    private ChangeHourlyFastingTimeViewModel changeHourlyFastingTimeViewModel() {
        return new ChangeHourlyFastingTimeViewModel(
                new ChangeFastingTimeUseCase(singletonComponent.dietRemoteService()));
    }

    private CoachFragmentViewModel coachFragmentViewModel() {
        return new CoachFragmentViewModel(
                application,
                singletonComponent.userPreferences(),
                new GetActiveDietUseCase(singletonComponent.dietRemoteService()),
                new DietTypeNameProvider(),
                new DietDateRangeCalculator(),
                new DietDurationCalculator(),
                new MainPreferencesHolder(singletonComponent.userPreferences()),
                new GetWaterLogsByDateUseCase(singletonComponent.waterLogRepository()),
                new AddWaterLogUseCase(singletonComponent.waterLogRepository()),
                new AddWaterLogRemoteUseCase(singletonComponent.waterLogRepository()),
                new UpdateWaterLogUseCase(singletonComponent.waterLogRepository()),
                new UpdateWaterLogRemoteUseCase(singletonComponent.waterLogRepository()),
                new InsertWaterLogUseCase(singletonComponent.waterLogRepository()),
                new GetWeightLogUseCase(singletonComponent.weightLogRepository()),
                new SaveWeightLogUseCase(singletonComponent.weightLogRepository()),
                new AddWeightLogRemoteUseCase(singletonComponent.weightLogRepository()),
                new AddWeightLogUseCase(singletonComponent.weightLogRepository()),
                new UpdateWeightLogRemoteUseCase(singletonComponent.weightLogRepository()),
                new UpdateWeightLogUseCase(singletonComponent.weightLogRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new GetFoodsUseCase(singletonComponent.foodDataSource()),
                new EmptyFoodLogsMealLocalUseCase(singletonComponent.foodLogRepository()),
                new GetLocalWeightLogsUseCase(),
                new GetDietDetailUseCase(singletonComponent.dietRemoteService()),
                new GetDietDayUseCase(singletonComponent.dietRemoteService()),
                new DietDayByCurrentDateUseCase(singletonComponent.dietRemoteService()),
                new ReportProblemUseCase(singletonComponent.dietRemoteService()),
                new GetDateRangeLogsUseCase(
                        singletonComponent.foodLogRepository(),
                        singletonComponent.activityLogRepository()),
                new GetDayFoodLogsUseCase(
                        singletonComponent.foodLogRepository(),
                        singletonComponent.activityLogRepository(),
                        singletonComponent.cyvaRixRepository()),
                new PrepareDietCalendarUseCase());
    }

    private CreateZenveZoViewModel createZenveZoViewModel() {
        return new CreateZenveZoViewModel(
                application,
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new CreateZenveZoUseCase(singletonComponent.zenveZoDataSource()),
                new SaveFoodsUseCase(singletonComponent.foodDataSource()),
                new GetZenveZoUseCase(singletonComponent.zenveZoDataSource()),
                new GetFoodsMaybeUseCase(singletonComponent.foodDataSource()),
                new UpdateZenveZoUseCase(singletonComponent.zenveZoDataSource()));
    }

    private DietTypesViewModel dietTypesViewModel() {
        return new DietTypesViewModel(new GetDietTypesUseCase(singletonComponent.dietRemoteService()));
    }

    private DrataVikViewModel drataVikViewModel() {
        return new DrataVikViewModel(new UpdateTicketReadUseCase(singletonComponent.faqRepository()));
    }

    private EditActivityLogViewModel editActivityLogViewModel() {
        return new EditActivityLogViewModel(
                new UpdateActivityLogUseCase(singletonComponent.activityLogRepository()),
                new DeleteActivityLogUseCase(singletonComponent.activityLogRepository()),
                new DeleteActivityLogUseCase(singletonComponent.activityLogRepository()));
    }

    private EditFoodLogViewModel editFoodLogViewModel() {
        return new EditFoodLogViewModel(
                new UpdateFoodLogUseCase(singletonComponent.foodLogRepository()),
                new RestoreFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new SendFoodLogsUseCase(singletonComponent.foodLogRepository()),
                singletonComponent.userPreferences());
    }

    private EditKitchenAndShoppingListItemViewModel editKitchenAndShoppingListItemViewModel() {
        return new EditKitchenAndShoppingListItemViewModel(
                new UpdateShoppingListItemUseCase(singletonComponent.shoppingKitchenRepository()),
                new UpdateKitchenItemUseCase(singletonComponent.shoppingKitchenRepository()),
                new DeleteShoppingListItemsUseCase(singletonComponent.shoppingKitchenRepository()),
                new DeleteKitchenItemUseCase(singletonComponent.shoppingKitchenRepository()));
    }

    private ExerciseDailyLogMainViewModel exerciseDailyLogMainViewModel() {
        return new ExerciseDailyLogMainViewModel(
                new GetActivityLogsUseCase(singletonComponent.activityLogRepository()));
    }

    private FaqAnswerViewModel faqAnswerViewModel() {
        return new FaqAnswerViewModel(
                new DeleteFaqVoteUseCase(singletonComponent.faqRepository()),
                new VoteFaqUseCase(singletonComponent.faqRepository()),
                new ImpressionUseCase(singletonComponent.faqRepository()));
    }

    private FaqQuestionsViewModel faqQuestionsViewModel() {
        return new FaqQuestionsViewModel(new GetFaqSubCategoryUseCase(singletonComponent.faqRepository()));
    }

    private FaqSearchViewModel faqSearchViewModel() {
        return new FaqSearchViewModel(new SearchQuestionUseCase(singletonComponent.faqRepository()));
    }

    private FaqViewModel faqViewModel() {
        return new FaqViewModel(new GetFaqCategoriesUseCase(singletonComponent.faqRepository()));
    }

    private FeedbackViewModel feedbackViewModel() {
        return new FeedbackViewModel(new ReportProblemUseCase(singletonComponent.dietRemoteService()));
    }

    private FenveVexRequestsConfirmViewModel fenveVexRequestsConfirmViewModel() {
        return new FenveVexRequestsConfirmViewModel(
                new JoinHomeUseCase(singletonComponent.homeRepository()),
                singletonComponent.userPreferences());
    }

    private FenveVexRequestsViewModel fenveVexRequestsViewModel() {
        return new FenveVexRequestsViewModel(new GetHomeByIdUseCase(singletonComponent.homeRepository()));
    }

    private FoodLogChartFragmentViewModel foodLogChartFragmentViewModel() {
        return new FoodLogChartFragmentViewModel(
                new PeriodConverter(),
                new GetFoodLogsBySegmentUseCase(singletonComponent.foodLogRepository()));
    }

    private HomeLeaveViewModel homeLeaveViewModel() {
        return new HomeLeaveViewModel(new LeaveHomeUseCase(singletonComponent.homeRepository()));
    }

    private HomeMembersViewModel homeMembersViewModel() {
        return new HomeMembersViewModel(
                new GetMyHomeUseCase(singletonComponent.homeRepository()),
                singletonComponent.userPreferences());
    }

    private HomeViewModel homeViewModel() {
        return new HomeViewModel(new KitchenRecipeSuggestionUseCase(singletonComponent.recipeRepository()));
    }

    private JalnoRexViewModel jalnoRexViewModel() {
        return new JalnoRexViewModel(
                singletonComponent.userPreferences(),
                new JalnoRexUseCase(singletonComponent.foodDataSource()),
                new FoodByIdUseCase(singletonComponent.foodDataSource()));
    }

    private KitchenShoppingViewModel kitchenShoppingViewModel() {
        return new KitchenShoppingViewModel(new GetMyHomeUseCase(singletonComponent.homeRepository()));
    }

    private ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaViewModel obnoLiaViewModel() {
        return new ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaViewModel(
                new obnolia.usecase.GetObnoLiaCaloriesUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.GetObnoLiaIdsUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.GetObnoLiaDetailUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.SaveCalvoNixUseCase(singletonComponent.obnoLiaRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()));
    }

    private ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel addObnoLiaViewModel() {
        return new ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.bottomSheet.AddObnoLiaViewModel(
                new app.foodlog3.AddFoodLogsUseCase(singletonComponent.foodLogRepository()),
                singletonComponent.userPreferences());
    }

    private ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoViewModel zenveZoViewModel() {
        return new ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoViewModel(
                new food.PersonFoodsUseCase(singletonComponent.foodDataSource()),
                new food.ZenveZoByNameUseCase(singletonComponent.zenveZoDataSource()),
                new app.food.usecase.SaveFoodsUseCase(singletonComponent.foodDataSource()),
                new food.GetFoodsMaybeUseCase(singletonComponent.foodDataSource()));
    }

    private ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel createObnoLiaViewModel() {
        return new ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaViewModel(
                new obnolia.usecase.CreateObnoLiaUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.UpdateObnoLiaUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.GetObnoLiaUseCase(singletonComponent.obnoLiaRepository()),
                new obnolia.usecase.DeleteObnoLiaUseCase(singletonComponent.obnoLiaRepository()));
    }

    private KitchenViewModel kitchenViewModel() {
        return new KitchenViewModel(
                new GetKitchenListUseCase(singletonComponent.shoppingKitchenRepository()),
                new GroceryCategoryUseCase(singletonComponent.homeRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new ShoppingListGrouper(),
                new KitchenRecipeSuggestionUseCase(singletonComponent.recipeRepository()),
                new kitchen.DeleteKitchenItemUseCase(singletonComponent.shoppingKitchenRepository()));
    }

    private MainActivityShareViewModel mainActivityShareViewModel() {
        return new MainActivityShareViewModel(singletonComponent.tribuneProfileRepository());
    }

    private MealListViewModel mealListViewModel() {
        return new MealListViewModel(
                new GetDeletedFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new GetFoodsUseCase(singletonComponent.foodDataSource()),
                new app.food.calories.FoodCalorieCalculator());
    }

    private MealViewModel mealViewModel() {
        return new MealViewModel(new SaveVelveLinUseCase(singletonComponent.reminderRepository()));
    }

    private ProblemsListViewModel problemsListViewModel() {
        return new ProblemsListViewModel(new GetTicketsUseCase(singletonComponent.faqRepository()));
    }

    private QuickAddActivityLogEditViewModel quickAddActivityLogEditViewModel() {
        return new QuickAddActivityLogEditViewModel(
                new UpdateActivityLogUseCase(singletonComponent.activityLogRepository()),
                new DeleteActivityLogUseCase(singletonComponent.activityLogRepository()),
                new SendOrSaveActivityLogsUseCase(singletonComponent.activityLogRepository()));
    }

    private RecipeBookViewModel recipeBookViewModel() {
        return new RecipeBookViewModel(
                new AllCategoriesUseCase(singletonComponent.recipeRepository()),
                new SubCategoriesUseCase(singletonComponent.recipeRepository()));
    }

    private RecipeDetailFragmentViewModel recipeDetailFragmentViewModel() {
        return new RecipeDetailFragmentViewModel(
                singletonComponent.userPreferences(),
                new RecipeDetailUseCase(singletonComponent.recipeRepository()),
                new CalcRecipeFoodFactsUseCase(),
                new CalcRecipeIngredientUseCase(),
                new GetRecipeByIdUseCase(singletonComponent.recipeRepository()));
    }

    private RecipeDetailViewModel recipeDetailViewModel() {
        return new RecipeDetailViewModel(singletonComponent.userPreferences());
    }

    private RecipeSearchViewModel recipeSearchViewModel() {
        return new RecipeSearchViewModel(
                application,
                new ScreenUtils(application),
                new SearchRecipeUseCase(singletonComponent.recipeRepository()));
    }

    private RecipesBySubCategoryViewModel recipesBySubCategoryViewModel() {
        return new RecipesBySubCategoryViewModel(
                new SubCategoryRecipesUseCase(singletonComponent.recipeRepository()));
    }

    private ReferrerFragmentViewModel referrerFragmentViewModel() {
        return new ReferrerFragmentViewModel(
                singletonComponent.userPreferences(),
                new ReferrerUsersUseCase(singletonComponent.referrerRepository()));
    }

    private RegistrationViewModel registrationViewModel() {
        return new RegistrationViewModel(
                application,
                singletonComponent.userPreferences(),
                new RegisterUseCase(singletonComponent.authRepository()),
                new GetUserPromotionUseCase(singletonComponent.authRepository()));
    }

    private SearchExerciseViewModel searchExerciseViewModel() {
        return new SearchExerciseViewModel(
                new ExerciseLookupUseCase(singletonComponent.activityLogRepository()),
                new ExerciseByIdUseCase(singletonComponent.activityLogRepository()),
                new ExerciseFilterUseCase(singletonComponent.activityLogRepository()),
                new ExercisesByIdsUseCase(singletonComponent.activityLogRepository()),
                new ExerciseListUseCase(singletonComponent.activityLogRepository()));
    }

    private SearchFoodForKitchenShoppingViewModel searchFoodForKitchenShoppingViewModel() {
        return new SearchFoodForKitchenShoppingViewModel(
                new AddRecipeUseCase(singletonComponent.homeRepository()),
                new GetMostUsedFoodsUseCase(singletonComponent.shoppingKitchenRepository()),
                new GetKitchenMostUsedFoodsUseCase(singletonComponent.shoppingKitchenRepository()),
                new AddShoppingListItemUseCase(singletonComponent.shoppingKitchenRepository()),
                new AddKitchenItemsUseCase(singletonComponent.shoppingKitchenRepository()));
    }

    private SearchFoodViewModel searchFoodViewModel() {
        return new SearchFoodViewModel(
                new FoodSearchUseCase(singletonComponent.foodDataSource()),
                new GetMealFoodsUseCase(singletonComponent.foodDataSource()),
                new GetFoodUseCase(singletonComponent.foodDataSource()),
                new GetFoodListUseCase(singletonComponent.foodDataSource()),
                new GetFoodDetailUseCase(singletonComponent.foodDataSource()));
    }

    private SearchPackageViewModel searchPackageViewModel() {
        return new SearchPackageViewModel(
                new SuggestPackageUseCase(singletonComponent.dietRemoteService()),
                new SearchPackageUseCase(singletonComponent.dietRemoteService()));
    }

    private ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel changePackageViewModel() {
        return new ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel(
                new app.diet.mealpackage.ReplacementPackageMealUseCase(singletonComponent.dietRemoteService()),
                new app.food.usecase.SaveFoodsUseCase(singletonComponent.foodDataSource()),
                new diet.usecase.GetDietByIdUseCase(singletonComponent.dietRemoteService()),
                new diet.usecase.SaveDietFoodMealsUseCase(singletonComponent.dietRemoteService()),
                new diet.recent.AddRecentMealUseCase(singletonComponent.dietRemoteService()),
                new diet.recent.InsertRecentMealUseCase(singletonComponent.dietRemoteService()));
    }

    private SelectFoodViewModel selectFoodViewModel() {
        return new SelectFoodViewModel(
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new AddFoodLogsUseCase(singletonComponent.foodLogRepository()),
                singletonComponent.userPreferences());
    }

    private SettingViewModel settingViewModel() {
        return new SettingViewModel(
                application,
                new GetBlogAuthUseCase(singletonComponent.reminderRepository()),
                new GetBlogUserDetailUseCase(singletonComponent.reminderRepository()),
                new RegisterUseCase(singletonComponent.authRepository()),
                new GetVelveLinListUseCase(singletonComponent.reminderRepository()),
                new GetWeightReminderUseCase(singletonComponent.reminderRepository()),
                singletonComponent.userPreferences(),
                singletonComponent.database(),
                new SaveMealRemindersUseCase(singletonComponent.reminderRepository()),
                new SaveWeightReminderUseCase(singletonComponent.reminderRepository()),
                new LogoutUseCase(singletonComponent.authRepository()));
    }

    private SharePostViewModel sharePostViewModel() {
        return new SharePostViewModel(application, singletonComponent.sharePostRepository());
    }

    private ShopDiscountViewModel shopDiscountViewModel() {
        return new ShopDiscountViewModel(new ShopQueryUseCase(singletonComponent.shopRepository()));
    }

    private ShopViewModel shopViewModel() {
        return new ShopViewModel(
                new ShopItemsUseCase(singletonComponent.shopRepository()),
                singletonComponent.userPreferences(),
                new SubscriptionUseCase(singletonComponent.shopRepository()),
                new DorlaVikUseCase(singletonComponent.shopRepository()),
                new ShopQueryUseCase(singletonComponent.shopRepository()),
                new VerifyPurchaseUseCase(singletonComponent.shopRepository()));
    }

    private ShoppingListViewModel shoppingListViewModel() {
        return new ShoppingListViewModel(
                new GetShoppingListUseCase(singletonComponent.shoppingKitchenRepository()),
                new GroceryCategoryUseCase(singletonComponent.homeRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new ShoppingListGrouper(),
                new AddKitchenItemsUseCase(singletonComponent.shoppingKitchenRepository()),
                new DeleteShoppingListItemsUseCase(singletonComponent.shoppingKitchenRepository()));
    }

    private SplashViewModel splashViewModel() {
        return new SplashViewModel(
                singletonComponent.userPreferences(),
                new AddUserLogsUseCase(singletonComponent.cyvaRixRepository()),
                new CheckVersionUseCase(singletonComponent.authRepository()),
                new GetUserDataUseCase(singletonComponent.authRepository()),
                new GetUserSubscriptionUseCase(singletonComponent.authRepository()),
                new WaterLogCountUseCase(singletonComponent.waterLogRepository()),
                new GetWaterLogByIdUseCase(singletonComponent.waterLogRepository()),
                new SaveWaterLogsUseCase(singletonComponent.waterLogRepository()),
                new GetWeightLogDatesUseCase(singletonComponent.weightLogRepository()),
                new DeleteWeightLogUseCase(singletonComponent.weightLogRepository()),
                new SaveWeightLogListUseCase(singletonComponent.weightLogRepository()),
                new GetUnreadTicketCountUseCase(singletonComponent.faqRepository()),
                new GetFoodIdsUseCase(singletonComponent.dietRemoteService()),
                new FoodNamesUseCase(singletonComponent.foodDataSource()),
                new GetDietsUseCase(
                        singletonComponent.dietRemoteService(),
                        singletonComponent.foodDataSource()),
                new SaveDietFoodsUseCase(
                        singletonComponent.dietRemoteService(),
                        singletonComponent.foodDataSource()));
    }

    private SupportFaqViewModel supportFaqViewModel() {
        return new SupportFaqViewModel(new CreateTicketUseCase(singletonComponent.faqRepository()));
    }

    private ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel mealActivityViewModel() {
        return new ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel(
                singletonComponent.userPreferences(),
                new GetDietDayUseCase(singletonComponent.dietRemoteService()),
                new diet.usecase.GetDayMealUseCase(singletonComponent.dietRemoteService()),
                new GetFoodLogsByMealUseCase(singletonComponent.foodLogRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new GetFoodsUseCase(singletonComponent.foodDataSource()),
                new AddFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new AddFoodLogsLocalUseCase(singletonComponent.foodLogRepository()),
                new SendFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new UpdateFoodLogUseCase(singletonComponent.foodLogRepository()),
                new UpdateMealStatusUseCase(singletonComponent.dietRemoteService()),
                new GetDietDetailUseCase(singletonComponent.dietRemoteService()),
                new FoodLogAverager());
    }

    private TorlaLinViewModel torlaLinViewModel() {
        return new TorlaLinViewModel(
                new GetActiveDietUseCase(singletonComponent.dietRemoteService()),
                new DietTypeNameProvider(),
                new DietDateRangeCalculator(),
                new DietDurationCalculator(),
                new GetDayFoodsUseCase(singletonComponent.dietRemoteService()),
                new ChangeDietStartDayUseCase(singletonComponent.dietRemoteService()),
                new SaveDietUseCase(singletonComponent.dietRemoteService()),
                new GetDietDetailUseCase(singletonComponent.dietRemoteService()),
                singletonComponent.userPreferences(),
                new SaveMealUseCase(singletonComponent.dietRemoteService()),
                new UpdateMealStatusUseCase(singletonComponent.dietRemoteService()),
                new GetDietUseCase(singletonComponent.dietRemoteService()),
                new GetDietPlanUseCase(singletonComponent.dietRemoteService()),
                new AddFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new AddFoodLogsLocalUseCase(singletonComponent.foodLogRepository()),
                new RestoreFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new DeleteFoodLogUseCase(singletonComponent.foodLogRepository()),
                new GetFoodLogsByMealUseCase(singletonComponent.foodLogRepository()),
                new FoodNamesUseCase(singletonComponent.foodDataSource()),
                new GetDietsUseCase(
                        singletonComponent.dietRemoteService(),
                        singletonComponent.foodDataSource()),
                new SaveDietFoodsUseCase(
                        singletonComponent.dietRemoteService(),
                        singletonComponent.foodDataSource()));
    }

    private TribuneCropImageViewModel tribuneCropImageViewModel() {
        return new TribuneCropImageViewModel(singletonComponent.cropImageRepository());
    }

    private TribuneUserPrivacyViewModel tribuneUserPrivacyViewModel() {
        return new TribuneUserPrivacyViewModel(
                new UpdateUserPrivacyUseCase(singletonComponent.reminderRepository()));
    }

    private VerifyFragmentViewModel verifyFragmentViewModel() {
        return new VerifyFragmentViewModel(
                application,
                new LoginUseCase(singletonComponent.authRepository()),
                new VerifyCodeUseCase(application, singletonComponent.authRepository()),
                singletonComponent.userPreferences());
    }

    private ViewModelAddRecipeFoodToShoppingList viewModelAddRecipeFoodToShoppingList() {
        return new ViewModelAddRecipeFoodToShoppingList(
                new AddShoppingListItemUseCase(singletonComponent.shoppingKitchenRepository()));
    }

    private WaterListViewModel waterListViewModel() {
        return new WaterListViewModel(singletonComponent.waterListRepository());
    }

    private WeightListFragmentViewModel weightListFragmentViewModel() {
        return new WeightListFragmentViewModel(singletonComponent.weightLogSource());
    }

    private WeightViewModel weightViewModel() {
        return new WeightViewModel(new SaveWeightReminderUseCase(singletonComponent.reminderRepository()));
    }

    // ---------------------------------------------------------------- screens
    // An empty body: the screen has no injected field (its view models come from the map).

    @Override
    public void injectAddActivityLogFragment(AddActivityLogFragment fragment) {
    }

    @Override
    public void inject(AddActivityLogSheet fragment) {
    }

    @Override
    public void injectSheet(RemoveMemberBottomSheet fragment) {
    }

    @Override
    public void injectFragment(ConfirmRemoveMemberBottomSheet fragment) {
    }

    @Override
    public void inject(GarleRenMutualFragment fragment) {
        fragment.garleRenMutualPresenter = new GarleRenMutualPresenter(singletonComponent.garleRenSource());
    }

    @Override
    public void injectBeforeAfterFragment(BeforeAfterFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
    }

    @Override
    public void injectCropFragment(BeforeAfterCropFragment fragment) {
        fragment.screenUtils = new ScreenUtils(application);
    }

    @Override
    public void inject(BlogFragment fragment) {
        fragment.bentoMainPreferences = singletonComponent.userPreferences();
        fragment.blogPresenter = new BlogPresenter(singletonComponent.blogRepository());
    }

    @Override
    public void inject(BlogDetailFragment fragment) {
        fragment.postDetailPresenter = new PostDetailPresenter(singletonComponent.postDetailRepository());
    }

    @Override
    public void inject(TribunePostDetailActivity activity) {
        activity.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void inject(GarleRenUsersFragment fragment) {
        fragment.garleRenUserPresenter = new GarleRenUserPresenter(singletonComponent.garleRenUserService());
    }

    @Override
    public void inject(QuickAddFoodLogEditSheet fragment) {
    }

    @Override
    public void injectFragment(ChangePackageBottomSheet fragment) {
    }

    @Override
    public void inject(RecentlyPackageFragment fragment) {
        fragment.adapter = new RecentlyPackageAdapter();
    }

    @Override
    public void inject(DalraTixTableActivity activity) {
        activity.mealLorleTraAdapter = new app.dalratix.AverageFactAdapter();
        activity.dayFoodFactsTablePresenter = new FoodFactsPresenter(
                new GetDeletedFoodLogsUseCase(singletonComponent.foodLogRepository()),
                new CheckFoodsExistsUseCase(singletonComponent.foodDataSource()),
                new FoodLogMerger(),
                new FoodLogAverager(),
                new GetFoodsUseCase(singletonComponent.foodDataSource()));
    }

    @Override
    public void inject(app.diet.activitylevel.PlanFragment fragment) {
        fragment.dietTypePresenter = new DorlaVikOverviewPresenter2(singletonComponent.dietRepository());
    }

    @Override
    public void injectInto(BreastfeedingFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectInto(SpecialTypesFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectFragment(app.diet.diettype.DietTypeFragment fragment) {
        fragment.dietTypeCategoryAdapter = new DietTypeCategoryAdapter();
    }

    @Override
    public void injectBaseFragment(app.diet.edit.DietTypeFragment fragment) {
        fragment.dietTypeCategoryAdapter = new DietTypeCategoryAdapter();
    }

    @Override
    public void injectDialogFragment(DietTypeDescriptionFragment fragment) {
        fragment.dietTypePresenter = new DorlaVikOverviewPresenter2(singletonComponent.dietRepository());
    }

    @Override
    public void injectFragment(ActivityLevelFragment fragment) {
        fragment.activityLevelsPresenter = new DorlaVikOverviewPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void inject(HatedFoodsFragment fragment) {
        fragment.hatedFoodsPresenter = new DorlaVikOverviewPresenter3(singletonComponent.dietRepository());
    }

    @Override
    public void injectListFragment(DorlaVikBreastfeedingFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectPagerFragment(PregnancyEditFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectPickerFragment(TargetEditFragment fragment) {
        fragment.targetPresenter = new DietOverviewPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectPreferenceFragment(DorlaVikStartDayFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectScrollFragment(DifficultyEditFragment fragment) {
        fragment.difficultyPresenter = new DifficultyPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectSettingsFragment(DietFastingDaysFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectTabFragment(DorlaVikSpecialTypeFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectToolbarFragment(WeightEditFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectWebFragment(DiseaseEditFragment fragment) {
        fragment.diseasesPresenter = new DiseasePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void inject(DorlaVikActivity activity) {
        activity.dorlaVikMainPresenter = new DietDataPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void injectFragment(ShoppingEditSheet fragment) {
    }

    @Override
    public void inject(WeightFragment fragment) {
    }

    @Override
    public void inject(ElviTiaActivity activity) {
        activity.elviTiaPresenter = new ElviTiaPresenter(singletonComponent.dietDayRepository());
    }

    @Override
    public void injectSearchExerciseFragment(SearchExerciseFragment fragment) {
        fragment.adapter = new RecentAdapter();
    }

    @Override
    public void injectFaqAnswerFragment(FaqAnswerFragment fragment) {
    }

    @Override
    public void injectFaqFragment(FaqFragment fragment) {
        fragment.adapter = new FaqCategoryAdapter();
    }

    @Override
    public void injectFragment(ContactSheetFragment fragment) {
    }

    @Override
    public void injectFragment(FenveVexRequestsSheet fragment) {
    }

    @Override
    public void inject(AddFoodActivity activity) {
    }

    @Override
    public void inject(app.foodlog.selectmeal.SelectMealFragment fragment) {
        fragment.adapter = new app.foodlog.selectmeal.SelectMealAdapter();
    }

    @Override
    public void inject(AddFoodFragment fragment) {
    }

    @Override
    public void injectEditObnoLiaFoodSheet(EditObnoLiaFoodSheet fragment) {
    }

    @Override
    public void injectFragment(FoodLogChartFragment fragment) {
    }

    @Override
    public void injectReferrerFragment(ReferrerFragment fragment) {
        fragment.referrerUserAdapter = new ReferrerAdapter();
    }

    @Override
    public void injectFragment(DailyWaterFragment fragment) {
    }

    @Override
    public void injectPanel(WeeklyWaterFragment fragment) {
    }

    @Override
    public void injectScreen(MonthlyWaterFragment fragment) {
    }

    @Override
    public void inject(app.fragment3.PlanFragment fragment) {
    }

    @Override
    public void inject(SearchFoodForKitchenShoppingFragment fragment) {
        fragment.groceryCategoryAdapter = new GroceryCategoryAdapter();
        fragment.groceryFoodMustUsedAdapter = new SelectableFoodAdapter();
        fragment.selectedItemsAdapter = new SelectableFoodAdapter();
    }

    @Override
    public void inject(QuickAddActivityLogEditDialog fragment) {
    }

    @Override
    public void inject(InviteBottomSheet fragment) {
    }

    @Override
    public void inject(KitchenExpireDateBottomSheet fragment) {
    }

    @Override
    public void injectMealList(MealListFragment fragment) {
        fragment.adapter = new calorie2.DayCalorieAdapter();
    }

    @Override
    public void inject(DashboardFragment fragment) {
        fragment.dashboardPresenter = new DashboardPresenter(singletonComponent.dashboardWeightLogRepository());
    }

    @Override
    public void injectPrivacy(TribuneUserPrivacyFragment fragment) {
    }

    @Override
    public void injectRequests(TribuneUserRequestsFragment fragment) {
        fragment.tribuneUserFollowRequestPresenter = new TribuneUserFollowPresenter(singletonComponent.followersRepository());
    }

    @Override
    public void inject(TagPostsActivity activity) {
        activity.tagPostsPresenter = new BlogPostsPresenter(singletonComponent.blogPostsApi());
    }

    @Override
    public void inject(TribuneUserBioFragment fragment) {
        fragment.ixsaBexPresenter = new TribuneProfilePresenter(
                singletonComponent.blogUserRepository(),
                new RegisterUseCase(singletonComponent.authRepository()));
    }

    @Override
    public void inject(WaterHistoryActivity activity) {
        activity.waterHistoryPresenter = new WaterLogPresenter(singletonComponent.waterHistoryRepository());
    }

    @Override
    public void injectIntroFragment(IntroFragment fragment) {
    }

    @Override
    public void injectSearchFoodFragment(SearchFoodFragment fragment) {
        fragment.adapter = new SearchFoodAdapter();
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        activity.bentoMainPreferences = singletonComponent.userPreferences();
        activity.tribunePreferences = singletonComponent.securePreferences();
    }

    @Override
    public void injectMealActivity(MealActivity activity) {
        activity.dietPackageFoodAdapter = new FoodAdapter();
        activity.foodAdapter = new FoodLogAdapter();
        activity.mealLorleTraAdapter = new FactAdapter();
    }

    @Override
    public void inject(MealFragment fragment) {
        fragment.adapter = new VelveLinAdapter();
    }

    @Override
    public void inject(MealDetailFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
        fragment.fileHelper = new FilePathResolver(application);
    }

    @Override
    public void injectProblemsListFragment(ProblemsListFragment fragment) {
        fragment.adapter = new SupportTicketsAdapter(application);
    }

    @Override
    public void inject(TribuneUserProfileFragment fragment) {
        fragment.tribuneUserProfilePresenter = new TribuneUserProfilePresenter(singletonComponent.tribuneRepository());
        fragment.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void inject(ShopSuccessBottomSheet fragment) {
    }

    @Override
    public void inject(RecipeBookActivity activity) {
    }

    @Override
    public void inject(RecipeBookFragment fragment) {
        fragment.recipeSubCategoryAdapter = new CategoryAdapter();
        fragment.recipeTagsAdapterHorizontal = new TagsAdapter();
        fragment.screenUtils = new ScreenUtils(application);
    }

    @Override
    public void inject(RecipeBookmarkActivity activity) {
        activity.adapetr = new RecipeNuxAdapter();
    }

    @Override
    public void inject(CookingFragment fragment) {
    }

    @Override
    public void injectRecipeCookingFragment(RecipeCookingFragment fragment) {
        fragment.screenUtils = new ScreenUtils(application);
    }

    @Override
    public void inject(RecipeCookingStepsFragment fragment) {
    }

    @Override
    public void inject(RecipeDetail2Fragment fragment) {
        fragment.recipeFoodFactsAdapter = new app.ui.adapter.AverageFactAdapter();
        fragment.recipeInstructionAdapter = new InstructionAdapter();
        fragment.ingredientAndValueAdapter = new app.ui.adapter.IngredientAdapter();
    }

    @Override
    public void inject(RecipeDetailActivity activity) {
    }

    @Override
    public void inject(EditFoodUnitSheet fragment) {
    }

    @Override
    public void inject(FoodUnitPickerSheet fragment) {
        fragment.adapter = new FoodUnitAdapter();
    }

    @Override
    public void injectComponentBottomSheet(AddRecipeFoodToShoppingListSheet fragment) {
        fragment.adapter = new app.recipe.ingredient.IngredientAdapter();
    }

    @Override
    public void inject(SettingMainFragment fragment) {
    }

    @Override
    public void inject(SharePostFragment fragment) {
        fragment.fileHelper = new FilePathResolver(application);
    }

    @Override
    public void inject(FenveVexConfirmFragment fragment) {
    }

    @Override
    public void inject(ShopGiftBottomSheet fragment) {
    }

    @Override
    public void inject(ShoppingListFragment fragment) {
        fragment.adapter = new GroupedShoppingAdapter();
    }

    @Override
    public void inject(TribuneUserSuggestionActivity activity) {
        activity.tribuneUserSuggestionPresenter = new TribuneUserSuggestionPresenter(singletonComponent.tribuneUserDataSource());
    }

    @Override
    public void inject(TribuneUserDetailFragment fragment) {
        fragment.tribuneUserDetailPresenter = new TribuneUserDetailPresenter(singletonComponent.blogUserRepository());
    }

    @Override
    public void injectFragment(RecipeHomeFragment fragment) {
        fragment.recipeAdapter = new CategoryAdapter();
        fragment.screenUtils = new ScreenUtils(application);
    }

    @Override
    public void inject(PreviewImageResultFragment fragment) {
    }

    @Override
    public void inject(TribuneUserActivitiesFragment fragment) {
        fragment.tribuneUserActivityLogPresenter = new TribuneUserActivityLogPresenter(singletonComponent.followersRepository());
    }

    @Override
    public void injectFragment(UnitRatioBottomSheet fragment) {
    }

    @Override
    public void injectDialog(LeaveHomeFragment fragment) {
    }

    @Override
    public void injectChildFragment(WeeklyHistoryFragment fragment) {
    }

    @Override
    public void injectFragment(MonthlyHistoryFragment fragment) {
    }

    @Override
    public void injectFragment(EditActivityLogFragment fragment) {
    }

    @Override
    public void inject(ActivityUserRegistration activity) {
    }

    @Override
    public void inject(ZenveZoFragment fragment) {
    }

    @Override
    public void injectWaterListFragment(WaterListFragment fragment) {
        fragment.adapter = new WaterLogAdapter();
    }

    @Override
    public void injectWeightDetail(WeightDetailFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
        fragment.fileHelper = new FilePathResolver(application);
    }

    @Override
    public void inject(WeightListFragment fragment) {
        fragment.adapter = new WeightLogAdapter();
    }

    @Override
    public void inject(CreateZenveZoActivity activity) {
        activity.ratioAdapter = new FoodUnitRatioAdapter();
    }

    @Override
    public void inject(GarleRenTagsFragment fragment) {
        fragment.garleRenTagsPresenter = new GarleRenPresenter(singletonComponent.garleRenTagsSource());
    }

    @Override
    public void inject(CalorieListFragment fragment) {
        fragment.adapter = new calorie.DayCalorieAdapter();
    }

    @Override
    public void injectActivity(ExerciseDailyLogActivity activity) {
    }

    @Override
    public void injectFragment(ir.norrenix.diet.exercise.view.dailyLog.main.ExerciseDailyLogMainFragment fragment) {
        fragment.adapter = new app.exercise.ActivityLogAdapter();
    }

    @Override
    public void inject(FoodLogChartActivity activity) {
    }

    @Override
    public void inject(GrocerySelectBottomSheet fragment) {
    }

    @Override
    public void injectBottomSheet(SupportFaqFragment fragment) {
    }

    @Override
    public void inject(KitchenShoppingActivity activity) {
    }

    @Override
    public void inject(KitchenShoppingFragment fragment) {
    }

    @Override
    public void injectBottomSheet(MembersBottomSheet fragment) {
        fragment.adapter = new MembersAdapter();
        fragment.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void injectFragment(HomeMembersFragment fragment) {
        fragment.adapter = new MembersAdapter();
    }

    @Override
    public void injectHomeMembers(HomeMembersActivity activity) {
        activity.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void injectFragment(QuickAddActivityLogFragment fragment) {
    }

    @Override
    public void inject(JalnoRexBottomSheet fragment) {
        fragment.adapter = new JalnoRexAdapter();
    }

    @Override
    public void inject(TribuneAddPostCropImageFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
        fragment.galleryAdapter = new PostGalleryAdapter();
    }

    @Override
    public void injectCreateObnoLiaFragment(CreateObnoLiaFragment fragment) {
        fragment.foodAdapter = new ZenveZoAdapter();
        fragment.foodFactAdapter = new app.food.adapter.AverageFactAdapter();
    }

    @Override
    public void inject(ObnoLiaSheet fragment) {
    }

    @Override
    public void injectQuabeRixFragment(QuabeRixFragment fragment) {
        fragment.adapter = new VelneNexAdapter();
        fragment.bitmapHelper = new ImageOrientationFixer(application);
    }

    @Override
    public void inject(RecipeSubCategoryActivity activity) {
    }

    @Override
    public void inject(RecipesBySubCategoryTagFragment fragment) {
        fragment.screenUtils = new ScreenUtils(application);
        fragment.recipeStaggeredAdapter = new RecipeAdapter();
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void inject(TribuneSharePostActivity activity) {
    }

    @Override
    public void inject(ActiveDietFragment fragment) {
        fragment.adapter = new DietMealAdapter();
    }

    @Override
    public void inject(TribuneUserFollowersFragment fragment) {
        fragment.tribuneUserFollowersPresenter = new FollowersPresenter(singletonComponent.tribuneFollowersSource());
    }

    @Override
    public void inject(TribunePostLikedListActivity activity) {
    }

    @Override
    public void inject(TribunePostLikedListFragment fragment) {
        fragment.tribunePostLikedPresenter = new TribuneLikedPostsPresenter(singletonComponent.likedPostsRepository());
    }

    @Override
    public void injectTribuneProfile(TribuneUserProfileActivity activity) {
        activity.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void injectUserNameFragment(TribuneUserNameFragment fragment) {
        fragment.tribuneUserNamePresenter = new UsernamePresenter(singletonComponent.blogUserRepository());
    }

    // ---------------------------------------------------------------- screens added by the parts

    @Override
    public void inject(app.grocery.KitchenFragment fragment) {
        fragment.recipeAdapter = new recipe.ui.RecipeNuxAdapter();
        fragment.adapter = new app.diet.shoppinglist.GroupedShoppingAdapter();
        fragment.screenUtils = new app.diet.util.ScreenUtils(application);
    }

    @Override
    public void inject(ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment fragment) {
        ApiClient api = singletonComponent.apiClient();
        fragment.tribuneEditPostPresenter = new tribune.edit.TribuneEditPostPresenter(new app.tribune.search2.GarleRenRepository(api, api, api));
    }

    @Override
    public void inject(ir.norrenix.diet.recipe.view.search.RecipeSearchActivity activity) {
    }

    @Override
    public void inject(recipe.search.RecipeSearchFragment fragment) {
        fragment.adapter = new recipe.list.RecipeNuxAdapter();
    }

    @Override
    public void inject(tribune.followings.TribuneUserFollowingsFragment fragment) {
        ApiClient api = singletonComponent.apiClient();
        fragment.tribuneUserFollowingsPresenter = new tribune.followings.TribuneUserFollowingsPresenter(new tribune.follow.FollowingsRepositoryImpl(api, api));
    }

    @Override
    public void inject(ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
        fragment.fileHelper = new FilePathResolver(application);
    }

    @Override
    public void inject(ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment fragment) {
        fragment.bitmapHelper = new ImageOrientationFixer(application);
        fragment.fileHelper = new FilePathResolver(application);
    }

    @Override
    public void inject(ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.name.TribuneUserFullNameFragment fragment) {
        fragment.ixsaBexPresenter = new app.registration.user.TribuneProfilePresenter(
                singletonComponent.blogUserRepository(), new user.usecase.RegisterUseCase(singletonComponent.authRepository()));
    }

    @Override
    public void injectFaqQuestionsFragment(ir.norrenix.diet.faq.view.questions.FaqQuestionsFragment fragment) {
        fragment.adapter = new app.ui.faq.FaqAdapter();
    }

    @Override
    public void injectFaqSearchFragment(ir.norrenix.diet.faq.view.search.FaqSearchFragment fragment) {
        fragment.adapter = new app.ui.faq.FaqAdapter();
    }

    @Override
    public void injectDrataVikFragment(ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment fragment) {
    }

    @Override
    public void injectShopDiscountBottomSheet(discount.ShopDiscountBottomSheet fragment) {
    }

    @Override
    public void injectBlockedUsersFragment(ir.norrenix.diet.main.dashboard.setting.view.blockedAccount.view.TribuneUserBlockedAccountsFragment fragment) {
        ApiClient api = singletonComponent.apiClient();
        // This list's blockUser is its unblock: PATCH v1/follow/{userId} with status "none" (jobs §2.13).
        fragment.tribuneUserBlockedAccountsPresenter = new app.tribune.blockedusers.BlockedUsersPresenter(
                new tribune.blockedusers.TribuneBlockRepositoryImpl(api, (token, userId) -> api.submitCommentAction(token, userId, "none")));
    }

    @Override
    public void injectShopActivity(ir.norrenix.diet.shop.viewNew.ShopActivity activity) {
        activity.adapterA = new app.shop.adapter.ShopItemAdapter();
        activity.screenUtils = new app.diet.util.ScreenUtils(application);
    }

    @Override
    public void injectReferrerActivity(ir.norrenix.diet.referrer.view.ReferrerActivity activity) {
        activity.bentoMainPreferences = singletonComponent.userPreferences();
    }

    @Override
    public void injectWeightHistoryActivity(ir.norrenix.diet.main.dashboard.weightHistory.main.view.WeightHistoryActivity activity) {
        activity.weightHistoryPresenter = new app.ui.listeners.WeightHistoryPresenter(singletonComponent.dashboardWeightLogRepository());
    }

    @Override
    public void injectCoachFragment(coach.CoachFragment fragment) {
        fragment.coachMealAdapter = new app.ui.listeners2.VelneNexAdapter();
    }

    // ---------------------------------------------------------------- diet wizard steps

    @Override
    public void onAttachedEvent(app.diet.activitylevel.ActivityLevelFragment fragment) {
        fragment.activityLevelsPresenter = new DorlaVikOverviewPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onEvent(app.diet.activitylevel.DorlaVikWeightFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onResult(app.diet.activitylevel.DorlaVikTargetFragment fragment) {
        fragment.targetPresenter = new DietOverviewPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onCallback(app.diet.activitylevel.DietOverviewFragment fragment) {
        fragment.overviewPresenter = new dorlaVik.presenter.DorlaVikPresenter(singletonComponent.dietRepository(),
                new diet.usecase.CancelDietUseCase(singletonComponent.dietRemoteService()));
    }

    @Override
    public void onError(app.diet.activitylevel.HatedFoodsFragment fragment) {
        fragment.hatedFoodsPresenter = new DorlaVikOverviewPresenter3(singletonComponent.dietRepository());
    }

    @Override
    public void onData(app.diet.activitylevel.DorlaVikStartDayFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onItem(app.diet.activitylevel.DiseaseFragment fragment) {
        fragment.diseasesPresenter = new DiseasePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onResult(app.diet.activitylevel.DifficultyFragment fragment) {
        fragment.difficultyPresenter = new DifficultyPresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onSelected(app.diet.activitylevel.PregnancyFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }

    @Override
    public void onStateChanged(app.diet.activitylevel.DorlaVikFastingDaysFragment fragment) {
        fragment.dorlaVikBasePresenter = new DietGeneratePresenter(singletonComponent.dietRepository());
    }
}
