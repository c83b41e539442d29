package validation

import kotlin.jvm.internal.Intrinsics

/**
 * Utility object for validating that several values are not null.
 */
object NullCheckPairs4 {
    /**
     * Checks that four values are not null. Each value is followed by the name
     * under which it is reported when it is null.
     *
     * @param first The first value to check.
     * @param firstName The name of the first value, for error messaging.
     * @param second The second value to check.
     * @param secondName The name of the second value, for error messaging.
     * @param third The third value to check.
     * @param thirdName The name of the third value, for error messaging.
     * @param fourth The fourth value to check.
     * @param fourthName The name of the fourth value, for error messaging.
     */
    fun checkNotNullPairs(
        first: String?,
        firstName: String?,
        second: String?,
        secondName: String?,
        third: String?,
        thirdName: String?,
        fourth: String?,
        fourthName: String?
    ) {
        // Values are checked in argument order. The first null throws NullPointerException
        // reported under the name paired with it, so the values after it are never checked.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
        Intrinsics.checkNotNullParameter(fourth, fourthName)
    }
}
