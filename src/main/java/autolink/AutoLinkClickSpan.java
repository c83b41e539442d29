/*
 * A clickable link span that, when tapped, reports its link's mode and matched text to the
 * listener set on its owning AutoLinkTextView.
 */
package autolink;

import android.view.View;

import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkTextView;

public class AutoLinkClickSpan extends AutoLinkSpan {
  public final AutoLinkTextView textView;
  public final AutoLinkSpec linkSpec;

  public AutoLinkClickSpan(AutoLinkTextView textView, int normalTextColor, int pressedTextColor, boolean underlineText, AutoLinkSpec linkSpec) {
    super(normalTextColor, pressedTextColor, underlineText);
    this.textView = textView;
    this.linkSpec = linkSpec;
  }

  @Override
  public void onClick(View textView) {
    // The View argument is ignored; the listener is read from the stored text view at click time,
    // and with no listener the tap does nothing.
    OnAutoLinkClickListener listener = this.textView.autoLinkClickListener;
    if (listener != null) {
      listener.onAutoLinkClick(linkSpec.mode, linkSpec.matchedText);
    }
  }
}
