/*
 * Binds a layout's views to a view model and keeps two icons in step with the model's
 * user-reaction string. The constructor locates every view once and asks for a first full bind.
 * After that, setViewModel, setVariable, a change in the observed reaction LiveData, or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object's lock, reads the reaction again and re-registers the
 * observer. It then shows the selected or plain dislike icon and the selected or plain like icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;

public class DrataVikBinding2 extends DrataVikBinding {

    /**
     * Maps layout view ids to their slots in the array that mapBindings fills. Slots 3 to 16 come
     * from here. Slots 0 to 2 hold the root and the two icon views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.toolbarRel, 5);
        viewIds.put(R.id.base_toolbar_title, 6);
        viewIds.put(R.id.back, 7);
        viewIds.put(R.id.questionDate, 8);
        viewIds.put(R.id.questionLayout, 9);
        viewIds.put(R.id.question, 10);
        viewIds.put(R.id.answerBase, 11);
        viewIds.put(R.id.answerDate, 12);
        viewIds.put(R.id.answerLayout, 13);
        viewIds.put(R.id.answer, 14);
        viewIds.put(R.id.Survey, 15);
        viewIds.put(R.id.survey_question, 16);
    }

    public DrataVikBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns 17 slots, one past the largest
        // index 16 in viewIds. The private constructor then hands each slot to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIds));
    }
    private DrataVikBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id 0 that onFieldChange and executeBindings use.
        // Each cast must match the view type found at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.emoji.widget.EmojiTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.emoji.widget.EmojiTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tags of the root and both icons are cleared once those views have been located.
        this.statusIcon.setTag(null);
        this.actionIcon.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be looked up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The first full bind is requested here, so the icons get drawables even if no view model
        // is ever set. With a null view model both plain icons are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone is enough, because executeBindings
                // treats any bit in 0x7 as a reason to recompute both icons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set. The bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pass that follows sees the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        // 113 is the same id setVariable accepts, so listeners of that property hear about the new
        // view model.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the reaction LiveData registered in executeBindings. Any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserReaction((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserReaction(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserReaction, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            // Only a whole-value change marks bit 0x1 and reports the change as handled.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserReaction = null;
        java.lang.String viewModelUserReactionGetValue = null;
        boolean viewModelUserReactionGetValueEqualsDislike = false;
        boolean viewModelUserReactionGetValueEqualsLike = false;
        ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikViewModel viewModel = mViewModel;

        // 0x7 covers the reaction bit 0x1, the view-model bit 0x2 and the full-rebind bit 0x4, and
        // any one of them recomputes both icons.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userReaction
                    viewModelUserReaction = viewModel.getUserReaction();
                }
                // viewModel.userReaction.getValue() != null
                boolean viewModelUserReactionJavaLangObjectNull = false;


                // Field 0 is registered again on every recompute so the observer follows the
                // LiveData of the current view model.
                updateLiveDataRegistration(0, viewModelUserReaction);


                if (viewModelUserReaction != null) {
                    // read viewModel.userReaction.getValue()
                    viewModelUserReactionGetValue = viewModelUserReaction.getValue();
                }


                // A null view model, LiveData or value leaves both the like and dislike flags
                // false, and that later picks both plain icons.
                viewModelUserReactionJavaLangObjectNull = (viewModelUserReactionGetValue) != (null);
                if (viewModelUserReactionJavaLangObjectNull) {


                    // Matching ignores case, so "Dislike" or "DISLIKE" selects the dislike state.
                    // Any other string, such as "neutral", leaves both flags false.
                    viewModelUserReactionGetValueEqualsDislike = viewModelUserReactionGetValue.equalsIgnoreCase("dislike");
                    viewModelUserReactionGetValueEqualsLike = viewModelUserReactionGetValue.equalsIgnoreCase("like");
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserReactionGetValueEqualsDislike) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserReactionGetValueEqualsLike) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        android.graphics.drawable.Drawable viewModelUserReactionGetValueEqualsDislikeStatusIconAndroidDrawableDrawableStatusIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_dislike_selectR_drawable_ic_dislike = null;
        android.graphics.drawable.Drawable viewModelUserReactionGetValueEqualsDislikeActionIconAndroidDrawableDrawableActionIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_like_selectR_drawable_ic_like = null;

        // Example: a value of "like" gives dislike false and like true, so statusIcon gets
        // ic_dislike and actionIcon gets ic_like_select. Each drawable is loaded with its own
        // view's context.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.userReaction.getValue().equalsIgnoreCase("dislike") ? DrawableLoader.load(statusIcon.getContext(), R.drawable.ic_dislike_select) : DrawableLoader.load(statusIcon.getContext(), R.drawable.ic_dislike)
                viewModelUserReactionGetValueEqualsDislikeStatusIconAndroidDrawableDrawableStatusIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_dislike_selectR_drawable_ic_dislike = ((viewModelUserReactionGetValueEqualsDislike) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike));
                // read viewModel.userReaction.getValue().equalsIgnoreCase("like") ? DrawableLoader.load(actionIcon.getContext(), R.drawable.ic_like_select) : DrawableLoader.load(actionIcon.getContext(), R.drawable.ic_like)
                viewModelUserReactionGetValueEqualsDislikeActionIconAndroidDrawableDrawableActionIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_like_selectR_drawable_ic_like = ((viewModelUserReactionGetValueEqualsLike) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like));
        }
        // Both icons are set together because they depend on the same mask and the same reaction
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.statusIcon.setImageDrawable(viewModelUserReactionGetValueEqualsDislikeStatusIconAndroidDrawableDrawableStatusIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_dislike_selectR_drawable_ic_dislike);
            this.actionIcon.setImageDrawable(viewModelUserReactionGetValueEqualsDislikeActionIconAndroidDrawableDrawableActionIconContextGetResourcesGetDrawableVectorUtilsContextGetDrawableIdR_drawable_ic_like_selectR_drawable_ic_like);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userReaction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.userReaction.getValue().equalsIgnoreCase("like") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like)
        flag 4 (0x10L): viewModel.userReaction.getValue().equalsIgnoreCase("like") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(actionIcon.getContext(), R.drawable.ic_like)
        flag 5 (0x20L): viewModel.userReaction.getValue().equalsIgnoreCase("dislike") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike)
        flag 6 (0x40L): viewModel.userReaction.getValue().equalsIgnoreCase("dislike") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_dislike)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is handled, and it goes through setViewModel so the dirty bit and rebind
        // follow. A non-null value of another type throws ClassCastException, and any other id
        // returns false.
        if (113 == variableId) {
            setViewModel((ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
