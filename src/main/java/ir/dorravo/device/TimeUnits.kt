package ir.dorravo.device

import com.squareup.moshi.JsonQualifier

// Units of a Duration field in the SDK's JSON (TimeAdapterFactory reads and writes the number in
// the unit its qualifier names; without one it uses milliseconds).

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Milliseconds

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Seconds

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Minutes

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Hours

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Days
