/*
 * Binds an FAQ answer screen to FaqAnswerViewModel: the question and answer LiveData become text,
 * and a liked-state string picks selected or plain like and dislike icons. setViewModel stores the
 * model, marks bit 0x8 and requests a rebind. executeBindings then reads each LiveData and
 * registers an observer for it in local slots 0 to 2, so later value changes come back through
 * onFieldChange, which marks bit 0x1, 0x2 or 0x4. invalidateAll sets 0x10, which every mask
 * includes, so a full pass refreshes all three.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.answer.FaqAnswerViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class FaqAnswerFragmentBinding extends FaqAnswerBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Dirty bits are 0x1 for the question, 0x2 for the answer, 0x4 for the liked state, 0x8 for
     * the view model and 0x10 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * The answer text view is kept here instead of being passed to the base class; it is slot 2,
     * found by its binding tag.
     */
    public final TextView fifthView;

    static {
        viewIndexes.put(R.id.appBarLayout, 5);
        viewIndexes.put(R.id.toolbar, 6);
        viewIndexes.put(R.id.toolbarRel, 7);
        viewIndexes.put(R.id.base_toolbar_title, 8);
        viewIndexes.put(R.id.back, 9);
        viewIndexes.put(R.id.divider_1, 10);
        viewIndexes.put(R.id.answer_block, 11);
        viewIndexes.put(R.id.divider_2, 12);
        viewIndexes.put(R.id.Survey, 13);
        viewIndexes.put(R.id.survey_question, 14);
        viewIndexes.put(R.id.divider_4, 15);
        viewIndexes.put(R.id.suggestion, 16);
    }

    public FaqAnswerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are 17 slots: the id table fills slots 5 to 16, and slots 0 to 4 come from binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    private FaqAnswerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves the three observer slots that updateLiveDataRegistration uses
        // below.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[11]
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[10]
                , (View) bindings[12]
                , (View) bindings[15]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
                , (Button) bindings[16]
                , (TextView) bindings[14]
                , (Toolbar) bindings[6]
                , (RelativeLayout) bindings[7]
                , (AppCompatImageView) bindings[4]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fifthView = (TextView) bindings[2];
        this.fifthView.setTag(null);
        this.backButton.setTag(null);
        this.questionText.setTag(null);
        this.shareButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local; a null model leaves both strings null and both
        // icons unselected.
        FaqAnswerViewModel viewModel = this.mViewModel;
        String ldQuestionText = null;
        String ldAnswerText = null;
        Drawable dislikeDrawable = null;
        Drawable likeDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 covers a question change, a new model and a full rebind; if only the
            // answer changes (0x2), this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelQuestionText = viewModel != null ? viewModel.getQuestionText() : null;
                // Registering in slot 0 moves observation to this LiveData, or drops it when the
                // LiveData is null; without this step, question updates would not trigger a
                // rebind.
                updateLiveDataRegistration(0, viewModelQuestionText);
                ldQuestionText = viewModelQuestionText != null ? viewModelQuestionText.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelAnswerText = viewModel != null ? viewModel.getAnswerText() : null;
                updateLiveDataRegistration(1, viewModelAnswerText);
                ldAnswerText = viewModelAnswerText != null ? viewModelAnswerText.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelLikedState = viewModel != null ? viewModel.getLikedState() : null;
                updateLiveDataRegistration(2, viewModelLikedState);
                String viewModelLikedStateGetValue = viewModelLikedState != null ? viewModelLikedState.getValue() : null;
                // The comparison is by string, so any value other than exactly "true" or "false",
                // including null, leaves both icons unselected.
                boolean ldLikedStateEqualsFalse = "false".equals(viewModelLikedStateGetValue);
                boolean ldLikedStateEqualsTrue = "true".equals(viewModelLikedStateGetValue);

                // Bits 0x20 to 0x100 set here record which branch was taken; they live only in the
                // local copy and are never stored back into mDirtyFlags.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ldLikedStateEqualsFalse) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ldLikedStateEqualsTrue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The selected dislike icon appears only for "false" and the selected like icon
                // only for "true"; the dislike icon goes to backButton and the like icon to
                // shareButton.
                dislikeDrawable = AppCompatResources.getDrawable(this.backButton.getContext(), ldLikedStateEqualsFalse ? R.drawable.ic_dislike_select : R.drawable.ic_dislike);
                likeDrawable = AppCompatResources.getDrawable(this.shareButton.getContext(), ldLikedStateEqualsTrue ? R.drawable.ic_like_select : R.drawable.ic_like);
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The answer text is written only when bit 0x2, 0x8 or 0x10 is dirty, so a
            // question-only change leaves it alone.
            TextViewBindingAdapter.setText(this.fifthView, ldAnswerText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.backButton.setImageDrawable(dislikeDrawable);
            this.shareButton.setImageDrawable(likeDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.questionText, ldQuestionText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes every mask (0x19, 0x1a and 0x1c), so all three LiveData are read
            // again and registered again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration; returning true makes
        // the library request a rebind, and an unknown slot returns false.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelQuestionText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAnswerText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLikedState((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestionText(MutableLiveData<String> viewModelQuestionText, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with field id 0; setting bit 0x1 makes the next pass read
            // only the question again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAnswerText(MutableLiveData<String> viewModelAnswerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLikedState(MutableLiveData<String> viewModelLikedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(FaqAnswerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 113 is the same id that setVariable routes to this method.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((FaqAnswerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
