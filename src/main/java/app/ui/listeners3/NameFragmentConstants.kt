/*
 * Declares a class whose only member is an empty companion object.
 */
package app.ui.listeners3

class NameFragmentConstants {
    companion object
}
