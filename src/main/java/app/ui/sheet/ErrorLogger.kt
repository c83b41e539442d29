/*
 * Error callback that prints any throwable's stack trace to standard error.
 */
package app.ui.sheet

val ErrorLogger: (Throwable) -> Unit = { it.printStackTrace() }
