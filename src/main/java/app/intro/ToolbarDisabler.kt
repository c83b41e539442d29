package app.intro

import app.base.ToolBarConfig

/**
 * The intro shows no registration toolbar.
 */
object ToolbarDisabler {

    fun createToolBarConfig(): ToolBarConfig = app.base.createToolBarConfig { isShowing = false }
}
