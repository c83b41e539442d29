/*
 * Binds a water-share screen to two view models. A share view model supplies a preview bitmap for
 * the background, and a water view model supplies a selected glass count, a detail-visible flag
 * and an amount. Each LiveData has its own observer slot and dirty bit: slot 0 and bit 1 for the
 * bitmap, slot 1 and bit 2 for the count, slot 2 and bit 4 for the detail flag, slot 3 and bit 8
 * for the amount. executeBindings reads a value only when its own bit, its owning view-model bit
 * or the all-bit is set, then writes views under the same masks.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.water.ixlaLor.view.IxlaLorFragmentViewModel;
import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ShareIxlaLorBinding extends ShareWaterBinding {

    /**
     * Views with no expressions, mapped to slots 12 to 19; the expression-bound views take slots 0
     * to 11.
     */
    public static final SparseIntArray sViewsWithIds;

    // Pending rebind bits: 1 to 8 for the LiveData fields, 16 and 32 for the view models, 64 for all.
    public long dirtyFlags;

    public final TextView countText;

    public final View leftDivider;

    public final View rightDivider;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 12);
        sparseIntArray.put(R.id.discard, 13);
        sparseIntArray.put(R.id.submit, 14);
        sparseIntArray.put(R.id.frame_container, 15);
        sparseIntArray.put(R.id.txtWater, 16);
        sparseIntArray.put(R.id.overViewCenter, 17);
        sparseIntArray.put(R.id.txtWaterCamera, 18);
        sparseIntArray.put(R.id.waterMark, 19);
    }

    public ShareIxlaLorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private ShareIxlaLorBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 passed up is the number of LiveData observer slots; views are passed in the order
        // the parent constructor declares them, not in slot order.
        super(dataBindingComponent, view, 4, (AppBarLayout) bindings[12], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[13], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[17], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[18], (ImageView) bindings[19]);
        this.dirtyFlags = -1L;
        this.backgroundImage.setTag(null);
        this.waterLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These three views are held in this class's own fields rather than the parent's.
        TextView textView = (TextView) bindings[3];
        this.countText = textView;
        textView.setTag(null);
        View view2 = (View) bindings[6];
        this.leftDivider = view2;
        view2.setTag(null);
        View view3 = (View) bindings[7];
        this.rightDivider = view3;
        view3.setTag(null);
        this.amountLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.buttonsLayout.setTag(null);
        this.amountText.setTag(null);
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.ShareWaterBinding
    public void setWaterViewModel(IxlaLorFragmentViewModel ixlaLorFragmentViewModel) {
        this.mWaterViewModel = ixlaLorFragmentViewModel;
        // Bit 32 feeds the count, detail and amount reads (masks 98, 100, 104) but not the bitmap.
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        Bitmap bitmap;
        String str;
        String str2;
        Drawable drawable;
        Drawable drawable2;
        int i2;
        long j3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShareViewModel shareViewModel = this.mShareViewModel;
        IxlaLorFragmentViewModel ixlaLorFragmentViewModel = this.mWaterViewModel;
        int i = 0;
        // 81 is 64|16|1, so the bitmap is reread on a full rebind, a new share view model, or an
        // emission from its LiveData; with no view model the slot is unregistered and null goes to
        // the image adapter.
        if ((j & 81) != 0) {
            LiveData<Bitmap> liveData;
            if (shareViewModel != null) {
                liveData = shareViewModel.getPreviewBitmap();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                bitmap = liveData.getValue();
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // 110 is 64|32|8|4|2, any bit that feeds the count, detail or amount values; without one,
        // the else branch leaves every local null or 0.
        if ((j & 110) != 0) {
            if ((j & 98) != 0) {
                LiveData<Integer> liveData2;
                if (ixlaLorFragmentViewModel != null) {
                    liveData2 = ixlaLorFragmentViewModel.getSelectedMode();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                Integer integer;
                if (liveData2 != null) {
                    integer = liveData2.getValue();
                } else {
                    integer = null;
                }
                // 98 is 64|32|2. Both strings use the same glassCount format with the same
                // Integer, which is null when there is no view model or no value. Example: a value
                // of 3 gives both texts the same formatted string.
                str = this.titleText.getResources().getString(R.string.glassCount, integer);
                str2 = this.countText.getResources().getString(R.string.glassCount, integer);
            } else {
                str = null;
                str2 = null;
            }
            // 100 is 64|32|4; a null flag unboxes to false.
            if ((j & 100) != 0) {
                LiveData<Boolean> liveData3;
                if (ixlaLorFragmentViewModel != null) {
                    liveData3 = ixlaLorFragmentViewModel.getDetailVisible();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                boolean v = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
                if ((j & 100) != 0) {
                    long j2;
                    if (v) {
                        j |= 256 | 1024 | 4096;
                        j2 = 16384;
                    } else {
                        j |= 128 | 512 | 2048;
                        j2 = 8192;
                    }
                    j = j | j2;
                }
                // For v true, i6 = 8 and i stays 0, so the swap below leaves i = 8 (water layout
                // hidden) and i2 = 0 (buttons shown). For v false the water layout shows and the
                // buttons hide.
                int i6 = v ? 8 : 0;
                if (!v) {
                    i = 8;
                }
                Context context = this.controlsLayout.getContext();
                // The two backgrounds trade places: when the detail is visible, the controls
                // layout gets the bordered drawable and the amount layout the plain one, and the
                // reverse otherwise.
                if (v) {
                    drawable = AppCompatResources.getDrawable(context, R.drawable.view_background_light_blue_with_border_4dp);
                } else {
                    drawable = AppCompatResources.getDrawable(context, R.drawable.view_background_light_blue_4dp);
                }
                Context context2 = this.amountLayout.getContext();
                if (v) {
                    drawable2 = AppCompatResources.getDrawable(context2, R.drawable.view_background_light_blue_4dp);
                } else {
                    drawable2 = AppCompatResources.getDrawable(context2, R.drawable.view_background_light_blue_with_border_4dp);
                }
                i2 = i;
                i = i6;
            } else {
                drawable = null;
                drawable2 = null;
                i2 = 0;
            }
            // 104 is 64|32|8; a null amount unboxes to 0L, and that one long is later passed to
            // both the amount and unit texts.
            if ((j & 104) != 0) {
                LiveData<Long> liveData4;
                if (ixlaLorFragmentViewModel != null) {
                    liveData4 = ixlaLorFragmentViewModel.getWaterAmount();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(3, liveData4);
                j3 = ViewDataBinding.safeUnbox(liveData4 != null ? liveData4.getValue() : null);
            } else {
                j3 = 0;
            }
        } else {
            drawable = null;
            drawable2 = null;
            str = null;
            str2 = null;
            i2 = 0;
            j3 = 0;
        }
        // Each apply block uses the same mask as the read that produced its value, so a view is
        // only written with a freshly computed value.
        if ((j & 81) != 0) {
            ImageBindingAdapter.setBitmapOrClear(this.backgroundImage, bitmap);
        }
        if ((j & 100) != 0) {
            this.waterLayout.setVisibility(i);
            this.amountLayout.setBackground(drawable2);
            this.controlsLayout.setBackground(drawable);
            this.buttonsLayout.setVisibility(i2);
        }
        if ((j & 98) != 0) {
            TextViewBindingAdapter.setText(this.countText, str2);
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        // The three gradients depend on no variable, so they are set only on a full rebind (bit
        // 64): the first pass after construction and the pass after any invalidateAll.
        if ((j & 64) != 0) {
            ViewExtensions.setGradientBackground(this.leftDivider, "#03BCBCBC", "#405E5E5E", "#B35E5E5E");
            ViewExtensions.setGradientBackground(this.rightDivider, "#B35E5E5E", "#405E5E5E", "#03BCBCBC");
            ViewExtensions.setGradientBackground(this.buttonsLayout, "#81baff", null, "#1981ff");
        }
        if ((j & 104) != 0) {
            EditTextBindingAdapter.setTimeText(this.amountText, j3);
            EditTextBindingAdapter.setTimeText(this.unitText, j3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the observer slot; slots 0 to 3 set bits 1, 2, 4 and 8, but only for a whole-value
        // change (i2 == 0). Any other slot or field id returns false and schedules nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    LiveData liveData = (LiveData) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                LiveData liveData2 = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData3 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData previewLiveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding.ShareWaterBinding
    public void setShareViewModel(ShareViewModel shareViewModel) {
        this.mShareViewModel = shareViewModel;
        // Bit 16 is included only in the bitmap read (mask 81).
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 113 and 92 match the notifyPropertyChanged ids of the two setters; any other id
        // returns false.
        if (113 == variableId) {
            setWaterViewModel((IxlaLorFragmentViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((ShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
