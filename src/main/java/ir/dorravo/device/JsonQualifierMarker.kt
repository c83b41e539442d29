/*
 * Declares JsonTagQualifier, a Moshi qualifier annotation kept at runtime for choosing adapters.
 */
package ir.dorravo.device

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonTagQualifier
