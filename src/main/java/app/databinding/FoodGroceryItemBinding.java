/*
 * Binds a grocery row from a FoodGrocery object and a title string. executeBindings reads the
 * grocery's name and selected flag. The subtitle shows the name, or falls back to quickAdd when
 * the name is null; the radio button is checked, and the title is shown, only when the grocery is
 * selected. Bits: 0x1 is the grocery, 0x2 the title and 0x4 a full rebind; higher bits record
 * branch results within one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery;

public class FoodGroceryItemBinding extends GroceryBindingBase  {

    public FoodGroceryItemBinding(DataBindingComponent bindingComponent, View root) {
        // No view needs an id lookup here, so all four slots come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FoodGroceryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatRadioButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.radioButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so this flag alone rebinds every
                // view.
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
        FoodGrocery foodGrocery = mFoodGrocery;
        boolean foodGroceryNameJavaLangObjectNull = false;
        int titleTextVisibility = 0;
        String foodGroceryQuickAdd = null;
        String foodGroceryName = null;
        boolean foodGrocerySelected = false;
        String title = mTitle;
        Boolean foodGrocerySelectedJavaLangObjectNull = null;


        // A null grocery leaves the name null and selected false. The title is then hidden, the
        // radio button is unchecked, and the subtitle falls back to quickAdd, which is also null
        // in that case.
        if ((dirtyFlags & 0x5L) != 0) {

            if(foodGrocery != null) {
                // read foodGrocery.name
                foodGroceryName = foodGrocery.getName();
                // read foodGrocery.selected
                foodGrocerySelectedJavaLangObjectNull = foodGrocery.getSelected();
            }


            // read foodGrocery.name != null
            foodGroceryNameJavaLangObjectNull = (foodGroceryName) != (null);

            foodGrocerySelected = ViewDataBinding.safeUnbox(foodGrocerySelectedJavaLangObjectNull);
            if((dirtyFlags & 0x5L) != 0) {
                // 0x8 means the name is missing and gates the quickAdd read below; 0x10 marks a
                // name that is present.
                if(foodGroceryNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(foodGrocerySelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            titleTextVisibility = foodGrocerySelected ? View.VISIBLE : View.GONE;
        }
        // the quick add text is only needed when the grocery has no name
        if ((dirtyFlags & 0x8L) != 0) {
                if(foodGrocery != null) {
                    // read foodGrocery.quickAdd
                    foodGroceryQuickAdd = foodGrocery.getQuickAdd();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
            // Example: with a null name and a quickAdd value, the subtitle shows quickAdd. Once a
            // name exists, the subtitle shows the name and quickAdd is never read.
            TextViewBindingAdapter.setText(this.subtitleText, foodGroceryNameJavaLangObjectNull ? foodGroceryName : foodGroceryQuickAdd);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, foodGrocerySelected);
        }
        // Changing only the title (0x2) updates the title text but not its visibility, which
        // depends on the grocery's selected flag.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    /**
     * Sets 0x1 so the next pass reloads the name, selection and quickAdd from the new object. It
     * notifies with the id that setVariable maps back to this setter.
     */
    @Override
    public void setGrocery(FoodGrocery grocery) {
        this.mFoodGrocery = grocery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Unknown ids return false, which tells the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setGrocery((FoodGrocery) variable);
        } else if (110 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
