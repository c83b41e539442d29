/*
 * Binds a delete-confirmation dialog layout. A static table gives view ids fixed slots in the
 * array that mapBindings fills, the constructor passes those views to the parent and registers
 * this binding on the root, and then invalidateAll schedules a first full pass. All pending work
 * lives in mDirtyFlags, a bit set guarded by the instance lock: onFieldChange sets one bit per
 * observed source, and executeBindings takes and clears it, computes only the values whose bits
 * are set, then pushes them into the image, the texts and the progress button.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.CircularProgressButtonKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;
import androidx.appcompat.content.res.AppCompatResources;

public class DeleteDialogBinding extends BaseFormBinding  {

    /**
     * Slots for views that have an id but no binding expression; mapBindings puts each such view
     * at the index given here, after the tagged views held in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.close, 5);
        sViewsWithIds.put(ir.norrenix.diet.R.id.spacer, 6);
        sViewsWithIds.put(ir.norrenix.diet.R.id.relativeLayout, 7);
        sViewsWithIds.put(ir.norrenix.diet.R.id.remove, 8);
    }
    /**
     * Starting at -1 means every bit is set, so a binding is pending from the moment the object
     * exists; the constructor's invalidateAll then narrows this to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public DeleteDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the view array: slots 0 to 8, covering the five tagged views and the
        // four id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the ids 0, 1 and 2 that
        // executeBindings registers and onFieldChange handles; each cast fixes the view type held
        // in that slot.
        super(bindingComponent, root, 3
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (CircularProgressButton) bindings[8]
                , (View) bindings[6]
                , (CircularProgressButton) bindings[4]
                , (TextView) bindings[2]
        );
        ((ImageView) this.image).setTag(null);
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((CircularProgressButton) this.btnSub).setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        // Storing the binding as the root's tag lets later lookups from the view find this
        // instance instead of binding the layout again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every group mask in executeBindings (0x19, 0x1a, 0x1c), so the next
            // pass recomputes and sets every bound view; plain assignment drops any pending
            // per-source bits, since the full pass covers them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressStatusAndroidProgressPrimary50 = 0;
        java.lang.String deleteMessage = null;
        Drawable arrowDrawable = null;
        java.lang.String titleString;

        // 0x1f is the union of the three source bits and the full-rebind bit; when none are set,
        // all later view updates are skipped and only titleString needs a defined value.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is source 0 (0x1) plus the full rebind (0x10, 0x8 has no source here); this
            // group picks the subtitle string and loads the arrow drawable.
            if ((dirtyFlags & 0x19L) != 0) {

                    updateLiveDataRegistration(0, null);
                    boolean isKitchen = ViewDataBinding.safeUnbox((Boolean) null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(isKitchen) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    titleString = ((TextView) this.subtitleText).getResources().getString(isKitchen ? R.string.kitchen : R.string.shopping_list_title);
                    arrowDrawable = AppCompatResources.getDrawable(((ImageView) this.image).getContext(), ir.norrenix.diet.R.drawable.ic_24_light_arrow_feedback);
            }
            else {
                    arrowDrawable = null;
                    titleString = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    updateLiveDataRegistration(1, null);
                    boolean progressStatus = ViewDataBinding.safeUnbox((Boolean) null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(progressStatus) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // The button receives 50 when progressStatus is true and 0 otherwise.
                    progressStatusAndroidProgressPrimary50 = progressStatus ? 50 : 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    updateLiveDataRegistration(2, null);
                    deleteMessage = this.titleText.getResources().getString(R.string.are_you_sure_want_to_delete_this_item, new Object[]{null});
            }
        }
        else {
            titleString = null;
        }
        // Each view update is guarded by the same mask as the value it uses, so a pass triggered
        // only by source 2 (0x4) sets only titleText and leaves the image, subtitle and button as
        // they are.
        if ((dirtyFlags & 0x19L) != 0) {
            ((ImageView) this.image).setImageDrawable(arrowDrawable);
            TextViewBindingAdapter.setText((TextView) this.subtitleText, titleString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, deleteMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.btnSub, progressStatusAndroidProgressPrimary50);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId selects the source registered in executeBindings: 0 sets 0x1, 1 sets 0x2
        // and 2 sets 0x4; any other id returns false, so no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData nameData = (androidx.lifecycle.MutableLiveData) object;
                // Only fieldId 0, a change to the whole value, marks the binding dirty; any other
                // fieldId returns false and leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData<?> progressData = (LiveData<?>) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData kitchenData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    // flag mapping
    // flag 0 (0x1L): observed live data 0
    // flag 1 (0x2L): observed live data 1
    // flag 2 (0x4L): observed live data 2
    // flag 4 (0x10L): null

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
