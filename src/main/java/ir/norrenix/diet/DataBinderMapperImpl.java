/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object for 240 layouts. A static table maps each R.layout id to a local id from 1 to 240.
 * getDataBinder looks that id up, reads the root view's tag, and routes the id in blocks of 50,
 * either to two inline switches or to three group methods. Each case compares the tag with one
 * exact expected string and builds the binding from the component and view, throwing when the tag
 * is missing or does not match. Unknown layout ids return null, leaving them to the mapper that
 * collectDependencies lists.
 */
package ir.norrenix.diet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.BookmarkedRecipeBinding;
import app.databinding.CreateZenveZoBinding2;
import app.databinding.MainTabsBinding;
import app.databinding.MainNavigationBinding2;
import app.databinding.DietMealDetailBinding;
import app.databinding.RecipeDetailBinding3;
import app.databinding.ContainerBinding;
import app.databinding.ShopBinding3;
import app.databinding.SubscriptionBinding4;
import app.databinding.SplashBinding2;
import app.databinding.AddViewBindingImpl;
import app.databinding.CalendarDayBinding;
import app.databinding.CalendarDayBinding2;
import app.databinding.AddActivityLogBinding2;
import app.databinding.SelectFoodBinding2;
import app.databinding.AddFoodBinding;
import app.databinding.AddObnoLiaBottomSheetBindingImpl;
import app.databinding.MealPlanDayBinding;
import app.databinding.AddToShoppingListBinding;
import app.databinding.KitchenTransferBinding;
import app.databinding.SearchTabBinding;
import app.databinding.ReportProblemBinding2;
import app.databinding.CreateZenveZoUnitRatioBindingImpl;
import app.databinding.BottomSheetDeleteFoodBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.WeekBinding;
import app.databinding.EditActivityLogBinding2;
import app.databinding.EditFoodLogBinding2;
import app.databinding.ChangeHourlyFastingTimeBinding;
import app.databinding.KitchenShoppingItemEditBinding2;
import app.databinding.ObnoLiaFoodBinding;
import app.databinding.IxriLinEditBinding;
import app.databinding.QuickAddFoodLogEditBinding2;
import app.databinding.AddFoodFormBinding;
import app.databinding.ExpireDateFragmentBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.RemoveMemberDialogBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.FenveVexRequestBinding;
import app.databinding.HomeBinding;
import app.databinding.RemoveMemberSheetBinding;
import app.databinding.FenveVexRequestsConfirmBinding2;
import app.databinding.KitchenExpireDateBinding2;
import app.databinding.CommentEditBinding;
import app.databinding.HomeLeaveBinding;
import app.databinding.FoodLogShareBinding;
import app.databinding.FoodNameFragmentBinding;
import app.databinding.IxriLinBinding;
import app.databinding.QuickAddFoodLogBinding2;
import app.databinding.QuickAddGroceryBinding2;
import app.databinding.RecipeDetailBinding;
import app.databinding.EditFoodBinding;
import app.databinding.HeaderRecyclerBinding;
import app.databinding.SubscriptionBinding2;
import app.databinding.SelectGroceryFoodBinding2;
import app.databinding.FragmentSelectMealBinding;
import app.databinding.SuggestPackageBinding;
import app.databinding.PortionUnitBinding;
import app.databinding.ShopDiscountBinding2;
import app.databinding.GiftCodeBinding;
import app.databinding.PurchaseSuccessDialogBinding;
import app.databinding.ElviTiaBinding;
import app.databinding.CalorieProgressBinding;
import app.databinding.DeleteConfirmDialogBinding;
import app.databinding.DaysLeftBinding;
import app.databinding.ProgressCardBinding2;
import app.databinding.CalendarDayBinding3;
import app.databinding.CounterBinding;
import app.databinding.DietPackageWithConsumedViewBinding;
import app.databinding.DaysLeftBinding2;
import app.databinding.ActivityLevelBinding;
import app.databinding.DietDaysBinding;
import app.databinding.DietPlanBinding;
import app.databinding.TextInputBinding;
import app.databinding.TwoTextBinding;
import app.databinding.ActiveDietFastingBinding;
import app.databinding.BeforeAfterBinding;
import app.databinding.CropImageBinding2;
import app.databinding.DatePickerRegistrationBinding;
import app.databinding.QuabeRixBinding2;
import app.databinding.CalorieListFragmentBinding2;
import app.databinding.DietFragmentBindingImpl;
import app.databinding.CreateObnoLiaBinding2;
import app.databinding.DietTypesBinding4;
import app.databinding.ExerciseDailyLogBinding;
import app.databinding.FaqBinding2;
import app.databinding.FaqAnswerFragmentBinding;
import app.databinding.FaqBinding3;
import app.databinding.FaqSearchBinding;
import app.databinding.FoodLogChartBinding;
import app.databinding.DietTypesBinding2;
import app.databinding.RegistrationHeightBinding;
import app.databinding.PreviewImageResultFragmentBinding;
import app.databinding.IntroFragmentBinding;
import app.databinding.KitchenShoppingBindingImpl;
import app.databinding.KitchenShoppingBinding4;
import app.databinding.RecipeDetailBinding4;
import app.databinding.LoginFragmentBinding2;
import app.databinding.LoginFragmentBinding5;
import app.databinding.LoginFragmentBinding6;
import app.databinding.LoginFragmentBinding4;
import app.databinding.FragmentLoginSw600dpBinding;
import app.databinding.FragmentLoginSw420dpBinding;
import app.databinding.LoginFragmentBinding3;
import app.databinding.ReminderListBinding;
import app.databinding.SharePostMealBinding;
import app.databinding.MealListBinding2;
import app.databinding.PersonalFoodsBinding2;
import app.databinding.TabsScreenBinding;
import app.databinding.DrataVikBinding2;
import app.databinding.ProblemsListBinding2;
import app.databinding.SubscriptionBinding3;
import app.databinding.RecentlyPackageBinding2;
import app.databinding.RecipeDetailBinding6;
import app.databinding.RecipeSearchBinding2;
import app.databinding.RecipeVideoPlayerBindingImpl;
import app.databinding.ReferrerFragmentBinding;
import app.databinding.ExerciseSearchBinding;
import app.databinding.SearchFoodBinding2;
import app.databinding.SearchPackageBindingImpl;
import app.databinding.SearchFoodForKitchenShoppingBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.ReportProblemBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SharePostFragmentBinding;
import app.databinding.FragmentSupportFaqBinding;
import app.databinding.CameraBinding2;
import app.databinding.CropImageBinding3;
import app.databinding.PrivacyBinding;
import app.databinding.ReminderBindingImpl;
import app.databinding.NameFragmentBinding;
import app.databinding.HeightRegistrationBinding;
import app.databinding.FragmentUserSexBinding;
import app.databinding.VerifyCodeBinding6;
import app.databinding.VerifyCodeBinding4;
import app.databinding.VerifyCodeBinding2;
import app.databinding.VerifyCodeBindingImpl2;
import app.databinding.VerifyCodeBindingImpl;
import app.databinding.VerifyCodeBinding5;
import app.databinding.VerifyCodeBinding3;
import app.databinding.FragmentVerifyCodeBindingImpl;
import app.databinding.ShareIxlaLorBinding;
import app.databinding.WaterListBinding2;
import app.databinding.UserWeightBinding;
import app.databinding.WeightDetailBinding;
import app.databinding.WeightListBinding2;
import app.databinding.ImageCardBindingImpl;
import app.databinding.FoodGroceryItemBinding;
import app.databinding.HomeMembersBinding;
import app.databinding.HeaderCardBinding;
import app.databinding.AddToKitchenBinding;
import app.databinding.IngredientItemBinding2;
import app.databinding.ImageTextBarrierBinding;
import app.databinding.CalorieDashItemBindingImpl;
import app.databinding.CalorieCountBinding;
import app.databinding.MinMaxBinding;
import app.databinding.SuggestPackageBinding2;
import app.databinding.ArrowItemBinding;
import app.databinding.CalorieCountBinding2;
import app.databinding.NuxStatusBinding;
import app.databinding.ItemDietCalendarMonthBinding;
import app.databinding.ItemDietPackageBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.FaqItemBinding2;
import app.databinding.ArrowNameDividerBindingImpl;
import app.databinding.ArrowTextBinding;
import app.databinding.WrongCalorieBinding;
import app.databinding.TitledRowBinding;
import app.databinding.ImageGalleryBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.PriceTextBindingImpl;
import app.databinding.StarsCardBinding;
import app.databinding.VelneNexBinding;
import app.databinding.EmojiCalorieBinding;
import app.databinding.RadioItemBinding2;
import app.databinding.IconActionsBinding;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.CalorieCountItemBindingImpl;
import app.databinding.TripleTextBinding;
import app.databinding.SupportTicketItemBinding;
import app.databinding.DeletableItemBinding;
import app.databinding.ItemDeleteBinding;
import app.databinding.PackageItemBinding;
import app.databinding.RecipeNuxItemBinding4;
import app.databinding.FoodFactUnitBinding;
import app.databinding.RecipeBookmarkItemBindingImpl;
import app.databinding.HeaderRecyclerBinding2;
import app.databinding.RecyclerSectionBinding;
import app.databinding.RadioItemBinding;
import app.databinding.RecipeItemBindingImpl;
import app.databinding.RecipeNuxItemBinding;
import app.databinding.RecipeNuxItemBinding2;
import app.databinding.RecipeCardBinding2;
import app.databinding.FoodFactsItemBinding;
import app.databinding.ArrowToggleBinding;
import app.databinding.CheckableItemBinding3;
import app.databinding.DiscountCardBinding;
import app.databinding.DiscountPriceBinding2;
import app.databinding.DiscountBinding;
import app.databinding.DiscountCardBindingImpl;
import app.databinding.DiscountPriceBinding3;
import app.databinding.DiscountPriceBinding4;
import app.databinding.ProductPriceBinding;
import app.databinding.GiftCardBinding;
import app.databinding.PriceBinding;
import app.databinding.PriceBinding2;
import app.databinding.DiscountItemBinding;
import app.databinding.ProductPriceBindingImpl;
import app.databinding.ProductPriceBinding2;
import app.databinding.DiscountPriceBinding;
import app.databinding.GiftDiscountBinding;
import app.databinding.TextRowBinding;
import app.databinding.ProfileAvatarBinding;
import app.databinding.GlassCountBinding;
import app.databinding.CounterItemBinding;
import app.databinding.WeightBinding;
import app.databinding.DualValueBinding;
import app.databinding.ExpireItemBinding;
import app.databinding.LottieErrorItemBinding;
import app.databinding.ReminderBinding;
import app.databinding.ObnoLiaBinding2;
import app.databinding.RecipeBookNuxBinding;
import app.databinding.RecipeCookingStepsBinding;
import app.databinding.RecipeCookingLastStepBinding2;
import app.databinding.RecipeCookingStepsBinding3;
import app.databinding.RecipeNuxItemBinding3;
import app.databinding.FoodDetailBinding;
import app.databinding.RecipeDetailBinding7;
import app.databinding.HomeBinding3;
import app.databinding.LevelBinding;
import app.databinding.RecipesBySubCategoryBinding2;
import app.databinding.WeightItemBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.ShopBinding;
import app.databinding.ShopItemBinding;
import app.databinding.PurchaseCardBinding;
import app.databinding.ShopPromotionBinding;
import app.databinding.KitchenShoppingBinding2;
import app.databinding.HeaderListBinding;
import app.databinding.ExpireDateUnitBinding;
import app.databinding.SkeletonBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchItemBinding;
import app.databinding.RecipeCardBinding;
import app.databinding.MessageCardBinding;
import app.databinding.SupportBinding;
import app.databinding.MembersCountBinding;
import app.databinding.RecipeSearchNuxBinding;

