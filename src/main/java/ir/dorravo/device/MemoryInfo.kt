package ir.dorravo.device

/**
 * Device memory in bytes, as ActivityManager reports it.
 */
internal class MemoryInfo(
    val totalMemory: Long,
    val availableMemory: Long,
    val lowMemory: Boolean
)
