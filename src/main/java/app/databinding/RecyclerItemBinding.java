/*
 * Abstract binding for a titled list section. It keeps the RecyclerView of items and the title
 * text view, with headerTitle as a bindable string whose setter a concrete binding supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final RecyclerView itemsList;
    public final TextView titleText;
    public String headerTitle;

    public RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView composeView2
        , AppCompatImageView imageView2
        , RecyclerView rvItems
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        // composeView2 becomes titleText and rvItems becomes itemsList; the image view parameter
        // is not kept.
        this.titleText = composeView2;
        this.itemsList = rvItems;
    }

    public abstract void setHeaderTitle(String headerTitle);
}
