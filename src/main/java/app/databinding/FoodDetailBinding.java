/*
 * Binds a food detail page laid out in a MotionLayout to the views declared by MotionPageBinding,
 * and records what needs redrawing in one bit field. The constructor finds every view through
 * mapBindings, checks that the included button layout has its required children, tags the root
 * with this binding and schedules a full bind. A change reported for one of the three LiveData
 * slots sets that slot's dirty bit through onFieldChange, and invalidateAll sets a bit that covers
 * everything. executeBindings takes and clears those bits under the lock, then updates only the
 * views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;
import androidx.viewbinding.ViewBindings;

public class FoodDetailBinding extends MotionPageBinding  {

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, here
     * slots 7 to 32; slots 0 to 6 hold the views mapBindings finds by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.setting, 8);
        sViewsWithIds.put(R.id.play, 9);
        sViewsWithIds.put(R.id.favorite, 10);
        sViewsWithIds.put(R.id.scrollLayout, 11);
        sViewsWithIds.put(R.id.baseLayout, 12);
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.foodNameLayout, 14);
        sViewsWithIds.put(R.id.favoriteTitle, 15);
        sViewsWithIds.put(R.id.detailLayout, 16);
        sViewsWithIds.put(R.id.rateLayout, 17);
        sViewsWithIds.put(R.id.rateImage, 18);
        sViewsWithIds.put(R.id.rate, 19);
        sViewsWithIds.put(R.id.timeLayout, 20);
        sViewsWithIds.put(R.id.timeImage, 21);
        sViewsWithIds.put(ir.dorravo.R.id.time, 22);
        sViewsWithIds.put(R.id.foodSummery, 23);
        sViewsWithIds.put(R.id.countLayout, 24);
        sViewsWithIds.put(R.id.foodCountText, 25);
        sViewsWithIds.put(R.id.minus, 26);
        sViewsWithIds.put(R.id.plus, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.buttonLayout, 30);
        sViewsWithIds.put(R.id.startCook, 31);
        sViewsWithIds.put(R.id.image, 32);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's invalidateAll then replaces it with the full-invalidate bit 0x10. Bits 0x1,
     * 0x2 and 0x4 mark changes in LiveData slots 0, 1 and 2.
     */
    public long mDirtyFlags = -1L;

    public FoodDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 33 must exceed the highest slot used, 32, or mapBindings has nowhere to
        // put the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private FoodDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots and matches the three cases in
        // onFieldChange. Each cast must match the view type at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 3, (ImageFilterView) bindings[7], (LinearLayout) bindings[12],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[30], (TextView) bindings[4],
                (ConstraintLayout) bindings[24], (LinearLayout) bindings[16], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[15], (TextView) bindings[25], (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[14], (AppCompatTextView) bindings[3], (TextView) bindings[23],
                (AppCompatImageView) bindings[32], (CardView) bindings[26], (MotionLayout) bindings[0],
                (CardView) bindings[9], (CardView) bindings[27], (TextView) bindings[19],
                (AppCompatImageView) bindings[18], (LinearLayout) bindings[17], (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[29], (NestedScrollView) bindings[11], (ImageFilterView) bindings[8],
                (AppCompatTextView) bindings[31], (TabLayout) bindings[28], (TextView) bindings[22],
                (AppCompatImageView) bindings[21], (LinearLayout) bindings[20], (LinearLayout) bindings[13]);
        // Clears the tag mapBindings used to find each bound view, so the view no longer carries a
        // binding tag.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        // the included button layout must contain both of its child views
        checkButtonLayout: {
            // A null slot 6 means the include is absent, and the check is skipped. missingId
            // tracks the first child not found: if image exists but startCook does not, the
            // message names startCook.
            if (bindings[6] != null) {
                View buttonLayoutView = (View) bindings[6];
                ConstraintLayout buttonLayout = (ConstraintLayout) buttonLayoutView;
                int missingId = R.id.image;
                if ((AppCompatImageView) ViewBindings.findChildViewById(buttonLayoutView, R.id.image) != null) {
                    missingId = R.id.startCook;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(buttonLayoutView, R.id.startCook) != null) {
                        break checkButtonLayout;
                    }
                }
                // Turns the numeric id into its resource name, so the exception text says which
                // child is missing.
                String resourceName = buttonLayoutView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.motionLayout.setTag(null);
        this.imageView.setTag(null);
        // Lets code that holds only the root view get this binding back through the dataBinding
        // tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so earlier partial bits are dropped; 0x10 alone matches every
        // mask in executeBindings.
        synchronized(this) {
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

    /**
     * No variable is stored here, and every id is answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeFatName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCarbsName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeFatName(MutableLiveData<String> fatName, int fieldId) {
        // Any other field id is ignored and returns false. A true result tells the framework that
        // this change needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProName(MutableLiveData<String> proName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarbsName(MutableLiveData<String> carbsName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the bind
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1f covers all five low bits. The masks 0x19, 0x1a and 0x1c each join one slot bit with
        // 0x10 and 0x8, so a full invalidate runs every branch while a single slot change runs
        // only its own.
        if ((dirtyFlags & 0x1fL) != 0) {
            if((dirtyFlags & 0x19L) != 0) {
                // Passing null drops any LiveData observed in slot 0, so its later changes no
                // longer reach onFieldChange.
                updateLiveDataRegistration(0, null);
            }
            if((dirtyFlags & 0x1aL) != 0) {
                updateLiveDataRegistration(1, null);
            }
            if((dirtyFlags & 0x1cL) != 0) {
                updateLiveDataRegistration(2, null);
            }
        }
        // Example: a change in slot 1 leaves 0x2, which matches 0x1a here but not 0x1c or 0x19, so
        // only the title view is rewritten, with null.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, null);
            TextViewBindingAdapter.setText(this.valueView, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageView imageView = this.imageView;
            // The placeholder drawable is resolved from the image view's own context and handed to
            // the project adapter together with a null source.
            ImageBindingAdapter.loadWithPlaceholder(imageView, null, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_empty_placeholder));
        }
    }
}
