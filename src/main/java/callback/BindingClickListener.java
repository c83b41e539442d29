package callback;

import android.view.View;

/**
 * The click listener that binding classes create for each onClick expression of their layout. It
 * hands the click to the binding together with the expression's id, and the binding's onClick
 * switches on that id.
 */
public final class BindingClickListener implements View.OnClickListener {

    /** Implemented by a binding class that has click expressions. */
    public interface ClickCallback {
        void onClick(int sourceId, View callbackView);
    }

    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackView) {
        mListener.onClick(mSourceId, callbackView);
    }
}
