/*
 * Injects the TribunePostLikedListActivity once its context is available, using the activity's
 * injected flag and its lazily built component manager.
 */
package tribune.likedposts;

import android.content.Context;

import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity;

public class PostLikedListActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PostLikedListActivityBase activity;

    public PostLikedListActivityInjector(PostLikedListActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context event does nothing; the activity
        // must be a TribunePostLikedListActivity for the cast to succeed.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((PostLikedListActivityComponent) this.activity.getComponentManager().generatedComponent()).inject((TribunePostLikedListActivity) this.activity);
        }
    }
}
