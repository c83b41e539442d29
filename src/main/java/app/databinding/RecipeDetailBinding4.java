/*
 * Binds a collapsing-toolbar detail layout of 23 views onto CollapsingToolbarBinding. The
 * constructor passes 22 views to the base, clears the tags on the CoordinatorLayout root and
 * backgroundImage, and schedules a full rebind. Dirty bits are 0x1 for a change of the LiveData in
 * slot 0 and 0x4 for a full rebind. Whenever any of the low three bits is set, executeBindings
 * empties slot 0 and calls ImageBindings.loadImage for backgroundImage with the
 * ic_empty_placeholder drawable. No variable is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

import ir.norrenix.diet.R;

public class RecipeDetailBinding4 extends CollapsingToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.recipeImageLayout, 4);
        sViewsWithIds.put(R.id.title_collapsing, 5);
        sViewsWithIds.put(R.id.buy_subscription, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.user_list, 9);
        sViewsWithIds.put(R.id.pageIndicatorView, 10);
        sViewsWithIds.put(R.id.water_money, 11);
        sViewsWithIds.put(R.id.water_base, 12);
        sViewsWithIds.put(R.id.tribune_money, 13);
        sViewsWithIds.put(R.id.tribune_base, 14);
        sViewsWithIds.put(R.id.personal_diet_money, 15);
        sViewsWithIds.put(R.id.personal_diet_base, 16);
        sViewsWithIds.put(R.id.add_food_money, 17);
        sViewsWithIds.put(R.id.add_food_base, 18);
        sViewsWithIds.put(R.id.search_money, 19);
        sViewsWithIds.put(R.id.search_base, 20);
        sViewsWithIds.put(R.id.viewGradient, 21);
        sViewsWithIds.put(R.id.submit, 22);
    }

    public long mDirtyFlags = -1L;

    public RecipeDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots: the root at 0, backgroundImage at tag 1 and every id in
        // sViewsWithIds at its listed slot. The casts below depend on these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private RecipeDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, is reserved for a LiveData registration.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[17]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (PageIndicatorView) bindings[10]
            , (CollapsingToolbarLayout) bindings[3]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[15]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[19]
            , (Button) bindings[22]
            , (TextView) bindings[5]
            , (Toolbar) bindings[7]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[13]
            , (RecyclerView) bindings[9]
            , (View) bindings[21]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // backgroundImage came from tagged slot 1, so its binding tag is cleared here like the
        // root's.
        this.backgroundImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, which makes the first pass load the placeholder.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarouselVisibile((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarouselVisibile(MutableLiveData ViewModelCarouselVisibile, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers the slot 0 change bit, bit 0x2 and the full-rebind bit, and any of them
        // triggers the image step.
        long imageFlags = dirtyFlags & 0x7L;
        if (imageFlags != 0) {
            // Passing null drops any LiveData listener held in slot 0.
            updateLiveDataRegistration(0, null);
        }
        if (imageFlags != 0) {
            ImageView recipeImage = this.backgroundImage;
            // ImageBindings.loadImage receives the view, the ic_empty_placeholder resource, the
            // view again and null.
            ImageBindings.loadImage(recipeImage, R.drawable.ic_empty_placeholder
                        , recipeImage, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
