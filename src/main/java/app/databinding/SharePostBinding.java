/*
 * Abstract binding for a share-post screen: an image preview, a message input, a RecyclerView, a
 * progress bar and a bottom bar with a share icon and text, under an app bar and toolbar. The
 * constructor receives the views by position and keeps ten of them in final fields. Subclasses
 * implement setViewModel for the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostViewModel;
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText;

public abstract class SharePostBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Not final and not set here; null until assigned.
     */
    public SharePostViewModel mViewModel;
    public final ImageView postImage;
    public final PreventSoftKeyBoardEditText messageInput;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Taken from the single RelativeLayout argument.
     */
    public final RelativeLayout previewLayout;
    public final ImageView shareIcon;
    public final TextView shareText;

    /**
     * Position decides each field: contentLayout and bottomLayout are the third and fourth
     * ConstraintLayout arguments, postImage and shareIcon the first and second ImageView, and
     * titleText and shareText the first and second TextView. Reordering parameters would assign
     * the wrong views.
     */
    public SharePostBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout absentConstraintLayout, ConstraintLayout absentConstraintLayout2, AppBarLayout absentAppBarLayout, TextView absentTextView, CardView absentCardView, CardView absentCardView2, CardView absentCardView3, ConstraintLayout absentConstraintLayout3, ConstraintLayout absentConstraintLayout4, ImageView absentImageView, PreventSoftKeyBoardEditText absentPreventSoftKeyBoardEditText, CardView absentCardView4, CardView absentCardView5, ProgressBar absentProgressBar, RecyclerView absentRecyclerView, RelativeLayout absentRelativeLayout, ConstraintLayout absentConstraintLayout5, ImageView absentImageView2, TextView absentTextView2, TextView absentTextView3, TextView absentTextView4, TextView absentTextView5, TextView absentTextView6, TextView absentTextView7, TextView absentTextView8, TextView absentTextView9, Toolbar absentToolbar, CardView absentCardView6, CardView absentCardView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = absentTextView;
        this.contentLayout = absentConstraintLayout3;
        this.bottomLayout = absentConstraintLayout4;
        this.postImage = absentImageView;
        this.messageInput = absentPreventSoftKeyBoardEditText;
        this.progressBar = absentProgressBar;
        this.recyclerView = absentRecyclerView;
        this.previewLayout = absentRelativeLayout;
        this.shareIcon = absentImageView2;
        this.shareText = absentTextView2;
    }

    public abstract void setViewModel(SharePostViewModel viewModel);
}
