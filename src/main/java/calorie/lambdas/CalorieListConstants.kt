/*
 * Declares a class whose companion object has no members.
 */
package calorie.lambdas

class CalorieListConstants {
    companion object
}