import static util.MessageJoiner.join;

/**
 * The class keeps no instance state beyond the static layoutIds table, so every method's result
 * depends only on that table and its arguments, and one instance can serve any number of lookups.
 * Each successful getDataBinder call constructs a new binding object; nothing is cached or reused
 * between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The key is an R.layout resource id and the value is a local id from 1 to 240, numbered in
   * ascending order of layout name, so the switch cases below run in the same order as these puts.
   * The capacity of 240 equals the number of entries. A key that was never put reads back as
   * SparseIntArray's default 0, which is why numbering starts at 1: the value 0 has to mean the
   * layout does not belong to this mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(240);

  static {
    // Entries 1 to 50 form block 0 and are resolved by the first inline switch in getDataBinder.
    // The key is the R.layout constant itself, so renaming or deleting a layout file breaks this
    // line when the project builds, not later at lookup time.
    layoutIds.put(R.layout.activity_bookmarked_recipe, 1);
    layoutIds.put(R.layout.activity_create_personal_food, 2);
    layoutIds.put(R.layout.activity_food_log_chart, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_meal, 5);
    layoutIds.put(R.layout.activity_recipe_detail, 6);
    layoutIds.put(R.layout.activity_referrer, 7);
    layoutIds.put(R.layout.activity_shop, 8);
    layoutIds.put(R.layout.activity_shop2, 9);
    layoutIds.put(R.layout.activity_splash, 10);
    layoutIds.put(R.layout.add_food_view, 11);
    layoutIds.put(R.layout.add_personal_food_view, 12);
    layoutIds.put(R.layout.add_personal_package_view, 13);
    layoutIds.put(R.layout.bottom_sheet_add_activity_log, 14);
    layoutIds.put(R.layout.bottom_sheet_add_food, 15);
    layoutIds.put(R.layout.bottom_sheet_add_food_kitchen_shopping, 16);
    layoutIds.put(R.layout.bottom_sheet_add_personal_package, 17);
    layoutIds.put(R.layout.bottom_sheet_add_personal_package_diary, 18);
    layoutIds.put(R.layout.bottom_sheet_add_recipe_food_to_shopping_list, 19);
    layoutIds.put(R.layout.bottom_sheet_add_to_kitchen, 20);
    layoutIds.put(R.layout.bottom_sheet_change_package, 21);
    layoutIds.put(R.layout.bottom_sheet_comment, 22);
    layoutIds.put(R.layout.bottom_sheet_creaate_personal_food_unit_ratio, 23);
    layoutIds.put(R.layout.bottom_sheet_delete_food, 24);
    layoutIds.put(R.layout.bottom_sheet_delete_kitchen_and_shoppinglist_item, 25);
    layoutIds.put(R.layout.bottom_sheet_diet_calendar, 26);
    layoutIds.put(R.layout.bottom_sheet_edit_activity_log, 27);
    layoutIds.put(R.layout.bottom_sheet_edit_food_log, 28);
    layoutIds.put(R.layout.bottom_sheet_edit_hourly_fasting_time, 29);
    layoutIds.put(R.layout.bottom_sheet_edit_kitchen_and_shoppinglist_item, 30);
    layoutIds.put(R.layout.bottom_sheet_edit_personal_package_food, 31);
    layoutIds.put(R.layout.bottom_sheet_edit_quick_add_activity_log, 32);
    layoutIds.put(R.layout.bottom_sheet_edit_quick_add_food_log, 33);
    layoutIds.put(R.layout.bottom_sheet_edit_shopping_list, 34);
    layoutIds.put(R.layout.bottom_sheet_expire_date, 35);
    layoutIds.put(R.layout.bottom_sheet_feedback, 36);
    layoutIds.put(R.layout.bottom_sheet_food_units, 37);
    layoutIds.put(R.layout.bottom_sheet_home_confirm_remove_member, 38);
    layoutIds.put(R.layout.bottom_sheet_home_invite, 39);
    layoutIds.put(R.layout.bottom_sheet_home_manage_invite_request, 40);
    layoutIds.put(R.layout.bottom_sheet_home_members, 41);
    layoutIds.put(R.layout.bottom_sheet_home_remove_member, 42);
    layoutIds.put(R.layout.bottom_sheet_home_request_accept_confirm, 43);
    layoutIds.put(R.layout.bottom_sheet_kitchen_expire_date, 44);
    layoutIds.put(R.layout.bottom_sheet_kitchen_shopping_quick_add, 45);
    layoutIds.put(R.layout.bottom_sheet_leave_home, 46);
    layoutIds.put(R.layout.bottom_sheet_more_detail, 47);
    layoutIds.put(R.layout.bottom_sheet_quick_add, 48);
    layoutIds.put(R.layout.bottom_sheet_quick_add_activity_log, 49);
    // Id 50 is the last entry of block 0 because (50 - 1) / 50 = 0. Without the subtraction in
    // getDataBinder, 50 / 50 would give 1 and send it to the second switch, which has no case 50.
    layoutIds.put(R.layout.bottom_sheet_quick_add_food_log, 50);
    // Id 51 opens block 1 because (51 - 1) / 50 = 1. Ids 51 to 100 share the second inline switch
    // in getDataBinder.
    layoutIds.put(R.layout.bottom_sheet_quick_add_grocery, 51);
    layoutIds.put(R.layout.bottom_sheet_recipe, 52);
    layoutIds.put(R.layout.bottom_sheet_recipe_edit_shopping_list_food, 53);
    layoutIds.put(R.layout.bottom_sheet_recipe_food_units, 54);
    layoutIds.put(R.layout.bottom_sheet_recipe_lock, 55);
    layoutIds.put(R.layout.bottom_sheet_select_grocery_food, 56);
    layoutIds.put(R.layout.bottom_sheet_select_meal, 57);
    layoutIds.put(R.layout.bottom_sheet_selected_package_detail, 58);
    layoutIds.put(R.layout.bottom_sheet_set_unit, 59);
    layoutIds.put(R.layout.bottom_sheet_shop_discount, 60);
    layoutIds.put(R.layout.bottom_sheet_shop_gift, 61);
    layoutIds.put(R.layout.bottom_sheet_shop_success_purchase, 62);
    layoutIds.put(R.layout.cheat_day_view_new, 63);
    layoutIds.put(R.layout.circle_calorie_view, 64);
    layoutIds.put(R.layout.dialog_delete_shopping_list_item, 65);
    layoutIds.put(R.layout.diet_active_view, 66);
    layoutIds.put(R.layout.diet_fasting_active_view, 67);
    layoutIds.put(R.layout.diet_navigator_date_view, 68);
    layoutIds.put(R.layout.diet_navigator_view, 69);
    layoutIds.put(R.layout.diet_package_with_consumed_view, 70);
    layoutIds.put(R.layout.diet_remaining_view, 71);
    layoutIds.put(R.layout.extercise_view, 72);
    layoutIds.put(R.layout.fasting_daily_view, 73);
    layoutIds.put(R.layout.fasting_hourly_view, 74);
    layoutIds.put(R.layout.food_fact_view, 75);
    layoutIds.put(R.layout.food_package_view, 76);
    layoutIds.put(R.layout.fragment_active_diet, 77);
    layoutIds.put(R.layout.fragment_before_after, 78);
    layoutIds.put(R.layout.fragment_before_after_crop, 79);
    layoutIds.put(R.layout.fragment_birthday, 80);
    layoutIds.put(R.layout.fragment_calorie_detail, 81);
    layoutIds.put(R.layout.fragment_calorie_list, 82);
    layoutIds.put(R.layout.fragment_coach, 83);
    layoutIds.put(R.layout.fragment_create_package, 84);
    layoutIds.put(R.layout.fragment_diet_type, 85);
    layoutIds.put(R.layout.fragment_exercise_daily_log_main, 86);
    layoutIds.put(R.layout.fragment_faq, 87);
    layoutIds.put(R.layout.fragment_faq_answer, 88);
    layoutIds.put(R.layout.fragment_faq_questions, 89);
    layoutIds.put(R.layout.fragment_faq_search, 90);
    layoutIds.put(R.layout.fragment_food_log_chart, 91);
    layoutIds.put(R.layout.fragment_gd_diet_type_edit, 92);
    layoutIds.put(R.layout.fragment_height, 93);
    layoutIds.put(R.layout.fragment_image_result, 94);
    layoutIds.put(R.layout.fragment_intro2, 95);
    layoutIds.put(R.layout.fragment_kitchen, 96);
    layoutIds.put(R.layout.fragment_kitchen_shopping, 97);
    layoutIds.put(R.layout.fragment_lock, 98);
    // All folder variants of a layout share one resource id, so this single entry, 99, covers
    // seven folders. getDataBinder tells those variants apart by the folder prefix in the view's
    // tag, not by the id.
    layoutIds.put(R.layout.fragment_login, 99);
    // Id 100 gives (100 - 1) / 50 = 1, so it is the last case of the second inline switch, not the
    // first case of getDataBinderGroup3.
    layoutIds.put(R.layout.fragment_meal, 100);
    // Id 101 is the first id handled outside getDataBinder itself: (101 - 1) / 50 = 2, which
    // routes it to getDataBinderGroup3.
    layoutIds.put(R.layout.fragment_meal_detail, 101);
    layoutIds.put(R.layout.fragment_meal_list, 102);
    layoutIds.put(R.layout.fragment_personal_food, 103);
    layoutIds.put(R.layout.fragment_plan, 104);
    layoutIds.put(R.layout.fragment_problem_answer, 105);
    layoutIds.put(R.layout.fragment_problems_list, 106);
    layoutIds.put(R.layout.fragment_promotion, 107);
    layoutIds.put(R.layout.fragment_recently_package, 108);
    layoutIds.put(R.layout.fragment_recipe_detail, 109);
    layoutIds.put(R.layout.fragment_recipe_search, 110);
    layoutIds.put(R.layout.fragment_recipe_video_player, 111);
    layoutIds.put(R.layout.fragment_referrer, 112);
    layoutIds.put(R.layout.fragment_search_exersice, 113);
    layoutIds.put(R.layout.fragment_search_food, 114);
    layoutIds.put(R.layout.fragment_search_package, 115);
    layoutIds.put(R.layout.fragment_search_shoping_list_kitchen, 116);
    layoutIds.put(R.layout.fragment_send_phone_number, 117);
    layoutIds.put(R.layout.fragment_send_problem, 118);
    layoutIds.put(R.layout.fragment_setting_main, 119);
    layoutIds.put(R.layout.fragment_share_post, 120);
    layoutIds.put(R.layout.fragment_support_faq, 121);
    layoutIds.put(R.layout.fragment_tribune_add_post_capture_camera, 122);
    layoutIds.put(R.layout.fragment_tribune_add_post_crop2, 123);
    layoutIds.put(R.layout.fragment_tribune_user_privacy, 124);
    layoutIds.put(R.layout.fragment_update_weight, 125);
    layoutIds.put(R.layout.fragment_user_info, 126);
    layoutIds.put(R.layout.fragment_user_referrer, 127);
    layoutIds.put(R.layout.fragment_user_sex, 128);
    // Id 129 and id 130 are separate layouts with separate resource ids. Only 130 has folder
    // variants; 129 accepts one tag.
    layoutIds.put(R.layout.fragment_verify_code, 129);
    // Like 99, id 130 stands for seven folder variants. getDataBinderGroup3 picks a distinct
    // binding class for each of them from the tag prefix.
    layoutIds.put(R.layout.fragment_verify_code2, 130);
    layoutIds.put(R.layout.fragment_water_detail, 131);
    layoutIds.put(R.layout.fragment_water_list, 132);
    layoutIds.put(R.layout.fragment_weight, 133);
    layoutIds.put(R.layout.fragment_weight_detail, 134);
    layoutIds.put(R.layout.fragment_weight_list, 135);
    layoutIds.put(R.layout.generate_diet_view, 136);
    layoutIds.put(R.layout.grocery_search_item, 137);
    layoutIds.put(R.layout.home_members_fragment, 138);
    layoutIds.put(R.layout.home_tab_kitchen_onboarding_a, 139);
    layoutIds.put(R.layout.home_tab_kitchen_onboarding_b, 140);
    layoutIds.put(R.layout.ingredient_items, 141);
    layoutIds.put(R.layout.intro_items_layout, 142);
    layoutIds.put(R.layout.item_activity_log, 143);
    layoutIds.put(R.layout.item_calorie, 144);
    layoutIds.put(R.layout.item_calorie_week, 145);
    layoutIds.put(R.layout.item_change_plan_package, 146);
    layoutIds.put(R.layout.item_change_plan_package_2, 147);
    layoutIds.put(R.layout.item_day_calorie, 148);
    layoutIds.put(R.layout.item_diet_calendar_day, 149);
    // Id 150 ends the third block: (150 - 1) / 50 = 2, so it is still answered by
    // getDataBinderGroup3.
    layoutIds.put(R.layout.item_diet_calendar_month, 150);
    // Id 151 gives (151 - 1) / 50 = 3, so ids 151 to 200 go to getDataBinderGroup4.
    layoutIds.put(R.layout.item_diet_package, 151);
    layoutIds.put(R.layout.item_diet_package_child, 152);
    layoutIds.put(R.layout.item_diet_type_category, 153);
    layoutIds.put(R.layout.item_faq_category, 154);
    layoutIds.put(R.layout.item_faq_footer, 155);
    layoutIds.put(R.layout.item_faq_question, 156);
    layoutIds.put(R.layout.item_faq_sub_category, 157);
    layoutIds.put(R.layout.item_food_calorie, 158);
    layoutIds.put(R.layout.item_food_fact, 159);
    layoutIds.put(R.layout.item_food_fact_nux, 160);
    layoutIds.put(R.layout.item_gallery_preview, 161);
    layoutIds.put(R.layout.item_home_member, 162);
    layoutIds.put(R.layout.item_instruction, 163);
    layoutIds.put(R.layout.item_landing, 164);
    layoutIds.put(R.layout.item_meal, 165);
    layoutIds.put(R.layout.item_meal_calorie, 166);
    layoutIds.put(R.layout.item_most_sales_search, 167);
    layoutIds.put(R.layout.item_personal_food, 168);
    layoutIds.put(R.layout.item_personal_food_ratio, 169);
    layoutIds.put(R.layout.item_personal_package, 170);
    layoutIds.put(R.layout.item_personal_package_food_fact, 171);
    layoutIds.put(R.layout.item_problem_list, 172);
    layoutIds.put(R.layout.item_recently_exercises, 173);
    layoutIds.put(R.layout.item_recently_food, 174);
    layoutIds.put(R.layout.item_recently_package, 175);
    layoutIds.put(R.layout.item_recipe, 176);
    layoutIds.put(R.layout.item_recipe_basket_food, 177);
    layoutIds.put(R.layout.item_recipe_bookmark, 178);
    layoutIds.put(R.layout.item_recipe_category, 179);
    layoutIds.put(R.layout.item_recipe_category_nux, 180);
    layoutIds.put(R.layout.item_recipe_food_unit, 181);
    layoutIds.put(R.layout.item_recipe_horizontal, 182);
    layoutIds.put(R.layout.item_recipe_horizontal_320, 183);
    layoutIds.put(R.layout.item_recipe_horizontal_nux, 184);
    layoutIds.put(R.layout.item_recipe_staggered, 185);
    layoutIds.put(R.layout.item_recipe_tags, 186);
    layoutIds.put(R.layout.item_search_food, 187);
    layoutIds.put(R.layout.item_select_meal, 188);
    layoutIds.put(R.layout.item_shop, 189);
    layoutIds.put(R.layout.item_shop_b, 190);
    layoutIds.put(R.layout.item_shop_c, 191);
    layoutIds.put(R.layout.item_shop_discount, 192);
    layoutIds.put(R.layout.item_shop_discount_b, 193);
    layoutIds.put(R.layout.item_shop_discount_c, 194);
    layoutIds.put(R.layout.item_shop_discount_e, 195);
    layoutIds.put(R.layout.item_shop_discount_f, 196);
    layoutIds.put(R.layout.item_shop_e, 197);
    layoutIds.put(R.layout.item_shop_f, 198);
    layoutIds.put(R.layout.item_shop_promotion, 199);
    // Id 200 gives 199 / 50 = 3, so it is the last case of getDataBinderGroup4.
    layoutIds.put(R.layout.item_shop_promotion_b, 200);
    // Id 201 gives 200 / 50 = 4 and opens the final block, ids 201 to 240, handled by
    // getDataBinderGroup5.
    layoutIds.put(R.layout.item_shop_promotion_c, 201);
    layoutIds.put(R.layout.item_shop_promotion_e, 202);
    layoutIds.put(R.layout.item_shop_promotion_f, 203);
    layoutIds.put(R.layout.item_unit, 204);
    layoutIds.put(R.layout.item_user_referrer, 205);
    layoutIds.put(R.layout.item_water_list, 206);
    layoutIds.put(R.layout.item_water_week, 207);
    layoutIds.put(R.layout.item_weight_list, 208);
    layoutIds.put(R.layout.item_weight_week, 209);
    layoutIds.put(R.layout.kitchen_list_item, 210);
    layoutIds.put(R.layout.lottie_error_view, 211);
    layoutIds.put(R.layout.meal_item_layout, 212);
    layoutIds.put(R.layout.personal_package_fragment, 213);
    layoutIds.put(R.layout.recipe_book_fragment, 214);
    layoutIds.put(R.layout.recipe_cooking_fragment, 215);
    layoutIds.put(R.layout.recipe_cooking_last_step_fragment, 216);
    layoutIds.put(R.layout.recipe_cooking_steps_fragment, 217);
    layoutIds.put(R.layout.recipe_daily_suggest_view, 218);
    layoutIds.put(R.layout.recipe_detail2_fragment, 219);
    layoutIds.put(R.layout.recipe_detail_fragment3, 220);
    layoutIds.put(R.layout.recipe_home_fragment, 221);
    layoutIds.put(R.layout.recipe_item, 222);
    layoutIds.put(R.layout.recipes_by_tag_fragment, 223);
    layoutIds.put(R.layout.scale_view, 224);
    layoutIds.put(R.layout.shop_detail_items, 225);
    layoutIds.put(R.layout.shop_list_skeleton, 226);
    layoutIds.put(R.layout.shop_row_detail, 227);
    layoutIds.put(R.layout.shop_row_discount, 228);
    layoutIds.put(R.layout.shop_row_promotion, 229);
    layoutIds.put(R.layout.shopping_list_fragment, 230);
    layoutIds.put(R.layout.shopping_list_header, 231);
    layoutIds.put(R.layout.shopping_list_item, 232);
    layoutIds.put(R.layout.skeleton_shop, 233);
    layoutIds.put(R.layout.skeleton_view_home_members, 234);
    layoutIds.put(R.layout.skeleton_view_recipe_search_nux, 235);
    layoutIds.put(R.layout.skleton_recipe_detail, 236);
    layoutIds.put(R.layout.snackbar_cutom_view, 237);
    layoutIds.put(R.layout.support_bottom_sheet, 238);
    layoutIds.put(R.layout.view_home_members, 239);
    // Id 240 is the highest value, and 239 / 50 = 4. An entry numbered 251 or more would give
    // groupIndex 5, which no branch in getDataBinder handles, so it would reach the final return
    // null. An entry from 241 to 250 would reach getDataBinderGroup5 but would also need a case
    // there.
    layoutIds.put(R.layout.view_recipe_search_nux, 240);
  }

  /**
   * Returns a new one-element list on every call, holding the data-binding library's base-adapters
   * mapper. That mapper is where the runtime can look for layout ids for which this class answers
   * null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the one mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the library mapper is created on each call rather than shared from a
    // field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Nothing in the app calls DataBindingUtil.bind(View) without a layout id; 0 lets the next mapper answer.
  @Override
  public int getLayoutId(String tag) {
    // The tag argument is not examined, so every input, including null, gives 0.
    return 0;
  }

  // Nothing in the app calls DataBindingUtil.convertBrIdToString; null lets the next mapper answer.
  @Override
  public String convertBrIdToString(int localId) {
    // The answer is null for every localId, whether valid or not.
    return null;
  }

  /**
   * Builds the binding for a single root view. The layout id is translated through layoutIds, the
   * view's tag is required to be non-null, and the local id is routed by its block of 50. For ids
   * not in the table the result is null. For known ids the result is either a new binding built
   * from component and view, or an exception when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. A layout that has no entry here therefore
    // yields 0, and the method goes straight to the final return null without touching the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Local ids start at 1, so any positive value means the layout belongs to this mapper. The tag
    // check that follows runs only for such layouts.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and passed along to the group methods. Each
      // expected value has the form folder/name_0, for example layout/activity_splash_0 for local
      // id 10.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error: a RuntimeException is thrown instead of
      // returning null. That failure reaches the caller directly rather than turning into an
      // absent binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 ids
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Integer division sorts the ids into blocks: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 =
      // 0, id 51 gives 50 / 50 = 1, and id 240 gives 239 / 50 = 4. Subtracting 1 first keeps each
      // multiple of 50 in the block it ends.
      if(groupIndex == 0) {
        // This switch holds cases 1 to 50, the same range groupIndex 0 admits, so for any table
        // value it never falls through.
        switch(localizedLayoutId) {
          // Each case compares the tag with the one string expected for its layout. String.equals
          // takes an Object, so a tag that is not a String simply fails the test and the case
          // throws instead of failing with a cast error.
          case  1: {
            if ("layout/activity_bookmarked_recipe_0".equals(tag)) {
              return new BookmarkedRecipeBinding(component, view);
            }
            // This throw is reached when the layout id is known but the tag names a different
            // layout or folder, for example a view inflated from one file but passed with another
            // file's id. The exception message comes from join, given fixed text and the received
            // tag.
            throw new IllegalArgumentException(join("The tag for activity_bookmarked_recipe is invalid. Received: ", tag));
          }
          // Binding class names do not follow layout names here: activity_create_personal_food
          // produces CreateZenveZoBinding2. The layout behind a given binding class can only be
          // read off these cases.
          case  2: {
            if ("layout/activity_create_personal_food_0".equals(tag)) {
              return new CreateZenveZoBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_create_personal_food is invalid. Received: ", tag));
          }
          // activity_food_log_chart, local id 3, builds MainTabsBinding, while
          // fragment_food_log_chart, local id 91, builds FoodLogChartBinding. A view from one
          // layout passed with the other layout's id fails the tag test and throws.
          case  3: {
            if ("layout/activity_food_log_chart_0".equals(tag)) {
              return new MainTabsBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_food_log_chart is invalid. Received: ", tag));
          }
          // activity_main gets local id 4 only because of where the name falls alphabetically
          // among the activity_ layouts. The number has no other meaning in this class.
          case  4: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainNavigationBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_main is invalid. Received: ", tag));
          }
          case  5: {
            if ("layout/activity_meal_0".equals(tag)) {
              return new DietMealDetailBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_meal is invalid. Received: ", tag));
          }
          // Classes named RecipeDetailBinding-something are built by local ids 6, 52, 98, 109 and
          // 220. The numeric suffix on the class name bears no relation to the local id.
          case  6: {
            if ("layout/activity_recipe_detail_0".equals(tag)) {
              return new RecipeDetailBinding3(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_recipe_detail is invalid. Received: ", tag));
          }
          case  7: {
            if ("layout/activity_referrer_0".equals(tag)) {
              return new ContainerBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_referrer is invalid. Received: ", tag));
          }
          // activity_shop builds ShopBinding3 and activity_shop2 builds SubscriptionBinding4.
          // shop_list_skeleton, local id 226, builds ShopBinding, so similar class names can come
          // from far-apart blocks.
          case  8: {
            if ("layout/activity_shop_0".equals(tag)) {
              return new ShopBinding3(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_shop is invalid. Received: ", tag));
          }
          case  9: {
            if ("layout/activity_shop2_0".equals(tag)) {
              return new SubscriptionBinding4(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_shop2 is invalid. Received: ", tag));
          }
          // Like every other single-variant case, this accepts only the plain layout/ prefix. A
          // tag carrying a folder qualifier for activity_splash would throw below.
          case  10: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new SplashBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  11: {
            if ("layout/add_food_view_0".equals(tag)) {
              return new AddViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException(join("The tag for add_food_view is invalid. Received: ", tag));
          }
          // Local ids 12 and 13 return CalendarDayBinding and CalendarDayBinding2 for the two
          // add_personal_ view layouts. A third class of that family, CalendarDayBinding3, comes
          // from id 68, diet_navigator_date_view.
          case  12: {
            if ("layout/add_personal_food_view_0".equals(tag)) {
              return new CalendarDayBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for add_personal_food_view is invalid. Received: ", tag));
          }
          case  13: {
            if ("layout/add_personal_package_view_0".equals(tag)) {
              return new CalendarDayBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for add_personal_package_view is invalid. Received: ", tag));
          }
          case  14: {
            if ("layout/bottom_sheet_add_activity_log_0".equals(tag)) {
              return new AddActivityLogBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_activity_log is invalid. Received: ", tag));
          }
          case  15: {
            if ("layout/bottom_sheet_add_food_0".equals(tag)) {
              return new SelectFoodBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_food is invalid. Received: ", tag));
          }
          case  16: {
            if ("layout/bottom_sheet_add_food_kitchen_shopping_0".equals(tag)) {
              return new AddFoodBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_food_kitchen_shopping is invalid. Received: ", tag));
          }
          case  17: {
            if ("layout/bottom_sheet_add_personal_package_0".equals(tag)) {
              return new AddObnoLiaBottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_personal_package is invalid. Received: ", tag));
          }
          case  18: {
            if ("layout/bottom_sheet_add_personal_package_diary_0".equals(tag)) {
              return new MealPlanDayBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_personal_package_diary is invalid. Received: ", tag));
          }
          case  19: {
            if ("layout/bottom_sheet_add_recipe_food_to_shopping_list_0".equals(tag)) {
              return new AddToShoppingListBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_recipe_food_to_shopping_list is invalid. Received: ", tag));
          }
          case  20: {
            if ("layout/bottom_sheet_add_to_kitchen_0".equals(tag)) {
              return new KitchenTransferBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_add_to_kitchen is invalid. Received: ", tag));
          }
          case  21: {
            if ("layout/bottom_sheet_change_package_0".equals(tag)) {
              return new SearchTabBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_change_package is invalid. Received: ", tag));
          }
          // bottom_sheet_comment builds ReportProblemBinding2, while fragment_send_problem, local
          // id 118, builds ReportProblemBinding. These are two different layouts, each checked
          // against its own tag.
          case  22: {
            if ("layout/bottom_sheet_comment_0".equals(tag)) {
              return new ReportProblemBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_comment is invalid. Received: ", tag));
          }
          // The tag must match the layout file name character for character, because String.equals
          // is case-sensitive and exact. A renamed file would get a new tag and would fail here
          // unless this string were changed to match.
          case  23: {
            if ("layout/bottom_sheet_creaate_personal_food_unit_ratio_0".equals(tag)) {
              return new CreateZenveZoUnitRatioBindingImpl(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_creaate_personal_food_unit_ratio is invalid. Received: ", tag));
          }
          case  24: {
            if ("layout/bottom_sheet_delete_food_0".equals(tag)) {
              return new BottomSheetDeleteFoodBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_delete_food is invalid. Received: ", tag));
          }
          case  25: {
            if ("layout/bottom_sheet_delete_kitchen_and_shoppinglist_item_0".equals(tag)) {
              return new DeleteDialogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_delete_kitchen_and_shoppinglist_item is invalid. Received: ", tag));
          }
          case  26: {
            if ("layout/bottom_sheet_diet_calendar_0".equals(tag)) {
              return new WeekBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_diet_calendar is invalid. Received: ", tag));
          }
          case  27: {
            if ("layout/bottom_sheet_edit_activity_log_0".equals(tag)) {
              return new EditActivityLogBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_activity_log is invalid. Received: ", tag));
          }
          case  28: {
            if ("layout/bottom_sheet_edit_food_log_0".equals(tag)) {
              return new EditFoodLogBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_food_log is invalid. Received: ", tag));
          }
          case  29: {
            if ("layout/bottom_sheet_edit_hourly_fasting_time_0".equals(tag)) {
              return new ChangeHourlyFastingTimeBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_hourly_fasting_time is invalid. Received: ", tag));
          }
          case  30: {
            if ("layout/bottom_sheet_edit_kitchen_and_shoppinglist_item_0".equals(tag)) {
              return new KitchenShoppingItemEditBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_kitchen_and_shoppinglist_item is invalid. Received: ", tag));
          }
          case  31: {
            if ("layout/bottom_sheet_edit_personal_package_food_0".equals(tag)) {
              return new ObnoLiaFoodBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_personal_package_food is invalid. Received: ", tag));
          }
          // The edit and add forms of the quick-add activity log are separate layouts, ids 32 and
          // 49. Each has its own binding class and tag.
          case  32: {
            if ("layout/bottom_sheet_edit_quick_add_activity_log_0".equals(tag)) {
              return new IxriLinEditBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_quick_add_activity_log is invalid. Received: ", tag));
          }
          case  33: {
            if ("layout/bottom_sheet_edit_quick_add_food_log_0".equals(tag)) {
              return new QuickAddFoodLogEditBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_quick_add_food_log is invalid. Received: ", tag));
          }
          case  34: {
            if ("layout/bottom_sheet_edit_shopping_list_0".equals(tag)) {
              return new AddFoodFormBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_edit_shopping_list is invalid. Received: ", tag));
          }
          case  35: {
            if ("layout/bottom_sheet_expire_date_0".equals(tag)) {
              return new ExpireDateFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_expire_date is invalid. Received: ", tag));
          }
          case  36: {
            if ("layout/bottom_sheet_feedback_0".equals(tag)) {
              return new FeedbackBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_feedback is invalid. Received: ", tag));
          }
          case  37: {
            if ("layout/bottom_sheet_food_units_0".equals(tag)) {
              return new ProgressRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_food_units is invalid. Received: ", tag));
          }
          case  38: {
            if ("layout/bottom_sheet_home_confirm_remove_member_0".equals(tag)) {
              return new RemoveMemberDialogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_confirm_remove_member is invalid. Received: ", tag));
          }
          case  39: {
            if ("layout/bottom_sheet_home_invite_0".equals(tag)) {
              return new ShareDialogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_invite is invalid. Received: ", tag));
          }
          case  40: {
            if ("layout/bottom_sheet_home_manage_invite_request_0".equals(tag)) {
              return new FenveVexRequestBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_manage_invite_request is invalid. Received: ", tag));
          }
          case  41: {
            if ("layout/bottom_sheet_home_members_0".equals(tag)) {
              return new HomeBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_members is invalid. Received: ", tag));
          }
          case  42: {
            if ("layout/bottom_sheet_home_remove_member_0".equals(tag)) {
              return new RemoveMemberSheetBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_remove_member is invalid. Received: ", tag));
          }
          case  43: {
            if ("layout/bottom_sheet_home_request_accept_confirm_0".equals(tag)) {
              return new FenveVexRequestsConfirmBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_home_request_accept_confirm is invalid. Received: ", tag));
          }
          case  44: {
            if ("layout/bottom_sheet_kitchen_expire_date_0".equals(tag)) {
              return new KitchenExpireDateBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_kitchen_expire_date is invalid. Received: ", tag));
          }
          case  45: {
            if ("layout/bottom_sheet_kitchen_shopping_quick_add_0".equals(tag)) {
              return new CommentEditBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_kitchen_shopping_quick_add is invalid. Received: ", tag));
          }
          case  46: {
            if ("layout/bottom_sheet_leave_home_0".equals(tag)) {
              return new HomeLeaveBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_leave_home is invalid. Received: ", tag));
          }
          case  47: {
            if ("layout/bottom_sheet_more_detail_0".equals(tag)) {
              return new FoodLogShareBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_more_detail is invalid. Received: ", tag));
          }
          case  48: {
            if ("layout/bottom_sheet_quick_add_0".equals(tag)) {
              return new FoodNameFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_quick_add is invalid. Received: ", tag));
          }
          case  49: {
            if ("layout/bottom_sheet_quick_add_activity_log_0".equals(tag)) {
              return new IxriLinBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_quick_add_activity_log is invalid. Received: ", tag));
          }
          // This is the last case of block 0. With local ids 1 to 50, every value in this block
          // reaches one of these fifty cases.
          case  50: {
            if ("layout/bottom_sheet_quick_add_food_log_0".equals(tag)) {
              return new QuickAddFoodLogBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_quick_add_food_log is invalid. Received: ", tag));
          }
        }
        // Java needs a return after the switch. For table values this line is reached only if the
        // table were given an id in 1 to 50 without a matching case.
        return null;
      }
      // Block 1 covers ids 51 to 100, which are still handled inline rather than by a helper
      // method.
      if(groupIndex == 1) {
        switch(localizedLayoutId) {
          // Local id 51 gives (51 - 1) / 50 = 1, the first case of this switch.
          case  51: {
            if ("layout/bottom_sheet_quick_add_grocery_0".equals(tag)) {
              return new QuickAddGroceryBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_quick_add_grocery is invalid. Received: ", tag));
          }
          // bottom_sheet_recipe builds RecipeDetailBinding, the class without a numeric suffix,
          // which is unrelated to the local id 6 that builds RecipeDetailBinding3.
          case  52: {
            if ("layout/bottom_sheet_recipe_0".equals(tag)) {
              return new RecipeDetailBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_recipe is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/bottom_sheet_recipe_edit_shopping_list_food_0".equals(tag)) {
              return new EditFoodBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_recipe_edit_shopping_list_food is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/bottom_sheet_recipe_food_units_0".equals(tag)) {
              return new HeaderRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_recipe_food_units is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/bottom_sheet_recipe_lock_0".equals(tag)) {
              // bottom_sheet_recipe_lock builds SubscriptionBinding2. The same family also comes
              // from ids 9, 107 and 225, each with a different suffix.
              return new SubscriptionBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_recipe_lock is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/bottom_sheet_select_grocery_food_0".equals(tag)) {
              return new SelectGroceryFoodBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_select_grocery_food is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/bottom_sheet_select_meal_0".equals(tag)) {
              return new FragmentSelectMealBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_select_meal is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/bottom_sheet_selected_package_detail_0".equals(tag)) {
              // bottom_sheet_selected_package_detail builds SuggestPackageBinding, and
              // item_change_plan_package, local id 146, builds SuggestPackageBinding2.
              return new SuggestPackageBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_selected_package_detail is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/bottom_sheet_set_unit_0".equals(tag)) {
              return new PortionUnitBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_set_unit is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/bottom_sheet_shop_discount_0".equals(tag)) {
              // bottom_sheet_shop_discount builds ShopDiscountBinding2. The item_shop_discount
              // layouts, ids 192 to 196, build unrelated discount and price classes.
              return new ShopDiscountBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_shop_discount is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/bottom_sheet_shop_gift_0".equals(tag)) {
              return new GiftCodeBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_shop_gift is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/bottom_sheet_shop_success_purchase_0".equals(tag)) {
              return new PurchaseSuccessDialogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for bottom_sheet_shop_success_purchase is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/cheat_day_view_new_0".equals(tag)) {
              return new ElviTiaBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for cheat_day_view_new is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/circle_calorie_view_0".equals(tag)) {
              return new CalorieProgressBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for circle_calorie_view is invalid. Received: ", tag));
          }
          case  65: {
            if ("layout/dialog_delete_shopping_list_item_0".equals(tag)) {
              return new DeleteConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for dialog_delete_shopping_list_item is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/diet_active_view_0".equals(tag)) {
              // diet_active_view, id 66, builds DaysLeftBinding and diet_remaining_view, id 71,
              // builds DaysLeftBinding2. The two share a name stem but not a tag.
              return new DaysLeftBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_active_view is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/diet_fasting_active_view_0".equals(tag)) {
              return new ProgressCardBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_fasting_active_view is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/diet_navigator_date_view_0".equals(tag)) {
              return new CalendarDayBinding3(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_navigator_date_view is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/diet_navigator_view_0".equals(tag)) {
              return new CounterBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_navigator_view is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/diet_package_with_consumed_view_0".equals(tag)) {
              return new DietPackageWithConsumedViewBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_package_with_consumed_view is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/diet_remaining_view_0".equals(tag)) {
              return new DaysLeftBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for diet_remaining_view is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/extercise_view_0".equals(tag)) {
              return new ActivityLevelBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for extercise_view is invalid. Received: ", tag));
          }
          case  73: {
            if ("layout/fasting_daily_view_0".equals(tag)) {
              return new DietDaysBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fasting_daily_view is invalid. Received: ", tag));
          }
          case  74: {
            if ("layout/fasting_hourly_view_0".equals(tag)) {
              return new DietPlanBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fasting_hourly_view is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/food_fact_view_0".equals(tag)) {
              return new TextInputBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for food_fact_view is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/food_package_view_0".equals(tag)) {
              return new TwoTextBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for food_package_view is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/fragment_active_diet_0".equals(tag)) {
              return new ActiveDietFastingBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_active_diet is invalid. Received: ", tag));
          }
          case  78: {
            if ("layout/fragment_before_after_0".equals(tag)) {
              return new BeforeAfterBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_before_after is invalid. Received: ", tag));
          }
          case  79: {
            if ("layout/fragment_before_after_crop_0".equals(tag)) {
              // fragment_before_after_crop builds CropImageBinding2, and
              // fragment_tribune_add_post_crop2, local id 123, builds CropImageBinding3.
              return new CropImageBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_before_after_crop is invalid. Received: ", tag));
          }
          case  80: {
            if ("layout/fragment_birthday_0".equals(tag)) {
              return new DatePickerRegistrationBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_birthday is invalid. Received: ", tag));
          }
          case  81: {
            if ("layout/fragment_calorie_detail_0".equals(tag)) {
              return new QuabeRixBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_calorie_detail is invalid. Received: ", tag));
          }
          case  82: {
            if ("layout/fragment_calorie_list_0".equals(tag)) {
              return new CalorieListFragmentBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_calorie_list is invalid. Received: ", tag));
          }
          case  83: {
            if ("layout/fragment_coach_0".equals(tag)) {
              return new DietFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_coach is invalid. Received: ", tag));
          }
          case  84: {
            if ("layout/fragment_create_package_0".equals(tag)) {
              return new CreateObnoLiaBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_create_package is invalid. Received: ", tag));
          }
          case  85: {
            if ("layout/fragment_diet_type_0".equals(tag)) {
              // fragment_diet_type, id 85, builds DietTypesBinding4 and
              // fragment_gd_diet_type_edit, id 92, builds DietTypesBinding2.
              return new DietTypesBinding4(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_diet_type is invalid. Received: ", tag));
          }
          case  86: {
            if ("layout/fragment_exercise_daily_log_main_0".equals(tag)) {
              return new ExerciseDailyLogBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_exercise_daily_log_main is invalid. Received: ", tag));
          }
          case  87: {
            if ("layout/fragment_faq_0".equals(tag)) {
              // fragment_faq builds FaqBinding2 and fragment_faq_questions, id 89, builds
              // FaqBinding3. The answer and search screens in between use their own classes.
              return new FaqBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_faq is invalid. Received: ", tag));
          }
          case  88: {
            if ("layout/fragment_faq_answer_0".equals(tag)) {
              return new FaqAnswerFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_faq_answer is invalid. Received: ", tag));
          }
          case  89: {
            if ("layout/fragment_faq_questions_0".equals(tag)) {
              return new FaqBinding3(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_faq_questions is invalid. Received: ", tag));
          }
          case  90: {
            if ("layout/fragment_faq_search_0".equals(tag)) {
              return new FaqSearchBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_faq_search is invalid. Received: ", tag));
          }
          case  91: {
            if ("layout/fragment_food_log_chart_0".equals(tag)) {
              return new FoodLogChartBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_food_log_chart is invalid. Received: ", tag));
          }
          case  92: {
            if ("layout/fragment_gd_diet_type_edit_0".equals(tag)) {
              return new DietTypesBinding2(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_gd_diet_type_edit is invalid. Received: ", tag));
          }
          case  93: {
            if ("layout/fragment_height_0".equals(tag)) {
              return new RegistrationHeightBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_height is invalid. Received: ", tag));
          }
          case  94: {
            if ("layout/fragment_image_result_0".equals(tag)) {
              return new PreviewImageResultFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_image_result is invalid. Received: ", tag));
          }
          case  95: {
            if ("layout/fragment_intro2_0".equals(tag)) {
              return new IntroFragmentBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_intro2 is invalid. Received: ", tag));
          }
          case  96: {
            if ("layout/fragment_kitchen_0".equals(tag)) {
              // fragment_kitchen builds KitchenShoppingBindingImpl, fragment_kitchen_shopping
              // builds KitchenShoppingBinding4, and shopping_list_fragment, id 230, builds
              // KitchenShoppingBinding2.
              return new KitchenShoppingBindingImpl(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_kitchen is invalid. Received: ", tag));
          }
          case  97: {
            if ("layout/fragment_kitchen_shopping_0".equals(tag)) {
              return new KitchenShoppingBinding4(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_kitchen_shopping is invalid. Received: ", tag));
          }
          case  98: {
            if ("layout/fragment_lock_0".equals(tag)) {
              return new RecipeDetailBinding4(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_lock is invalid. Received: ", tag));
          }
          // Local id 99 accepts seven tags, one for each layout folder: the default layout/ folder
          // and the sw300dp, sw330dp, sw370dp, sw420dp, sw480dp and sw600dp folders. The tag
          // records which folder's file was actually inflated, and each folder maps to its own
          // binding class.
          case  99: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginFragmentBinding2(component, view);
            }
            // A qualified folder carries its qualifier in the prefix, as in layout-sw370dp/. Every
            // test is an exact equals, so the order of these checks cannot change which binding is
            // built; it only changes how many comparisons run before a match.
            if ("layout-sw370dp/fragment_login_0".equals(tag)) {
              return new LoginFragmentBinding5(component, view);
            }
            if ("layout-sw480dp/fragment_login_0".equals(tag)) {
              return new LoginFragmentBinding6(component, view);
            }
            if ("layout-sw330dp/fragment_login_0".equals(tag)) {
              return new LoginFragmentBinding4(component, view);
            }
            if ("layout-sw600dp/fragment_login_0".equals(tag)) {
              return new FragmentLoginSw600dpBinding(component, view);
            }
            if ("layout-sw420dp/fragment_login_0".equals(tag)) {
              return new FragmentLoginSw420dpBinding(component, view);
            }
            if ("layout-sw300dp/fragment_login_0".equals(tag)) {
              return new LoginFragmentBinding3(component, view);
            }
            // A tag from a folder variant not listed above lands here even though the layout id
            // was found in the table, for example a width qualifier that appears in no case.
            throw new IllegalArgumentException(join("The tag for fragment_login is invalid. Received: ", tag));
          }
          // fragment_meal builds ReminderListBinding. The related class names ReminderBindingImpl
          // and ReminderBinding come from ids 125 and 212.
          case  100: {
            if ("layout/fragment_meal_0".equals(tag)) {
              return new ReminderListBinding(component, view);
            }
            throw new IllegalArgumentException(join("The tag for fragment_meal is invalid. Received: ", tag));
          }
        }
        // Java needs a return after the switch. Cases 51 to 100 cover every value groupIndex 1
        // admits.
        return null;
      }
      // Blocks 2 to 4 are handed to helper methods, so no single method carries more than 50
      // cases. The helper names run one ahead of groupIndex: index 2 goes to getDataBinderGroup3.
      if(groupIndex == 2) {
        // The tag already read and checked for null is passed on, so the helpers never call
        // view.getTag themselves and never see a null tag from this path.
        return getDataBinderGroup3(component, view, localizedLayoutId, tag);
      }
      if(groupIndex == 3) {
        // Index 3 covers ids 151 to 200.
        return getDataBinderGroup4(component, view, localizedLayoutId, tag);
      }
      if(groupIndex == 4) {
        // Index 4 covers ids 201 to 250, of which the table uses 201 to 240.
        return getDataBinderGroup5(component, view, localizedLayoutId, tag);
      }
    }
    // This return is reached when the layout id is not in layoutIds, because get returned 0. With
    // the table's largest value, 240, groupIndex never exceeds 4, so no known id arrives here.
    return null;
  }

  /**
   * This is the array form of the lookup. It returns null in every case: for a null or empty
   * array, for an unknown layout id, and for a known id whose first view has a tag. It throws only
   * when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The guard comes before views[0] is read, so a null or empty array gives null instead of an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table translation as the single-view form; a missing key again reads as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; any other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding, so even a known layout with a valid tag ends at this
    // null.
    return null;
  }

  /**
   * Handles local ids 101 to 150, the block getDataBinder sends for groupIndex 2, with the same
   * rule per case: an exact tag match builds the binding and any other tag throws. The method is
   * public, so it can also be called directly. An id outside 101 to 150 falls through the switch
   * to null rather than throwing, and a null tag throws from each case because equals returns
   * false.
   */
  public final ViewDataBinding getDataBinderGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101 gives (101 - 1) / 50 = 2, the first case reached through this method.
      case  101: {
        if ("layout/fragment_meal_detail_0".equals(tag)) {
          return new SharePostMealBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_meal_detail is invalid. Received: ", tag));
      }
      case  102: {
        if ("layout/fragment_meal_list_0".equals(tag)) {
          return new MealListBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_meal_list is invalid. Received: ", tag));
      }
      case  103: {
        if ("layout/fragment_personal_food_0".equals(tag)) {
          return new PersonalFoodsBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_personal_food is invalid. Received: ", tag));
      }
      case  104: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new TabsScreenBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_plan is invalid. Received: ", tag));
      }
      case  105: {
        if ("layout/fragment_problem_answer_0".equals(tag)) {
          return new DrataVikBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_problem_answer is invalid. Received: ", tag));
      }
      case  106: {
        if ("layout/fragment_problems_list_0".equals(tag)) {
          return new ProblemsListBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_problems_list is invalid. Received: ", tag));
      }
      // fragment_promotion builds SubscriptionBinding3, another member of the family built by ids
      // 9, 55 and 225.
      case  107: {
        if ("layout/fragment_promotion_0".equals(tag)) {
          return new SubscriptionBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_promotion is invalid. Received: ", tag));
      }
      case  108: {
        if ("layout/fragment_recently_package_0".equals(tag)) {
          return new RecentlyPackageBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_recently_package is invalid. Received: ", tag));
      }
      // fragment_recipe_detail builds RecipeDetailBinding6. Its neighbours in the family are ids
      // 6, 52, 98 and 220.
      case  109: {
        if ("layout/fragment_recipe_detail_0".equals(tag)) {
          return new RecipeDetailBinding6(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_recipe_detail is invalid. Received: ", tag));
      }
      case  110: {
        if ("layout/fragment_recipe_search_0".equals(tag)) {
          return new RecipeSearchBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_recipe_search is invalid. Received: ", tag));
      }
      case  111: {
        if ("layout/fragment_recipe_video_player_0".equals(tag)) {
          return new RecipeVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_recipe_video_player is invalid. Received: ", tag));
      }
      case  112: {
        if ("layout/fragment_referrer_0".equals(tag)) {
          return new ReferrerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_referrer is invalid. Received: ", tag));
      }
      case  113: {
        if ("layout/fragment_search_exersice_0".equals(tag)) {
          return new ExerciseSearchBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_search_exersice is invalid. Received: ", tag));
      }
      case  114: {
        if ("layout/fragment_search_food_0".equals(tag)) {
          return new SearchFoodBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_search_food is invalid. Received: ", tag));
      }
      case  115: {
        if ("layout/fragment_search_package_0".equals(tag)) {
          return new SearchPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_search_package is invalid. Received: ", tag));
      }
      case  116: {
        if ("layout/fragment_search_shoping_list_kitchen_0".equals(tag)) {
          return new SearchFoodForKitchenShoppingBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_search_shoping_list_kitchen is invalid. Received: ", tag));
      }
      // fragment_send_phone_number builds LoginFragmentBinding, the class without a suffix. The
      // seven fragment_login variants at id 99 build LoginFragmentBinding2 to 6 and two sw-named
      // classes instead.
      case  117: {
        if ("layout/fragment_send_phone_number_0".equals(tag)) {
          return new LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_send_phone_number is invalid. Received: ", tag));
      }
      case  118: {
        if ("layout/fragment_send_problem_0".equals(tag)) {
          return new ReportProblemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_send_problem is invalid. Received: ", tag));
      }
      case  119: {
        if ("layout/fragment_setting_main_0".equals(tag)) {
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_setting_main is invalid. Received: ", tag));
      }
      case  120: {
        if ("layout/fragment_share_post_0".equals(tag)) {
          return new SharePostFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_share_post is invalid. Received: ", tag));
      }
      case  121: {
        if ("layout/fragment_support_faq_0".equals(tag)) {
          return new FragmentSupportFaqBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_support_faq is invalid. Received: ", tag));
      }
      case  122: {
        if ("layout/fragment_tribune_add_post_capture_camera_0".equals(tag)) {
          return new CameraBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_tribune_add_post_capture_camera is invalid. Received: ", tag));
      }
      case  123: {
        if ("layout/fragment_tribune_add_post_crop2_0".equals(tag)) {
          return new CropImageBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_tribune_add_post_crop2 is invalid. Received: ", tag));
      }
      case  124: {
        if ("layout/fragment_tribune_user_privacy_0".equals(tag)) {
          return new PrivacyBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_tribune_user_privacy is invalid. Received: ", tag));
      }
      // fragment_update_weight builds ReminderBindingImpl. The weight screens at ids 133 to 135
      // build their own weight classes.
      case  125: {
        if ("layout/fragment_update_weight_0".equals(tag)) {
          return new ReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_update_weight is invalid. Received: ", tag));
      }
      case  126: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new NameFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_user_info is invalid. Received: ", tag));
      }
      case  127: {
        if ("layout/fragment_user_referrer_0".equals(tag)) {
          return new HeightRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_user_referrer is invalid. Received: ", tag));
      }
      case  128: {
        if ("layout/fragment_user_sex_0".equals(tag)) {
          return new FragmentUserSexBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_user_sex is invalid. Received: ", tag));
      }
      // fragment_verify_code has a single tag and builds VerifyCodeBinding6. The multi-folder
      // layout is fragment_verify_code2, on the next case.
      case  129: {
        if ("layout/fragment_verify_code_0".equals(tag)) {
          return new VerifyCodeBinding6(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_verify_code is invalid. Received: ", tag));
      }
      // Local id 130 accepts seven folder-qualified tags. The order of checks here differs from
      // case 99, but each test is exact, so the order has no effect on the result.
      case  130: {
        // The sw420dp folder builds VerifyCodeBinding4. The number in the class name does not
        // follow the width order of the folders.
        if ("layout-sw420dp/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBinding4(component, view);
        }
        // The default folder builds VerifyCodeBinding2. A device using no width-qualified variant
        // matches this string.
        if ("layout/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBinding2(component, view);
        }
        if ("layout-sw330dp/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBindingImpl2(component, view);
        }
        if ("layout-sw300dp/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBindingImpl(component, view);
        }
        if ("layout-sw480dp/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBinding5(component, view);
        }
        if ("layout-sw370dp/fragment_verify_code2_0".equals(tag)) {
          return new VerifyCodeBinding3(component, view);
        }
        if ("layout-sw600dp/fragment_verify_code2_0".equals(tag)) {
          return new FragmentVerifyCodeBindingImpl(component, view);
        }
        // The error fires when the layout id is 130 but the tag names none of the seven folders,
        // or names another layout entirely.
        throw new IllegalArgumentException(join("The tag for fragment_verify_code2 is invalid. Received: ", tag));
      }
      case  131: {
        if ("layout/fragment_water_detail_0".equals(tag)) {
          // fragment_water_detail builds ShareIxlaLorBinding and fragment_water_list builds
          // WaterListBinding2. The water item layouts at ids 206 and 207 use other classes.
          return new ShareIxlaLorBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_water_detail is invalid. Received: ", tag));
      }
      case  132: {
        if ("layout/fragment_water_list_0".equals(tag)) {
          return new WaterListBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_water_list is invalid. Received: ", tag));
      }
      case  133: {
        if ("layout/fragment_weight_0".equals(tag)) {
          return new UserWeightBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_weight is invalid. Received: ", tag));
      }
      case  134: {
        if ("layout/fragment_weight_detail_0".equals(tag)) {
          return new WeightDetailBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_weight_detail is invalid. Received: ", tag));
      }
      case  135: {
        if ("layout/fragment_weight_list_0".equals(tag)) {
          return new WeightListBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for fragment_weight_list is invalid. Received: ", tag));
      }
      // generate_diet_view builds ImageCardBindingImpl. Classes ending in Impl appear throughout
      // the table and are constructed the same way as the others, with component and view.
      case  136: {
        if ("layout/generate_diet_view_0".equals(tag)) {
          return new ImageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for generate_diet_view is invalid. Received: ", tag));
      }
      case  137: {
        if ("layout/grocery_search_item_0".equals(tag)) {
          return new FoodGroceryItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for grocery_search_item is invalid. Received: ", tag));
      }
      case  138: {
        if ("layout/home_members_fragment_0".equals(tag)) {
          return new HomeMembersBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for home_members_fragment is invalid. Received: ", tag));
      }
      case  139: {
        if ("layout/home_tab_kitchen_onboarding_a_0".equals(tag)) {
          return new HeaderCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for home_tab_kitchen_onboarding_a is invalid. Received: ", tag));
      }
      case  140: {
        if ("layout/home_tab_kitchen_onboarding_b_0".equals(tag)) {
          return new AddToKitchenBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for home_tab_kitchen_onboarding_b is invalid. Received: ", tag));
      }
      case  141: {
        if ("layout/ingredient_items_0".equals(tag)) {
          return new IngredientItemBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for ingredient_items is invalid. Received: ", tag));
      }
      case  142: {
        if ("layout/intro_items_layout_0".equals(tag)) {
          return new ImageTextBarrierBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for intro_items_layout is invalid. Received: ", tag));
      }
      // item_activity_log builds CalorieDashItemBindingImpl. The calorie item layouts at ids 144
      // and 148 build CalorieCountBinding and CalorieCountBinding2, and id 170 builds
      // CalorieCountItemBindingImpl.
      case  143: {
        if ("layout/item_activity_log_0".equals(tag)) {
          return new CalorieDashItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_activity_log is invalid. Received: ", tag));
      }
      case  144: {
        if ("layout/item_calorie_0".equals(tag)) {
          return new CalorieCountBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_calorie is invalid. Received: ", tag));
      }
      case  145: {
        if ("layout/item_calorie_week_0".equals(tag)) {
          return new MinMaxBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_calorie_week is invalid. Received: ", tag));
      }
      case  146: {
        if ("layout/item_change_plan_package_0".equals(tag)) {
          return new SuggestPackageBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_change_plan_package is invalid. Received: ", tag));
      }
      case  147: {
        if ("layout/item_change_plan_package_2_0".equals(tag)) {
          return new ArrowItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_change_plan_package_2 is invalid. Received: ", tag));
      }
      case  148: {
        if ("layout/item_day_calorie_0".equals(tag)) {
          return new CalorieCountBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_day_calorie is invalid. Received: ", tag));
      }
      // item_diet_calendar_day builds NuxStatusBinding and item_diet_calendar_month, the last case
      // of this method, builds ItemDietCalendarMonthBinding.
      case  149: {
        if ("layout/item_diet_calendar_day_0".equals(tag)) {
          return new NuxStatusBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_diet_calendar_day is invalid. Received: ", tag));
      }
      case  150: {
        if ("layout/item_diet_calendar_month_0".equals(tag)) {
          return new ItemDietCalendarMonthBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_diet_calendar_month is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 101 to 150. getDataBinder never passes such an id here, since
    // it computes groupIndex first.
    return null;
  }

  /**
   * Handles local ids 151 to 200 for groupIndex 3. A match builds the binding, a mismatched tag
   * throws IllegalArgumentException, and an id outside the range falls through to null. Because
   * the method is public and takes the tag as an argument, a direct caller can pass a tag that
   * never came from the view; the check only compares strings.
   */
  public final ViewDataBinding getDataBinderGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 151 gives 150 / 50 = 3, the first case of this block.
      case  151: {
        if ("layout/item_diet_package_0".equals(tag)) {
          return new ItemDietPackageBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_diet_package is invalid. Received: ", tag));
      }
      case  152: {
        if ("layout/item_diet_package_child_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_diet_package_child is invalid. Received: ", tag));
      }
      case  153: {
        if ("layout/item_diet_type_category_0".equals(tag)) {
          return new RecyclerHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_diet_type_category is invalid. Received: ", tag));
      }
      case  154: {
        // item_faq_category builds RecyclerTextBinding and item_faq_footer builds
        // CategoryItemBinding. The class names do not track the layout names, so a change to
        // either layout must be traced through this switch.
        if ("layout/item_faq_category_0".equals(tag)) {
          return new RecyclerTextBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_faq_category is invalid. Received: ", tag));
      }
      case  155: {
        if ("layout/item_faq_footer_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_faq_footer is invalid. Received: ", tag));
      }
      case  156: {
        // item_faq_question builds FaqItemBinding2, separate from the FAQ screen bindings
        // FaqBinding2 and FaqBinding3 at ids 87 and 89.
        if ("layout/item_faq_question_0".equals(tag)) {
          return new FaqItemBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_faq_question is invalid. Received: ", tag));
      }
      case  157: {
        if ("layout/item_faq_sub_category_0".equals(tag)) {
          return new ArrowNameDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_faq_sub_category is invalid. Received: ", tag));
      }
      case  158: {
        if ("layout/item_food_calorie_0".equals(tag)) {
          return new ArrowTextBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_food_calorie is invalid. Received: ", tag));
      }
      case  159: {
        if ("layout/item_food_fact_0".equals(tag)) {
          return new WrongCalorieBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_food_fact is invalid. Received: ", tag));
      }
      case  160: {
        if ("layout/item_food_fact_nux_0".equals(tag)) {
          return new TitledRowBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_food_fact_nux is invalid. Received: ", tag));
      }
      case  161: {
        if ("layout/item_gallery_preview_0".equals(tag)) {
          return new ImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_gallery_preview is invalid. Received: ", tag));
      }
      case  162: {
        if ("layout/item_home_member_0".equals(tag)) {
          return new AvatarCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_home_member is invalid. Received: ", tag));
      }
      case  163: {
        if ("layout/item_instruction_0".equals(tag)) {
          return new PriceTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_instruction is invalid. Received: ", tag));
      }
      case  164: {
        if ("layout/item_landing_0".equals(tag)) {
          return new StarsCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_landing is invalid. Received: ", tag));
      }
      case  165: {
        if ("layout/item_meal_0".equals(tag)) {
          return new VelneNexBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_meal is invalid. Received: ", tag));
      }
      case  166: {
        if ("layout/item_meal_calorie_0".equals(tag)) {
          return new EmojiCalorieBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_meal_calorie is invalid. Received: ", tag));
      }
      case  167: {
        if ("layout/item_most_sales_search_0".equals(tag)) {
          // item_most_sales_search builds RadioItemBinding2, and item_recipe_food_unit, local id
          // 181, builds RadioItemBinding.
          return new RadioItemBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_most_sales_search is invalid. Received: ", tag));
      }
      case  168: {
        if ("layout/item_personal_food_0".equals(tag)) {
          return new IconActionsBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_personal_food is invalid. Received: ", tag));
      }
      case  169: {
        if ("layout/item_personal_food_ratio_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_personal_food_ratio is invalid. Received: ", tag));
      }
      case  170: {
        if ("layout/item_personal_package_0".equals(tag)) {
          return new CalorieCountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_personal_package is invalid. Received: ", tag));
      }
      case  171: {
        if ("layout/item_personal_package_food_fact_0".equals(tag)) {
          return new TripleTextBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_personal_package_food_fact is invalid. Received: ", tag));
      }
      case  172: {
        if ("layout/item_problem_list_0".equals(tag)) {
          return new SupportTicketItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_problem_list is invalid. Received: ", tag));
      }
      case  173: {
        if ("layout/item_recently_exercises_0".equals(tag)) {
          return new DeletableItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recently_exercises is invalid. Received: ", tag));
      }
      case  174: {
        if ("layout/item_recently_food_0".equals(tag)) {
          return new ItemDeleteBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recently_food is invalid. Received: ", tag));
      }
      case  175: {
        if ("layout/item_recently_package_0".equals(tag)) {
          return new PackageItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recently_package is invalid. Received: ", tag));
      }
      case  176: {
        // item_recipe builds RecipeNuxItemBinding4. Other classes of the same family come from ids
        // 183, 184 and 218.
        if ("layout/item_recipe_0".equals(tag)) {
          return new RecipeNuxItemBinding4(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe is invalid. Received: ", tag));
      }
      case  177: {
        if ("layout/item_recipe_basket_food_0".equals(tag)) {
          return new FoodFactUnitBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_basket_food is invalid. Received: ", tag));
      }
      case  178: {
        if ("layout/item_recipe_bookmark_0".equals(tag)) {
          return new RecipeBookmarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_bookmark is invalid. Received: ", tag));
      }
      case  179: {
        if ("layout/item_recipe_category_0".equals(tag)) {
          return new HeaderRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_category is invalid. Received: ", tag));
      }
      case  180: {
        if ("layout/item_recipe_category_nux_0".equals(tag)) {
          return new RecyclerSectionBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_category_nux is invalid. Received: ", tag));
      }
      case  181: {
        if ("layout/item_recipe_food_unit_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_food_unit is invalid. Received: ", tag));
      }
      case  182: {
        if ("layout/item_recipe_horizontal_0".equals(tag)) {
          return new RecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_horizontal is invalid. Received: ", tag));
      }
      case  183: {
        // item_recipe_horizontal_320 has its own entry and tag. It is a separate layout file from
        // item_recipe_horizontal at id 182, not a folder variant sharing one id.
        if ("layout/item_recipe_horizontal_320_0".equals(tag)) {
          return new RecipeNuxItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_horizontal_320 is invalid. Received: ", tag));
      }
      case  184: {
        if ("layout/item_recipe_horizontal_nux_0".equals(tag)) {
          return new RecipeNuxItemBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_horizontal_nux is invalid. Received: ", tag));
      }
      case  185: {
        // item_recipe_staggered builds RecipeCardBinding2, and skleton_recipe_detail, local id
        // 236, builds RecipeCardBinding.
        if ("layout/item_recipe_staggered_0".equals(tag)) {
          return new RecipeCardBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_staggered is invalid. Received: ", tag));
      }
      case  186: {
        if ("layout/item_recipe_tags_0".equals(tag)) {
          return new FoodFactsItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_recipe_tags is invalid. Received: ", tag));
      }
      case  187: {
        if ("layout/item_search_food_0".equals(tag)) {
          return new ArrowToggleBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_search_food is invalid. Received: ", tag));
      }
      case  188: {
        if ("layout/item_select_meal_0".equals(tag)) {
          return new CheckableItemBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_select_meal is invalid. Received: ", tag));
      }
      // The item_shop layouts fill ids 189 to 203 and build discount, price and gift classes whose
      // names do not match the suffixes b, c, e and f of the layout names.
      case  189: {
        if ("layout/item_shop_0".equals(tag)) {
          return new DiscountCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop is invalid. Received: ", tag));
      }
      case  190: {
        if ("layout/item_shop_b_0".equals(tag)) {
          return new DiscountPriceBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_b is invalid. Received: ", tag));
      }
      case  191: {
        if ("layout/item_shop_c_0".equals(tag)) {
          return new DiscountBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_c is invalid. Received: ", tag));
      }
      // item_shop_discount builds DiscountCardBindingImpl, while plain item_shop, id 189, builds
      // DiscountCardBinding. Both tags must be kept distinct for the right class to be chosen.
      case  192: {
        if ("layout/item_shop_discount_0".equals(tag)) {
          return new DiscountCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_discount is invalid. Received: ", tag));
      }
      case  193: {
        if ("layout/item_shop_discount_b_0".equals(tag)) {
          return new DiscountPriceBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_discount_b is invalid. Received: ", tag));
      }
      case  194: {
        if ("layout/item_shop_discount_c_0".equals(tag)) {
          return new DiscountPriceBinding4(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_discount_c is invalid. Received: ", tag));
      }
      case  195: {
        if ("layout/item_shop_discount_e_0".equals(tag)) {
          return new ProductPriceBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_discount_e is invalid. Received: ", tag));
      }
      case  196: {
        if ("layout/item_shop_discount_f_0".equals(tag)) {
          return new GiftCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_discount_f is invalid. Received: ", tag));
      }
      case  197: {
        if ("layout/item_shop_e_0".equals(tag)) {
          return new PriceBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_e is invalid. Received: ", tag));
      }
      case  198: {
        if ("layout/item_shop_f_0".equals(tag)) {
          return new PriceBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_f is invalid. Received: ", tag));
      }
      case  199: {
        if ("layout/item_shop_promotion_0".equals(tag)) {
          return new DiscountItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_promotion is invalid. Received: ", tag));
      }
      // item_shop_promotion_b is id 200, the last case of this method. Its sibling
      // item_shop_promotion_c is id 201 in getDataBinderGroup5, because blocks are cut purely by
      // number, not by layout family.
      case  200: {
        if ("layout/item_shop_promotion_b_0".equals(tag)) {
          return new ProductPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_promotion_b is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Handles local ids 201 to 240 for groupIndex 4. The block could hold up to 250, but the table
   * stops at 240, so ids 241 to 250 would fall through to null. Each case follows the same
   * exact-tag rule as the other groups.
   */
  public final ViewDataBinding getDataBinderGroup5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 201 gives 200 / 50 = 4. It continues the item_shop_promotion layouts begun in
      // getDataBinderGroup4.
      case  201: {
        if ("layout/item_shop_promotion_c_0".equals(tag)) {
          return new ProductPriceBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_promotion_c is invalid. Received: ", tag));
      }
      case  202: {
        if ("layout/item_shop_promotion_e_0".equals(tag)) {
          return new DiscountPriceBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_promotion_e is invalid. Received: ", tag));
      }
      case  203: {
        if ("layout/item_shop_promotion_f_0".equals(tag)) {
          // item_shop_promotion_f builds GiftDiscountBinding, and item_shop_discount_f, id 196,
          // builds GiftCardBinding.
          return new GiftDiscountBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_shop_promotion_f is invalid. Received: ", tag));
      }
      case  204: {
        if ("layout/item_unit_0".equals(tag)) {
          return new TextRowBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_unit is invalid. Received: ", tag));
      }
      case  205: {
        if ("layout/item_user_referrer_0".equals(tag)) {
          return new ProfileAvatarBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_user_referrer is invalid. Received: ", tag));
      }
      case  206: {
        if ("layout/item_water_list_0".equals(tag)) {
          return new GlassCountBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_water_list is invalid. Received: ", tag));
      }
      case  207: {
        if ("layout/item_water_week_0".equals(tag)) {
          return new CounterItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_water_week is invalid. Received: ", tag));
      }
      case  208: {
        if ("layout/item_weight_list_0".equals(tag)) {
          // item_weight_list builds WeightBinding, item_weight_week builds DualValueBinding, and
          // scale_view, id 224, builds WeightItemBinding.
          return new WeightBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_weight_list is invalid. Received: ", tag));
      }
      case  209: {
        if ("layout/item_weight_week_0".equals(tag)) {
          return new DualValueBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for item_weight_week is invalid. Received: ", tag));
      }
      case  210: {
        if ("layout/kitchen_list_item_0".equals(tag)) {
          return new ExpireItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for kitchen_list_item is invalid. Received: ", tag));
      }
      case  211: {
        if ("layout/lottie_error_view_0".equals(tag)) {
          return new LottieErrorItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for lottie_error_view is invalid. Received: ", tag));
      }
      case  212: {
        if ("layout/meal_item_layout_0".equals(tag)) {
          // meal_item_layout builds ReminderBinding, the third reminder-named class after ids 100
          // and 125.
          return new ReminderBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for meal_item_layout is invalid. Received: ", tag));
      }
      case  213: {
        if ("layout/personal_package_fragment_0".equals(tag)) {
          return new ObnoLiaBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for personal_package_fragment is invalid. Received: ", tag));
      }
      case  214: {
        if ("layout/recipe_book_fragment_0".equals(tag)) {
          return new RecipeBookNuxBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_book_fragment is invalid. Received: ", tag));
      }
      case  215: {
        if ("layout/recipe_cooking_fragment_0".equals(tag)) {
          // The recipe cooking layouts, ids 215 to 217, build RecipeCookingStepsBinding,
          // RecipeCookingLastStepBinding2 and RecipeCookingStepsBinding3 respectively.
          return new RecipeCookingStepsBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_cooking_fragment is invalid. Received: ", tag));
      }
      case  216: {
        if ("layout/recipe_cooking_last_step_fragment_0".equals(tag)) {
          return new RecipeCookingLastStepBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_cooking_last_step_fragment is invalid. Received: ", tag));
      }
      case  217: {
        if ("layout/recipe_cooking_steps_fragment_0".equals(tag)) {
          return new RecipeCookingStepsBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_cooking_steps_fragment is invalid. Received: ", tag));
      }
      case  218: {
        if ("layout/recipe_daily_suggest_view_0".equals(tag)) {
          return new RecipeNuxItemBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_daily_suggest_view is invalid. Received: ", tag));
      }
      case  219: {
        // recipe_detail2_fragment, id 219, sorts before recipe_detail_fragment3, id 220, because
        // the character 2 comes before the underscore. It builds FoodDetailBinding, not a
        // RecipeDetailBinding class.
        if ("layout/recipe_detail2_fragment_0".equals(tag)) {
          return new FoodDetailBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_detail2_fragment is invalid. Received: ", tag));
      }
      case  220: {
        if ("layout/recipe_detail_fragment3_0".equals(tag)) {
          return new RecipeDetailBinding7(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_detail_fragment3 is invalid. Received: ", tag));
      }
      case  221: {
        if ("layout/recipe_home_fragment_0".equals(tag)) {
          // recipe_home_fragment builds HomeBinding3. bottom_sheet_home_members, id 41, builds
          // HomeBinding.
          return new HomeBinding3(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_home_fragment is invalid. Received: ", tag));
      }
      case  222: {
        if ("layout/recipe_item_0".equals(tag)) {
          return new LevelBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipe_item is invalid. Received: ", tag));
      }
      case  223: {
        if ("layout/recipes_by_tag_fragment_0".equals(tag)) {
          return new RecipesBySubCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for recipes_by_tag_fragment is invalid. Received: ", tag));
      }
      case  224: {
        if ("layout/scale_view_0".equals(tag)) {
          return new WeightItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for scale_view is invalid. Received: ", tag));
      }
      case  225: {
        if ("layout/shop_detail_items_0".equals(tag)) {
          return new SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shop_detail_items is invalid. Received: ", tag));
      }
      case  226: {
        // shop_list_skeleton builds ShopBinding, and skeleton_shop, id 233, builds
        // SkeletonBinding. The two skeleton layouts are told apart only by their tags.
        if ("layout/shop_list_skeleton_0".equals(tag)) {
          return new ShopBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shop_list_skeleton is invalid. Received: ", tag));
      }
      case  227: {
        if ("layout/shop_row_detail_0".equals(tag)) {
          return new ShopItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shop_row_detail is invalid. Received: ", tag));
      }
      case  228: {
        if ("layout/shop_row_discount_0".equals(tag)) {
          return new PurchaseCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shop_row_discount is invalid. Received: ", tag));
      }
      case  229: {
        if ("layout/shop_row_promotion_0".equals(tag)) {
          return new ShopPromotionBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shop_row_promotion is invalid. Received: ", tag));
      }
      case  230: {
        if ("layout/shopping_list_fragment_0".equals(tag)) {
          return new KitchenShoppingBinding2(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shopping_list_fragment is invalid. Received: ", tag));
      }
      case  231: {
        if ("layout/shopping_list_header_0".equals(tag)) {
          return new HeaderListBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shopping_list_header is invalid. Received: ", tag));
      }
      case  232: {
        if ("layout/shopping_list_item_0".equals(tag)) {
          return new ExpireDateUnitBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for shopping_list_item is invalid. Received: ", tag));
      }
      case  233: {
        if ("layout/skeleton_shop_0".equals(tag)) {
          return new SkeletonBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for skeleton_shop is invalid. Received: ", tag));
      }
      case  234: {
        // skeleton_view_home_members builds SearchBarBinding, and view_home_members, id 239,
        // builds MembersCountBinding. home_members_fragment, id 138, builds HomeMembersBinding.
        if ("layout/skeleton_view_home_members_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for skeleton_view_home_members is invalid. Received: ", tag));
      }
      case  235: {
        if ("layout/skeleton_view_recipe_search_nux_0".equals(tag)) {
          return new SearchItemBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for skeleton_view_recipe_search_nux is invalid. Received: ", tag));
      }
      case  236: {
        // The tag repeats the layout file name exactly as it is spelled, so this string has to
        // change whenever that file is renamed.
        if ("layout/skleton_recipe_detail_0".equals(tag)) {
          return new RecipeCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for skleton_recipe_detail is invalid. Received: ", tag));
      }
      case  237: {
        if ("layout/snackbar_cutom_view_0".equals(tag)) {
          return new MessageCardBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for snackbar_cutom_view is invalid. Received: ", tag));
      }
      case  238: {
        if ("layout/support_bottom_sheet_0".equals(tag)) {
          return new SupportBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for support_bottom_sheet is invalid. Received: ", tag));
      }
      case  239: {
        if ("layout/view_home_members_0".equals(tag)) {
          return new MembersCountBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for view_home_members is invalid. Received: ", tag));
      }
      case  240: {
        // Local id 240 is the last case in the table. A layout added after view_recipe_search_nux
        // in name order would need a new table entry, and the numbers of every later entry would
        // shift if the alphabetical numbering were kept.
        if ("layout/view_recipe_search_nux_0".equals(tag)) {
          return new RecipeSearchNuxBinding(component, view);
        }
        throw new IllegalArgumentException(join("The tag for view_recipe_search_nux is invalid. Received: ", tag));
      }
    }
    // Reached only for an id outside 201 to 240. getDataBinder does not send such ids here from
    // the current table.
    return null;
  }
}
