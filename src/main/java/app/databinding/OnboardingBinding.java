/*
 * Abstract binding for an onboarding layout. Its constructor receives seventeen views and keeps
 * only pageIcon as a field; the rest, including the RecyclerView and the page indicator, cannot be
 * reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;

public abstract class OnboardingBinding extends ViewDataBinding {

	public final ImageView pageIcon;

	public OnboardingBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatImageView arrowNextPCV
		, AppCompatImageView arrowUpPCV
		, TextView descText
		, PageIndicatorView indicator
		, AppCompatImageView onboardingImgPCV
		, AppCompatImageView pageDot
		, ImageView pageIcon
		, ConstraintLayout relativeWrapper
		, AppCompatImageView signInPCV
		, AppCompatImageView signUpPCV
		, TextView skipText
		, View sliderDivider
		, AppCompatImageView textArrowPCV
		, AppCompatImageView textArrowUpPCV
		, RecyclerView intro
		, ImageView closeImage
		, ImageView prevImage
		) {
		// The class declares no variable or view-model setter, so it carries views only and no
		// data.
		super(bindingComponent, root, localFieldCount);
		this.pageIcon = pageIcon;
	}
}
