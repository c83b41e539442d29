/*
 * Edit text that catches the Back key before the input method handles it, letting a registered
 * listener react when Back is released.
 */
package ir.norrenix.diet.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

public class PreventSoftKeyBoardEditText extends EditText {

    public interface OnDismissKeyboardListener {
        void onDismissKeyboard(KeyEvent event);
    }


    public OnDismissKeyboardListener dismissListener;


    public PreventSoftKeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the key-up is consumed, even with no listener set; the key-down and every other
            // key go to the default handling.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (dismissListener != null) {
                    dismissListener.onDismissKeyboard(event);
                }
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }


    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setHandleDismissingKeyboard(OnDismissKeyboardListener dismissListener) {
        Log.d("TAG", "setHandleDismissingKeyboard: ");
        this.dismissListener = dismissListener;
    }
}
