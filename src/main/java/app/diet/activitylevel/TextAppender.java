/*
 * Appends the companion's fragmentCount to the builder, then sets the whole accumulated builder
 * text as the toolbar title.
 */
package app.diet.activitylevel;

import app.base.ToolBarConfig;
import app.diet.generate.FragmentOrderHolder;

public final class TextAppender {
    public static void appendAndSend(FragmentOrderHolder.Companion companion, StringBuilder sb, ToolBarConfig toolBarConfig) {
        sb.append(companion.fragmentCount());
        toolBarConfig.setTitle(sb.toString());
    }
}
