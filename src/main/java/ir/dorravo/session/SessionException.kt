package ir.dorravo.session

/**
 * A session-flow update that did not fit the flow; [data] goes into the log entry.
 */
internal class SessionException(message: String, vararg val data: Pair<String, Any?>) : Exception(message)
