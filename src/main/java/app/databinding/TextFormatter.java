/*
 * Appends a day number, a separator, the PersianDate's month name and a trailing character to a
 * builder.
 */
package app.databinding;

import persiandate.PersianDate;

public final class TextFormatter {
    public static void appendFormatted(StringBuilder stringBuilder, int day, char afterDay, PersianDate date, char afterMonth) {
        stringBuilder.append(day).append(afterDay).append(date.getMonthName()).append(afterMonth);
    }
}
