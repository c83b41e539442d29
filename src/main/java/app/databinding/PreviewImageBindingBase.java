package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragmentViewModel;

/**
 * Base binding of fragment_image_result, the preview of a shared day picture: the photo, the meal
 * icon and the day's time, calorie, water, weight and meal texts, bound from the share view model
 * and the preview view model. The toolbar, frame and button views are accepted but not kept.
 */
public abstract class PreviewImageBindingBase extends ViewDataBinding {

    public final ImageView previewImage;
    public final ImageView mealIcon;
    public final TextView timeText;
    public final TextView calorieText;
    public final TextView waterText;
    public final TextView weightText;
    public final TextView mealText;
    public final TextView waterLabel;
    public final TextView weightLabel;

    @Nullable
    public ShareViewModel viewModel;
    @Nullable
    public PreviewImageResultFragmentViewModel previewModel;

    public PreviewImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, ImageView back, ImageView previewImage,
            ConstraintLayout cameraView, ImageView discard, ImageView mealIcon,
            ConstraintLayout frameContainer, LinearLayout linearLayoutMode, ImageView submit,
            TextView timeText, TextView calorieText, TextView waterText, TextView weightText,
            TextView mealText, TextView waterLabel, TextView weightLabel, ImageView waterMark) {
        super(bindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
        this.mealIcon = mealIcon;
        this.timeText = timeText;
        this.calorieText = calorieText;
        this.waterText = waterText;
        this.weightText = weightText;
        this.mealText = mealText;
        this.waterLabel = waterLabel;
        this.weightLabel = weightLabel;
    }

    public abstract void setViewModel(@Nullable ShareViewModel viewModel);

    public abstract void setPreviewModel(@Nullable PreviewImageResultFragmentViewModel previewModel);
}
