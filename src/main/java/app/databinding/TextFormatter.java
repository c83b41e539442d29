package app.databinding;

import persiandate.PersianDate;

public final class TextFormatter {
    public static void appendFormatted(StringBuilder stringBuilder, int dayCount, char dayRemainingTextResId, PersianDate createdAtPersianDate, char exerciseDateTitleResId) {
        // The char arguments are appended as characters, not looked up as resources. A null date
        // throws here.
        stringBuilder.append(dayCount).append(dayRemainingTextResId).append(createdAtPersianDate.getMonthName()).append(exerciseDateTitleResId);
    }
}
