/*
 * Fills a recipe bookmark card from the RecipeBookmark held in the inherited sixthView field.
 * executeBindings shows firstView only for a free item, loads the item's image path into
 * secondView and writes the food's name into thirdView. All three writes share the mask 0x3, so
 * any pass with bit 0x1 or 0x2 refreshes them together. setVariable stores nothing, so the item is
 * whatever sixthView holds when a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.bookmark.FoodBookmark;
import ir.norrenix.diet.recipe.data.remote.models.bookmark.RecipeBookmark;

public class RecipeBookmarkItemBindingImpl extends CommonViewBinding  {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
            // Only bookMark is located by id, at slot 4; slots 0 to 3 are the card, an image and
            // two texts passed to the superclass.
            viewIdMap.put(R.id.bookMark, 4);
    }
    public long mDirtyFlags = -1L;

    public RecipeBookmarkItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private RecipeBookmarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        ((TextView) this.firstView).setTag(null);
        ((ImageView) this.secondView).setTag(null);
        ((CardView) this.fifthView).setTag(null);
        ((TextView) this.thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so this schedules a refresh of all three views.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The cast throws ClassCastException if sixthView holds another type; null passes through
        // and is handled below.
        RecipeBookmark item = (RecipeBookmark) this.sixthView;
        int itemFreeViewGONE0 = 0;
        java.lang.String itemImagePath = null;
        boolean item2Free = false;
        java.lang.String item2FoodName = null;
        FoodBookmark item2Food = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the locals keep their defaults: free is false, so firstView goes
            // GONE, and the image path and the food name stay null.
            if (item != null) {
                // read item.imagePath
                itemImagePath = item.getImagePath();
                // read item.free
                item2Free = item.getFree();
                // read item.food
                item2Food = item.getFood();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(item2Free) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.free ? View.VISIBLE : View.GONE
                itemFreeViewGONE0 = ((item2Free) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A bookmark with no food leaves the name null.
            if (item2Food != null) {
                // read item.food.name
                item2FoodName = item2Food.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ((TextView) this.firstView).setVisibility(itemFreeViewGONE0);
            // secondView is passed ic_empty_placeholder and the image path, which may be null.
            ImageBindings.loadImage((ImageView) this.secondView, R.drawable.ic_empty_placeholder, (ImageView) this.secondView, itemImagePath);
            TextViewBindingAdapter.setText((TextView) this.thirdView, item2FoodName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
