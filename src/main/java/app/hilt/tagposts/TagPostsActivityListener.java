/*
 * Injects a TagPostsActivity through its Hilt component when the activity's context becomes
 * available, at most once per instance.
 */
package app.hilt.tagposts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity;

public class TagPostsActivityListener implements OnContextAvailableListener {
    public final TagPostsActivityBase activity;

    public TagPostsActivityListener(TagPostsActivityBase activity){
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context){
        if (! activity.injected){
            // The flag is set before injecting, so a later dispatch, or one after a failed
            // injection, is skipped.
            activity.injected = true;

            TagPostsActivityInjector injector = (TagPostsActivityInjector) activity.activityComponentManager().generatedComponent();

            // Casting to TagPostsActivity means any other subclass of the base throws
            // ClassCastException here.
            injector.inject((TagPostsActivity)activity);
        }
    }
}
