/*
 * A shared no-argument lambda that does nothing when invoked.
 */
package app.diet.weight

val EmptyCallback = { }
