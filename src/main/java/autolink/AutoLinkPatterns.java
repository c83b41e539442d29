/*
 * Exposes Android's phone and email regular expressions as raw pattern strings.
 */
package autolink;

import android.util.Patterns;

public class AutoLinkPatterns {
  public static final String phonePattern = Patterns.PHONE.pattern();
  public static final String emailPattern = Patterns.EMAIL_ADDRESS.pattern();
}
