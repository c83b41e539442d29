package ir.norrenix.diet.utils.circularProgressButton;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * A button whose progress value selects what it shows:
 * -2 unchosen (disableText, dimmed, still tappable: callers that mean it off turn it off themselves),
 * -1 error (errorText), 0 idle (idleText),
 * 1..99 working (a spinning circle instead of the text), 100 complete (completeText).
 * Without an idle text, going back to idle restores the text the button had when it left idle.
 * A state without its own text keeps the current one.
 */
public class CircularProgressButton extends AppCompatButton {

    public static final int DISABLED = -2;
    public static final int ERROR = -1;
    public static final int IDLE = 0;
    public static final int COMPLETE = 100;

    private CharSequence idleText;
    private CharSequence completeText;
    private CharSequence errorText;
    private CharSequence disableText;

    private int progress = IDLE;

    private CharSequence textBeforeState;

    private CircularProgressDrawable progressDrawable;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (this.progress == IDLE && progress != IDLE) {
            textBeforeState = getText();
        }
        this.progress = progress;
        if (isWorking()) {
            startSpinner();
        } else {
            stopSpinner();
        }
        // The caller decides whether the button is enabled or clickable, in every state.
        setAlpha(progress == DISABLED ? 0.5f : 1f);
        showStateText();
    }

    /**
     * Enters the working state: the spinning circle in place of the text.
     */
    public void startAnimation() {
        setProgress(50);
    }

    /**
     * Back to the idle state and its text.
     */
    public void morphBack() {
        setProgress(IDLE);
    }

    public void setIdleText(CharSequence text) {
        idleText = text;
        showStateText();
    }

    public void setCompleteText(CharSequence text) {
        completeText = text;
        showStateText();
    }

    public void setErrorText(CharSequence text) {
        errorText = text;
        showStateText();
    }

    public void setDisableText(CharSequence text) {
        disableText = text;
        showStateText();
    }

    private boolean isWorking() {
        return progress > IDLE && progress < COMPLETE;
    }

    private void showStateText() {
        CharSequence text;
        if (isWorking()) {
            text = "";
        } else if (progress == COMPLETE) {
            text = completeText;
        } else if (progress == ERROR) {
            text = errorText;
        } else if (progress == DISABLED) {
            text = disableText;
        } else {
            text = idleText != null ? idleText : textBeforeState;
        }
        // Working clears the text so only the circle shows; an unset state text keeps the current
        // one.
        if (text != null) {
            setText(text);
        }
    }

    private void startSpinner() {
        if (progressDrawable == null) {
            progressDrawable = new CircularProgressDrawable(getContext());
            progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
            progressDrawable.setColorSchemeColors(getCurrentTextColor());
            progressDrawable.setCallback(this);
        }
        if (!progressDrawable.isRunning()) {
            progressDrawable.start();
        }
        invalidate();
    }

    private void stopSpinner() {
        if (progressDrawable != null && progressDrawable.isRunning()) {
            progressDrawable.stop();
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == progressDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpinner();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isWorking() && progressDrawable != null) {
            // A square in the middle of the button, as high as the content area.
            int size = getHeight() - getPaddingTop() - getPaddingBottom();
            int left = (getWidth() - size) / 2;
            int top = getPaddingTop();
            progressDrawable.setBounds(left, top, left + size, top + size);
            progressDrawable.draw(canvas);
        }
    }
}
