/*
 * Binds a comment-editing form whose layout declares no variables. The constructor maps the
 * inflated views into the base class's fields. invalidateAll sets the setup bit 0x10.
 * executeBindings takes and clears the dirty mask under a lock, then updates only the views whose
 * bits are set. onFieldChange routes change callbacks for three LiveData slots (progress, input
 * text, title) to handlers that set bits 0x1, 0x2 and 0x4, so a change in any slot schedules a new
 * pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.CircularProgressButtonKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

import java.util.Objects;

public class CommentEditBinding extends BaseFormBinding {

    /**
     * Maps layout view ids to indices of the array mapBindings returns. The constructor casts each
     * index to the view type expected at that slot, so these numbers and those casts must agree.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the mask.
     */
    public long dirtyFlags = -1L;
    /**
     * Inverse-binding listener that executeBindings attaches to the edit text through
     * setTextWatcher. On each text change it reads the field's current string.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString((TextInputEditText) CommentEditBinding.this.btnSub);
            Objects.requireNonNull(CommentEditBinding.this);
        }
    };

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.editImage, 4);
        viewIds.put(R.id.close, 5);
        viewIds.put(R.id.spacer, 6);
        viewIds.put(R.id.relativeLayout, 7);
        viewIds.put(R.id.commentInputLayout, 8);
    }

    /**
     * Inflation entry point: mapBindings walks the root and collects nine views into an array,
     * which the private constructor unpacks.
     */
    public CommentEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    /**
     * Passes 3 as the local field count, matching the three slots handled in onFieldChange.
     * Clearing the view tags removes their binding markers. Storing this binding under
     * R.id.dataBinding lets the root view be mapped back to it.
     */
    private CommentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (TextInputLayout) bindings[8]
                , (ImageView) bindings[4]
                , (TextInputEditText) bindings[2]
                , (RelativeLayout) bindings[7]
                , (View) bindings[6]
                , (CircularProgressButton) bindings[3]
                , (TextView) bindings[1]
        );
        ((View) this.btnSub).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((View) this.btnMain).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by other callbacks while the
        // views are updated survive for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // no view model is bound here, so every observed value is null
        boolean progressIsZero = false;
        int progress;

        // 0x1f spans the three slot bits, 0x8 and the setup bit 0x10. If none of them is set, no
        // slot is re-registered and progress falls back to 0.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 selects the progress bit, 0x8 and the setup bit. Right after invalidateAll the
            // mask is 0x10, so this branch runs and registers slot 0 with a null source.
            long progressFlags = dirtyFlags & 0x19L;
            if (progressFlags != 0L) {
                updateLiveDataRegistration(0, null);
                progress = safeUnbox((Integer) null);
                if (progress == 0) {
                    progressIsZero = true;
                }
                if (progressFlags != 0L) {
                    // Bits 64 and 32 record which way the zero test went. Example: a null progress
                    // unboxes to 0, so bit 64 is set and progressIsZero is true.
                    dirtyFlags |= progressIsZero ? 64L : 32L;
                }
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                updateLiveDataRegistration(2, null);
            }
        } else {
            progress = 0;
        }

        // 0x1a is the input-text bit, 0x8 and the setup bit. The edit text is therefore written on
        // the first pass and whenever slot 1 reports a change.
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) this.btnSub, null);
        }
        // Only invalidateAll sets 0x10, so the text watcher is attached on the setup pass and not
        // on later field changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.btnSub, null, null, null, textChangeListener);
        }
        // The button is clickable only when progress is 0, and the same progress value is passed
        // to setButtonProgress.
        if ((dirtyFlags & 0x19L) != 0L) {
            ((CircularProgressButton) this.btnMain).setClickable(progressIsZero);
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.btnMain, progress);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }
    /**
     * Any bit left in the mask, including the initial all-ones value, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Each handler accepts only variableId 0. It sets its slot's bit and returns true. Any other
     * id leaves the mask alone and returns false, as do slot numbers outside 0 to 2.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((LiveData<Integer>) variable, variableId);
            case 1 :
                return onChangeViewModelInputText((MutableLiveData<String>) variable, variableId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData<String>) variable, variableId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(MutableLiveData<String> ViewModelInputText, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int variableId) {
        if (variableId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
