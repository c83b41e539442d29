/*
 * Wraps a single UserPreferences instance as a read-only property.
 */
package app.diet

import app.prefs.UserPreferences

class MainPreferencesHolder(
    val bentoMainPreferences: UserPreferences
)
