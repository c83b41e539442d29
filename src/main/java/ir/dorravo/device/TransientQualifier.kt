/*
 * Declares a runtime-retained Moshi JSON qualifier annotation for selecting adapters.
 */
package ir.dorravo.device

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TransientQualifier
