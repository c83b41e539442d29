/*
 * Holds a phone number with an optional acquisition source value.
 */
package ir.norrenix.diet.user.data.remote.params

data class UserLoginModel(
    val phoneNumber: String,
    val acquisitionSource: String?
)
