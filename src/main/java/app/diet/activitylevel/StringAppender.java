/*
 * Appends i minus i2, then str; for example 7, 3 and "kg" append "4kg".
 */
package app.diet.activitylevel;

public final class StringAppender {
    public static void appendDifference(int i, int i2, StringBuilder sb, String str) {
        sb.append(i - i2);
        sb.append(str);
    }
}
