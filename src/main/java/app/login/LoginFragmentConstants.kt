/*
 * Empty class whose only member is an empty companion object named Constants.
 */
package app.login

class LoginFragmentConstants {
    companion object Constants
}
