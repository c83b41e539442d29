/*
 * Mutable holder for a button's visibility, optional title and integer state.
 */
package app.base

data class ButtonConfig(
    var isShowing: Boolean = false,
    var title: String? = "",
    var state: Int = -2
)
