/*
 * Callback that receives the mode and text of a tapped auto-link.
 */
package autolink;

import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode;

public interface OnAutoLinkClickListener {
  void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText);
}
