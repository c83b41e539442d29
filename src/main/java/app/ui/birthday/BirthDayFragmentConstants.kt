/*
 * Declares an empty class with only an empty companion object.
 */
package app.ui.birthday

class BirthDayFragmentConstants {
    companion object
}
