/*
 * Binds a recipe detail layout with a bookmark icon, description, servings, preparation time,
 * calories, a placeholder image and a food-facts section, and wires three click listeners.
 * onFieldChange sets one dirty bit per observed slot, and invalidateAll sets the full-rebind bit.
 * executeBindings takes and clears the bits and updates only the views whose masks match. No
 * LiveData is passed in anywhere, so each slot is registered with null and each value comes from a
 * constant: servings formatted with a null argument, preparation time with zero, bookmark and
 * food-facts flags false, an empty description and null calories.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.BindingClickListener;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.ProgressView;

public class RecipeDetailBinding extends RecipeDetailBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Ids mapped to slots 10 to 25; slot 0 is the root ConstraintLayout and slots 1 to 9 are the
     * views found through binding tags.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.topView, 10);
        sViewIds.put(R.id.imageContainer, 11);
        sViewIds.put(R.id.containerImage, 12);
        sViewIds.put(R.id.addToShoppingList, 13);
        sViewIds.put(R.id.containerServing, 14);
        sViewIds.put(R.id.ingredientsHint, 15);
        sViewIds.put(R.id.ingredients, 16);
        sViewIds.put(R.id.space_1, 17);
        sViewIds.put(R.id.containerInstructions, 18);
        sViewIds.put(R.id.instructionsHint, 19);
        sViewIds.put(R.id.emoji, 20);
        sViewIds.put(R.id.recyclerViewInstructions, 21);
        sViewIds.put(R.id.space_2, 22);
        sViewIds.put(R.id.containerFoodFacts, 23);
        sViewIds.put(R.id.foodFactsHint, 24);
        sViewIds.put(R.id.recyclerViewFoodFacts, 25);
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor and attached only during a full rebind. Each carries a fixed
     * id and this binding as callback: 1 on the bookmark, 2 on the more button, 3 on the share
     * button.
     */
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener firstClickListener;

    public RecipeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the bindings array size: the root, nine tagged views and sixteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewIds));
    }

    private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed slots, 0 to 6, dispatched in onFieldChange.
        super(bindingComponent, root, 7
                , (ImageView) bindings[13]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[14]
                , (ImageView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (ProgressView) bindings[9]
                , (RecyclerView) bindings[25]
                , (RecyclerView) bindings[21]
                , (TextView) bindings[6]
                , (View) bindings[17]
                , (View) bindings[22]
                , (View) bindings[10]
                , (TextView) bindings[8]
        );
        this.bookmarkImage.setTag(null);
        this.descriptionText.setTag(null);
        this.placeholderImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shareButton.setTag(null);
        this.moreButton.setTag(null);
        this.prepareTimeText.setTag(null);
        this.foodFactsContainer.setTag(null);
        this.servingsText.setTag(null);
        this.caloriesText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, since the first pass attaches them.
        this.thirdClickListener = new BindingClickListener(this, 3);
        this.secondClickListener = new BindingClickListener(this, 2);
        this.firstClickListener = new BindingClickListener(this, 1);
        // Sets only 0x100, which every mask in executeBindings includes, so the first pass runs
        // every update.
        invalidateAll();
    }

    /**
     * Applies the dirty bindings to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear under the lock; bits set while the views are being updated remain for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int foodFactsVisibility = 0;
        String servingsString;
        Drawable bookmarkDrawable;
        String prepareTimeString;
        // Bits 0x1 to 0x40 belong to slots 0 to 6 in the order of the onChange handlers, and 0x100
        // is the full rebind. Each group mask pairs one slot bit with 0x180, and 0x1ff covers them
        // all.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                updateLiveDataRegistration(0, null);
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                updateLiveDataRegistration(1, null);
                // servingsString is built from R.string.forPersons with a single null format
                // argument.
                servingsString = this.servingsText.getResources().getString(R.string.forPersons, new Object[]{null});
            } else {
                servingsString = null;
            }
            long bookmarkDirty = dirtyFlags & 0x184L;
            if (bookmarkDirty != 0L) {
                updateLiveDataRegistration(2, null);
                // safeUnbox of null is false, so bookmarked is always false here and the
                // ic_bookmark drawable is chosen.
                boolean bookmarked = ViewDataBinding.safeUnbox((Boolean) null);
                if (bookmarkDirty != 0L) {
                    dirtyFlags |= bookmarked ? 4096L : 2048L;
                }
                bookmarkDrawable = AppCompatResources.getDrawable(this.bookmarkImage.getContext(),
                        bookmarked ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
            } else {
                bookmarkDrawable = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                updateLiveDataRegistration(3, null);
                // Preparation time is formatted with the integer 0.
                prepareTimeString = this.prepareTimeText.getResources().getString(R.string.prepareTime, Integer.valueOf(0));
            } else {
                prepareTimeString = null;
            }
            long foodFactsDirty = dirtyFlags & 0x190L;
            if (foodFactsDirty != 0L) {
                updateLiveDataRegistration(4, null);
                boolean hasFoodFacts = ViewDataBinding.safeUnbox((Boolean) null);
                if (foodFactsDirty != 0L) {
                    dirtyFlags |= hasFoodFacts ? 16384L : 8192L;
                }
                // hasFoodFacts is false, so the container gets 8 (View.GONE) whenever this group
                // is dirty; the initial 0 remains only when the group is clean, and then it is not
                // applied.
                if (!hasFoodFacts) {
                    foodFactsVisibility = 8;
                }
            }
            long descriptionDirty = dirtyFlags & 0x1a0L;
            if (descriptionDirty != 0L) {
                updateLiveDataRegistration(5, null);
                if (descriptionDirty != 0L) {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                updateLiveDataRegistration(6, null);
            }
        } else {
            servingsString = null;
            bookmarkDrawable = null;
            prepareTimeString = null;
        }
        long descriptionFlags = dirtyFlags & 0x1a0L;
        // description is the empty string when its group is dirty and null otherwise. It is
        // applied only in the first case, so each such pass clears the text view.
        String description = descriptionFlags != 0L ? "" : null;
        if ((dirtyFlags & 0x184L) != 0L) {
            this.bookmarkImage.setImageDrawable(bookmarkDrawable);
        }
        // Listeners do not depend on any observed value, so they are reattached only on a full
        // rebind, never on a slot change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.bookmarkImage.setOnClickListener(firstClickListener);
            this.shareButton.setOnClickListener(thirdClickListener);
            this.moreButton.setOnClickListener(secondClickListener);
        }
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ImageView placeholder = this.placeholderImage;
            // Passes the placeholder view twice, the empty-placeholder drawable id and null to
            // ImageBindings.loadImage, which decides what is shown.
            ImageBindings.loadImage(placeholder, R.drawable.ic_empty_placeholder, placeholder, null);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.prepareTimeText, prepareTimeString);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.foodFactsContainer.setVisibility(foodFactsVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.servingsText, servingsString);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // Calories text is set to null on each pass that matches 0x1c0.
            TextViewBindingAdapter.setText(this.caloriesText, null);
        }
    }

    /**
     * Click callback of the bound listeners; nothing is handled for this layout.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
    }

    /**
     * Marks the binding dirty when one of the observed fields changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls; only fieldId 0 sets a bit, and
        // a true result requests a rebind.
        switch(localFieldId) {
            case 0: {
                return onChangeImage((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeServings((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeBookmarked((LiveData) object, fieldId);
            }
            case 3: {
                return onChangePrepareTime((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeFoodFacts((LiveData) object, fieldId);
            }
            case 5: {
                return onChangeDescription((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeCalories((LiveData) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit: 0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in the
     * ones that follow.
     */
    private boolean onChangeImage(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServings(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarked(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepareTime(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFoodFacts(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalories(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 and drops pending slot bits; nothing is lost because every mask
                // already includes 0x100.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns whether any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any id and stores nothing, so callers see each variable as accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
