/*
 * Injection callback that receives a ToolBarConfig to act on.
 */
package app.base;

public interface ActivityInjector {
    void inject (ToolBarConfig toolBarConfig);
}
