/*
 * Cancel callback that does nothing, for use-case calls that require one.
 */
package app.ui.sheet

val NoOpOnCancel: () -> Unit = {}
