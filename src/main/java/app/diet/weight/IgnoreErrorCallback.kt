/*
 * A shared lambda that takes a Throwable and discards it.
 */
package app.diet.weight

val IgnoreErrorCallback = { _: Throwable -> }
