/*
 * Wraps an Android Context in a plain holder class.
 */
package ir.dorravo.di

import android.content.Context

class ContextHolder(val context: Context)
