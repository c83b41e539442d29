package app.elvitia;

import android.content.Context;

import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity;

public class ElviTiaActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseElviTiaActivity activity;

    public ElviTiaActivityContextListener(BaseElviTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag keeps a repeated callback from injecting twice. The cast assumes the activity
        // is a ElviTiaActivity, whatever its generic arguments.
        if (!activity.injected) {
            activity.injected = true;
            ElviTiaActivityComponent component = (
                    (ElviTiaActivityComponent) activity.generatedComponentManager().generatedComponent());
            ((ElviTiaActivityComponent) component).inject((ElviTiaActivity) activity);
        }
    }
}
