/*
 * Binds a discount card layout whose two string variables, title and description, drive two
 * TextViews. Each setter stores its value in the superclass field, sets its own dirty bit (0x1 for
 * description, 0x2 for title), raises a property change and requests a rebind. executeBindings
 * takes and clears the flags under the lock. It then pushes only the texts whose bit, or the
 * full-refresh bit 0x4, is set. setVariable routes variable ids 105 and 81 to the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class DiscountCardBinding extends ItemShopBinding {

    public long dirtyFlags = -1;


    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        // Slots 0 to 2 have no map entry; they hold the card, description and title views, which
        // the constructor reads from bindings[0], [2] and [1].
        idMap.put(R.id.containerNoDiscount, 3);
        idMap.put(R.id.discountTitle, 4);
    }
    public DiscountCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
                null, idMap));
    }

    private DiscountCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root itself, bindings[0], is passed in as the card.
        super(bindingComponent, view, 0, (MaterialCardView) bindings[3], (TextView) bindings[4],
                (MaterialCardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.card.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 0x4 is the full-refresh bit, and both masks in executeBindings (0x5 and 0x6) include
            // it, so a full rebind sets both texts.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }



    @Override
    public void setDescription(String description) {
        // The value is stored before the bit is set, so the rebind reads the new text.
        this.descriptionValue = description;
        synchronized (this){
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String description = this.descriptionValue;
        java.lang.String discountTitle = this.titleValue;
        long descriptionJavaLangObjectNull = 0;

        // 0x5 is the description bit 0x1 plus 0x4. After only setTitle the flags are 0x2, and 0x2
        // & 0x5 is 0, so the description view is left alone.
        descriptionJavaLangObjectNull = (dirtyFlags & 0x5L) != 0 ? 1:0;

        // 0x6 is the title bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0){
            TextViewBindingAdapter.setText(this.title,discountTitle);
        }

        if (descriptionJavaLangObjectNull != 0){
            TextViewBindingAdapter.setText(this.description,description);
        }
    }

    @Override
    public void setTitle(String title) {
        this.titleValue = title;
        synchronized (this){
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a String makes the cast throw ClassCastException; any other id
        // returns false and changes nothing.
        if (105 == variableId) {
            setDescription((String) variable);
        } else if (81 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
