/*
 * Abstract binding base for a layout with question and answer texts, an answer area, a date text
 * and several icons. It keeps nine of the views its constructor receives in public fields and
 * leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikViewModel;

public abstract class DrataVikBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final EmojiTextView questionText;

    public final ConstraintLayout answerContainer;

    public final TextView answerLabel;

    public final ImageView answerIcon;

    public final AppCompatImageView statusIcon;

    public final EmojiTextView answerBody;

    public final TextView dateText;

    public final AppCompatImageView actionIcon;

    /**
     * This class never writes the view model holder; setting it is left to the subclass's
     * setViewModel.
     */
    public DrataVikViewModel mViewModel;

    public DrataVikBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout answerView, EmojiTextView descriptionValue, ConstraintLayout imageLoadingView, TextView kitchenAndShopping, LinearLayout kitchenAndShoppingList, AppBarLayout notificationList, ImageView notificationListButton, TextView notificationListEmptyState, AppCompatImageView progressBar, EmojiTextView toDoTask, TextView toDoTaskAdd, LinearLayout toDoTaskList, TextView toDoTaskTitle, Toolbar toolbar, RelativeLayout toolbarWelcomeShare, AppCompatImageView toolbarWelcomeSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = answerView;
        this.questionText = descriptionValue;
        this.answerContainer = imageLoadingView;
        this.answerLabel = kitchenAndShopping;
        this.answerIcon = notificationListButton;
        this.statusIcon = progressBar;
        this.answerBody = toDoTask;
        this.dateText = toDoTaskAdd;
        this.actionIcon = toolbarWelcomeSubtitle;
    }

    public abstract void setViewModel(DrataVikViewModel viewModel);
}
