package app.elvitia;

import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity;

/**
 * Injection target for ElviTiaActivity, reached through the activity's component manager.
 */
public interface ElviTiaActivityComponent {

    void inject(ElviTiaActivity elviTiaActivity);
}
