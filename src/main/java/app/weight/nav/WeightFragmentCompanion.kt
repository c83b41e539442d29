/*
 * Declares an empty class holding only an empty companion object.
 */
package app.weight.nav

class WeightFragmentCompanion{
    companion object
}
