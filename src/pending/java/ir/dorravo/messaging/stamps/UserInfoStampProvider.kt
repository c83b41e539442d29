package ir.dorravo.messaging.stamps

import ir.dorravo.core.MetrixComponentHolder
import ir.dorravo.di.MetrixComponent
import ir.dorravo.messaging.stamp.ParcelStampType

internal object UserInfoStampProvider : BaseStamp() {
    override val stampType: ParcelStampType = ParcelStampType.USER_INFO_STAMP

    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = MetrixComponentHolder.metrixComponent
        val userId = metrix.getStorage().getUserId().takeIf { it.isNotEmpty() }
        return mapOf("userId" to userId)
    }
}
