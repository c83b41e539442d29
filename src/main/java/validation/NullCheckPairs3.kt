package validation

import kotlin.jvm.internal.Intrinsics

// Checks three values against null, each reported under the name that follows it
object NullCheckPairs3 {
    fun checkNotNullPairs(
        first: String?,
        firstName: String?,
        second: String?,
        secondName: String?,
        third: String?,
        thirdName: String?
    ) {
        // Each check throws NullPointerException for a null value. Checking stops at the first
        // null in argument order.
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
    }
}
