/*
 * Tracks which link span a touch starts on so that span can be drawn pressed and selected. A click
 * is let through only if the finger stays on that span until the gesture ends.
 */
package autolink;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class AutoLinkMovementMethod extends LinkMovementMethod {

  public AutoLinkSpan pressedSpan;

  /**
   * Converts the touch point to layout coordinates by removing padding and adding scroll, for
   * example x 50, left padding 10, scrollX 0 gives 40. It then maps line and horizontal offset to
   * a character index and returns the first AutoLinkSpan covering it, or null.
   */
  public final AutoLinkSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {

    int x = (int) event.getX();
    int y = (int) event.getY();

    x -= widget.getTotalPaddingLeft();
    y -= widget.getTotalPaddingTop();

    x += widget.getScrollX();
    y += widget.getScrollY();

    Layout layout = widget.getLayout();
    int line = layout.getLineForVertical(y);
    int index = layout.getOffsetForHorizontal(line, x);

    AutoLinkSpan[] link = buffer.getSpans(index, index, AutoLinkSpan.class);
    return link.length > 0 ? link[0] : null;
  }

  @Override
  public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {

    switch (event.getAction()) {
      case (MotionEvent.ACTION_DOWN):
        pressedSpan = findSpanAt(textView, spannable, event);
        if (pressedSpan != null) {
          pressedSpan.pressed = true;
          Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan), spannable.getSpanEnd(pressedSpan));
        }
        break;
      // Moving off the pressed span cancels the press; pressedSpan becomes null, so the final
      // event will not reach LinkMovementMethod and no click fires.
      case (MotionEvent.ACTION_MOVE):
        AutoLinkSpan currentSpan = findSpanAt(textView, spannable, event);
        if (pressedSpan != null && currentSpan != pressedSpan) {
          pressedSpan.pressed = false;
          pressedSpan = null;
          Selection.removeSelection(spannable);
        }
        break;
      default:
        // Any other action, such as up or cancel, ends the gesture; LinkMovementMethod performs
        // the click on an up event.
        if (pressedSpan != null) {
          pressedSpan.pressed = false;
          super.onTouchEvent(textView, spannable, event);
        }
        pressedSpan = null;
        Selection.removeSelection(spannable);
    }

    // Every touch is reported as handled, including touches outside any link.
    return true;
  }

}
