/*
 * Success callback that ignores the event, used by the delete call.
 */
package app.ui.sheet

val NoOpOnSuccess: () -> Unit = {}
