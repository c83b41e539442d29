/*
 * Gives a ConstraintLayout a new SettingClickListener that carries the settings fragment and the
 * item position, so each bound row keeps its own position.
 */
package app.setting.lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment;

public final class SettingMainClickBinder {

    public static void setItemClickListener(SettingMainFragment fragment, int position, ConstraintLayout instance) {
        instance.setOnClickListener(new SettingClickListener(fragment, position));
    }
}
