/*
 * Empty class whose only member is an empty companion object, so it holds no state.
 */
package verifycode

class VerifyFragmentHolder {
    companion object
}
