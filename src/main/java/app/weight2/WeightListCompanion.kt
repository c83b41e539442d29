/*
 * Declares an empty class whose only member is an empty companion object.
 */
package app.weight2

class WeightListCompanion {
    companion object
}
