/*
 * Binds a selectable list row with an icon, two text views and a divider. The three setters each
 * store a value, set one dirty bit under the lock, notify the property id and request a rebind;
 * setVariable dispatches ids 30, 111 and 35 to them. executeBindings takes and clears the bits,
 * derives the icon's and divider's visibility, the icon's clickability and the title color from
 * selected, and sets each text view whose bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class SelectableItemBinding extends ActionItemBinding  {

    public long mDirtyFlags = -1L;

    public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view has an id without a binding expression, so no slot table is passed; the 5 slots
        // hold the tagged views 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: all three values arrive only through the setters.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[2]
        );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings (0xc, 0x9, 0xa), so the next pass
            // updates every bound view.
            mDirtyFlags = 0x8L;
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
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 30 is the id that setVariable maps back to setSubtitle; setTitle and setSelected pair
        // with 111 and 35 in the same way.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleJava_lang_StringSubtitle = mSubtitle;
        java.lang.String titleJava_lang_StringTitle = mTitle;
        int subtitleJava_lang_StringSubtitleTextViewAndroidColorBlueSubtitleTextViewAndroidColorPrimary_text = 0;
        boolean selectedJava_lang_Boolean = false;
        int subtitleAndroidVISIBLESubtitleAndroidGONE = 0;

        // 0xc is the selected bit (0x4) plus the full rebind (0x8); the subtitle and title bits
        // alone skip this work.
        if((dirtyFlags & 0xcL) != 0) {

                // A null selected unboxes to false, so the row is shown as unselected.
                selectedJava_lang_Boolean = ViewDataBinding.safeUnbox(mSelected);
                if((dirtyFlags & 0xcL) != 0) {
                    if(selectedJava_lang_Boolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: selected true gives VISIBLE and the blue text color, while false or
                // null gives GONE and primary_text.
                subtitleAndroidVISIBLESubtitleAndroidGONE = selectedJava_lang_Boolean ? View.VISIBLE : View.GONE;
                subtitleJava_lang_StringSubtitleTextViewAndroidColorBlueSubtitleTextViewAndroidColorPrimary_text = ViewDataBinding.getColorFromResource(this.titleView, selectedJava_lang_Boolean ? R.color.blue : R.color.primary_text);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Clickability follows selected, so whenever the icon is hidden it is also not
            // clickable.
            this.icon.setClickable(selectedJava_lang_Boolean);
            this.icon.setVisibility(subtitleAndroidVISIBLESubtitleAndroidGONE);
            this.titleView.setTextColor(subtitleJava_lang_StringSubtitleTextViewAndroidColorBlueSubtitleTextViewAndroidColorPrimary_text);
            this.divider.setVisibility(subtitleAndroidVISIBLESubtitleAndroidGONE);
        }
        // 0x9 is the subtitle bit plus the full rebind; 0xa below is the title bit plus the full
        // rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleJava_lang_StringSubtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleJava_lang_StringTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // flag mapping
    // flag 0 (0x1L): subtitle
    // flag 1 (0x2L): title
    // flag 2 (0x4L): selected

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setSubtitle((String) variable);
        } else if (111 == variableId) {
            setTitle((String) variable);
        } else if (35 == variableId) {
            setSelected((Boolean) variable);
        } else {
            // Ids other than the three handled here return false and leave the binding unchanged.
            return false;
        }
        return true;
    }
}
