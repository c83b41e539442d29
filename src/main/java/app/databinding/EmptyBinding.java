/*
 * Abstract binding base whose constructor passes the component, root view and index to
 * ViewDataBinding and keeps no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object component, View view, int index, View placeholder,
            CardView recyclerViewMain) {
        super(component, view, index);
    }
}
