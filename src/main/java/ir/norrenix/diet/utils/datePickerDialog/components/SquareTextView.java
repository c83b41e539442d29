/*
 * Checkable text view that measures square from its width. setChecked and toggle change the flag
 * and then refresh the drawable state, which reaches onCreateDrawableState to add state_checked
 * while the flag is true.
 */
package ir.norrenix.diet.utils.datePickerDialog.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView implements Checkable {

    /**
     * Writing this public field directly skips refreshDrawableState, so the drawables keep the old
     * state until something else triggers a refresh.
     */
    public boolean checked = false;
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public SquareTextView(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    public void toggle() {
        checked = !checked;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so that mergeDrawableStates has room for the single entry in
        // CHECKED_STATE_SET.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width spec is used for both axes, so the height follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }

}
