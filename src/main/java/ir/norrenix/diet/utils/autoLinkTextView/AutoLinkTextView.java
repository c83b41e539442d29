package ir.norrenix.diet.utils.autoLinkTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import autolink.AutoLinkClickSpan;
import autolink.AutoLinkMovementMethod;
import autolink.AutoLinkSpec;
import autolink.OnAutoLinkClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that turns the hashtags and mentions of its text into clickable spans, for the
 * modes set in autoLinkModes. The modes, colours and listener must be set before the text: the
 * spans are made when the text is set. A tap calls the listener with the mode and the matched
 * text, '#' or '@' included.
 */
public class AutoLinkTextView extends AppCompatTextView {

    /** A hashtag may hold the zero-width non-joiner of Persian words. */
    private static final Pattern HASHTAG_PATTERN = Pattern.compile("#[\\p{L}\\p{N}_\\u200C]+");
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[\\p{L}\\p{N}_.]+");

    /** Colour of a link while it is pressed. */
    private static final int PRESSED_COLOR = Color.LTGRAY;

    /** Read by AutoLinkClickSpan at tap time. */
    public OnAutoLinkClickListener autoLinkClickListener;

    private AutoLinkMode[] autoLinkModes = new AutoLinkMode[0];

    private int hashtagModeColor = Color.RED;
    private int mentionModeColor = Color.RED;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoLinkOnClickListener(OnAutoLinkClickListener listener) {
        autoLinkClickListener = listener;
    }

    public AutoLinkMode[] getAutoLinkModes() {
        return autoLinkModes;
    }

    public void setAutoLinkModes(AutoLinkMode[] modes) {
        autoLinkModes = modes == null ? new AutoLinkMode[0] : modes;
    }

    public int getHashtagModeColor() {
        return hashtagModeColor;
    }

    public void setHashtagModeColor(int color) {
        hashtagModeColor = color;
    }

    public int getMentionModeColor() {
        return mentionModeColor;
    }

    public void setMentionModeColor(int color) {
        mentionModeColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called by the super constructor too, before the fields are set.
        if (text == null || autoLinkModes == null || autoLinkModes.length == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (AutoLinkMode mode : autoLinkModes) {
            Pattern pattern = mode == AutoLinkMode.MODE_HASHTAG ? HASHTAG_PATTERN : MENTION_PATTERN;
            int color = mode == AutoLinkMode.MODE_HASHTAG ? hashtagModeColor : mentionModeColor;
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                AutoLinkSpec spec = new AutoLinkSpec(matcher.start(), matcher.end(), matcher.group(), mode);
                spannable.setSpan(new AutoLinkClickSpan(this, color, PRESSED_COLOR, false, spec),
                        spec.start, spec.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannable, type);
        // The movement method routes taps to the spans and shows the pressed colour. Set after the
        // text: set before it, TextView sets the old, unspanned text again, and that comes back here.
        setMovementMethod(new AutoLinkMovementMethod());
    }
}
