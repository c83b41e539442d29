package ir.dorravo.network

/**
 * The answer to a sent parcel; [data] carries what the server assigned, such as the "userId".
 */
data class ResponseModel(val data: Map<String, Any?>? = null)
