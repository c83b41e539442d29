/*
 * Abstract binding for a recipe's last cooking step. It keeps three step containers, one
 * description text and a view model, whose setter a concrete binding supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingLastStepViewModel;

public abstract class RecipeCookingLastStepBinding extends ViewDataBinding {
    public final TextView lastStepText;
    public RecipeCookingLastStepViewModel viewModel;
    public final RelativeLayout firstStepLayout;
    public final RelativeLayout secondStepLayout;
    public final RelativeLayout thirdStepLayout;

    public RecipeCookingLastStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView coBoldContentTextView
        , RelativeLayout constraintLayout
        , RelativeLayout constraintLayout3
        , RelativeLayout constraintLayout4
        , TextView coBoldContentTextView3
        , TextView coBoldContentTextView4
        , TextView descriptiontext31
        , TextView descriptiontext312
        , View fPushDropShadowBackgroundIncludelayoutIncludelayout
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        // Only four of the nine views passed in are stored. The three RelativeLayouts become the
        // first, second and third step layouts in argument order, and descriptiontext31 becomes
        // lastStepText.
        this.firstStepLayout = constraintLayout;
        this.secondStepLayout = constraintLayout3;
        this.thirdStepLayout = constraintLayout4;
        this.lastStepText = descriptiontext31;
    }

    public abstract void setViewModel(RecipeCookingLastStepViewModel viewModel);
}
