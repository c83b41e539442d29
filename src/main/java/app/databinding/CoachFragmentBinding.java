/*
 * Holds typed references to the coach screen's widgets and to the bindings of its included card
 * layouts, so callers reach them without view lookups. The constructor hands the root view and the
 * observed-field count to ViewDataBinding, then stores each widget and nested binding in a public
 * final field. A concrete subclass must supply setViewModel, the one abstract member declared
 * here.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachFragmentBinding extends ViewDataBinding {

	@Nullable
	public ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel viewModel;
	@NonNull
	public final CalorieCardBinding coachHeader;
	@NonNull
	public final android.widget.ImageView avatarImage;
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final EmojiTextBinding dietCard;
	@NonNull
	public final CircularProgressIndicatorBinding exerciseCard;
	@NonNull
	public final ValueCardBinding foodCard;
	@NonNull
	public final ProgressCardBinding goalCard;
	@NonNull
	public final NuxCardBinding messageCard;
	@NonNull
	public final ClickableItemBinding nutritionCard;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3;
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout4;
	@NonNull
	public final ToggleCardBinding tipsCard;
	@NonNull
	public final android.view.View lineView;
	@NonNull
	public final ir.norrenix.diet.waterLog.view.AddWaterView addWaterView;

	/**
	 * Arguments are matched by position only, and several share a type (four ShimmerFrameLayouts,
	 * two TextViews), so a caller that swaps two of them still compiles but wires the wrong views.
	 */
	public CoachFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
		, CalorieCardBinding coachHeader, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.TextView appTitle, android.widget.ImageView avatarImage, android.widget.TextView titleText
		, EmojiTextBinding dietCard, CircularProgressIndicatorBinding exerciseCard, ValueCardBinding foodCard, ProgressCardBinding goalCard, NuxCardBinding messageCard, ClickableItemBinding nutritionCard
		, androidx.core.widget.NestedScrollView scroll, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout1
		, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout2, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout3, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout4
		, androidx.appcompat.widget.Toolbar appBar, android.widget.RelativeLayout topLayout, ToggleCardBinding tipsCard, android.view.View lineView, ir.norrenix.diet.waterLog.view.AddWaterView addWaterView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.coachHeader = coachHeader;
		this.avatarImage = (android.widget.ImageView) avatarImage;
		this.titleText = (android.widget.TextView) titleText;
		this.dietCard = dietCard;
		this.exerciseCard = exerciseCard;
		this.foodCard = foodCard;
		this.goalCard = goalCard;
		this.messageCard = messageCard;
		this.nutritionCard = nutritionCard;
		this.recyclerView = (androidx.recyclerview.widget.RecyclerView) recyclerView;
		this.shimmerLayout1 = (com.facebook.shimmer.ShimmerFrameLayout) shimmerLayout1;
		this.shimmerLayout2 = (com.facebook.shimmer.ShimmerFrameLayout) shimmerLayout2;
		this.shimmerLayout3 = (com.facebook.shimmer.ShimmerFrameLayout) shimmerLayout3;
		this.shimmerLayout4 = (com.facebook.shimmer.ShimmerFrameLayout) shimmerLayout4;
		this.tipsCard = tipsCard;
		this.lineView = (android.view.View) lineView;
		this.addWaterView = (ir.norrenix.diet.waterLog.view.AddWaterView) addWaterView;
	}

	/**
	 * Implemented by a subclass; the annotation allows null to be passed.
	 */
	public abstract void setViewModel(@Nullable ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel viewModel);
}
