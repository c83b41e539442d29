/*
 * Abstract binding that keeps two of its seven passed views, the relative layout as container and
 * the last text view as messageView, and leaves setTitle to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

public abstract class EmojiTextBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView messageView;
    /**
     * Declared here but not assigned by this class, since setTitle is abstract.
     */
    public String title;

    public abstract void setTitle(String str);

    public EmojiTextBinding(Object obj, View view, int i, ImageView imageView, ProgressBar progressBar, TextView textView, EmojiTextView emojiTextView, ImageView imageView2, RelativeLayout relativeLayout, TextView textView2) {
        super(obj, view, i);
        this.container = relativeLayout;
        this.messageView = textView2;
    }
}
