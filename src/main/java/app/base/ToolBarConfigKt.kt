/*
 * Starts from ToolBarConfig defaults and lets the caller's lambda overwrite fields such as title.
 */
package app.base

inline fun createToolBarConfig(toolBarBuilder: ToolBarConfig.() -> Unit): ToolBarConfig {
    val toolBarConfig = ToolBarConfig()
    toolBarBuilder(toolBarConfig)
    return toolBarConfig
}
