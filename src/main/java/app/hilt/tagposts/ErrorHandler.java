/*
 * Handles an error passed to an RxJava consumer in one of two ways chosen by mode: dropping it, or
 * printing it, wiping the stored user preferences and relaunching the app at the splash screen in
 * a fresh task.
 */
package app.hilt.tagposts;

import android.content.Intent;

import io.reactivex.functions.Consumer;
import ir.norrenix.diet.application.App;
import ir.norrenix.diet.splash.SplashActivity;
import app.prefs.UserPreferences;

public final class ErrorHandler implements Consumer {

    /**
     * Shared instances for both modes, so callers need not construct their own.
     */
    public static final ErrorHandler ignoring = new ErrorHandler(0);
    public static final ErrorHandler restarting = new ErrorHandler(1);
    public final int mode;

    // mode 0 ignores the error; any other mode clears the stored preferences and restarts from the splash screen
    @Override
    public final void accept(Object o){
        switch (mode){
            case 0:
                {
                    Throwable error = (Throwable) o;
                    return;
                }
            default:
                {
                    ((Throwable) o).printStackTrace();
                    // Stored preferences are cleared before the relaunch, so the splash screen
                    // starts without the previous values.
                    UserPreferences.getInstance(App.getContext()).removeAllKeys();
                    Intent intent = new Intent(App.getContext(),SplashActivity.class);
                    // CLEAR_TASK takes effect only together with NEW_TASK, and together they
                    // discard the current task so the splash screen starts alone.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                    return;
                }
        }
    }

    /**
     * Any value other than 0 takes the restarting branch.
     */
    public ErrorHandler(int mode){
        this.mode = mode;
    }
}
