/*
 * Abstract binding base for an option card with a start card and an end card, each holding an
 * icon. It also holds six bindable values: selected, enabled, expanded, title, subtitle and
 * description. The setters are abstract, so storing values and updating the views is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class OptionCardBinding extends ViewDataBinding {
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final MaterialCardView cardEnd;
    public final MaterialCardView cardStart;
    /**
     * Nothing in this class assigns these value fields.
     */
    public Boolean mSelected;
    public Boolean mEnabled;
    public String mSubtitle;
    public String mTitle;
    public Boolean mExpanded;
    public String mDescription;

    public OptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconEnd
            , ImageView iconStart
            , MaterialCardView cardEnd
            , MaterialCardView cardStart
    ) {
        // The view references are final, so they stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.cardEnd = cardEnd;
        this.cardStart = cardStart;
    }

    public abstract void setSelected(Boolean Selected);

    public abstract void setEnabled(Boolean Enabled);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setTitle(String Title);

    public abstract void setExpanded(Boolean Expanded);

    public abstract void setDescription(String Description);
}
