package ir.dorravo

/**
 * The install referrer as the referrer stamp reports it; [available] is false until one has been
 * read. [ibt] is the install-begin time and [referralTime] the referrer click time, in ms.
 */
internal data class ReferrerData(
    val available: Boolean = false,
    val ibt: Long? = null,
    val referralTime: Long? = null,
    val referrer: String? = null
)
