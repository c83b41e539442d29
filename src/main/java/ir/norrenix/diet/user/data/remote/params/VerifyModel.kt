/*
 * Holds a verification code paired with a phone number, passed as request parameters.
 */
package ir.norrenix.diet.user.data.remote.params

data class VerifyModel(
    val code: String,
    val phoneNumber : String
)
