/*
 * Declares an empty class whose only member is a bodiless companion object.
 */
package app.gender

class GenderFragmentDirections {
    companion object
}
