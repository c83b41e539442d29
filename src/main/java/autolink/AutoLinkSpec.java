/*
 * Records one matched link: its start and end offsets in the text, the matched string, and its
 * mode.
 */
package autolink;

import ir.norrenix.diet.utils.autoLinkTextView.AutoLinkMode;

public class AutoLinkSpec {
  public int start;
  public int end;
  public String matchedText;

  public AutoLinkMode mode;

  public AutoLinkSpec(int start, int end, String matchedText, AutoLinkMode mode) {
    this.start = start;
    this.end = end;
    this.matchedText = matchedText;
    this.mode = mode;
  }
}
