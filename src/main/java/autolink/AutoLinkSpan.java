/*
 * Base span that colors link text by its pressed flag, which the movement method toggles during a
 * touch.
 */
package autolink;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class AutoLinkSpan extends ClickableSpan {
  public int normalColor;
  public int pressedColor;

  public boolean underlined;

  public boolean pressed;

  public AutoLinkSpan(int normalTextColor, int pressedTextColor, boolean underlineText) {
    normalColor = normalTextColor;
    pressedColor = pressedTextColor;
    underlined = underlineText;
  }

  @Override
  public void updateDrawState(TextPaint drawState) {
    // The superclass sets the link color and underline; both are overridden next.
    super.updateDrawState(drawState);
    drawState.setColor(pressed ? pressedColor : normalColor);
    // A transparent background suppresses any background highlight behind the link.
    drawState.bgColor = Color.TRANSPARENT;
    drawState.setUnderlineText(underlined);
  }
}
