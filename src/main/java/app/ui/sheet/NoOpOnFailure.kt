/*
 * Failure callback with an empty body, passed where nothing should happen.
 */
package app.ui.sheet

val NoOpOnFailure: () -> Unit = {}
