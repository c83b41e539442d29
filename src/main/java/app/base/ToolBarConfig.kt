/*
 * Settings that inject applies; the defaults show the toolbar and back button and hide progress.
 */
package app.base

data class ToolBarConfig(
    var isShowing: Boolean = true,
    var title: String = "",
    var haveBackButton: Boolean = true,
    var isProgressShowing: Boolean = false,
    var percent: Int = 16
)
