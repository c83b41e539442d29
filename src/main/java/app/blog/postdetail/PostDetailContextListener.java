/*
 * Listener that BaseHiltActivity registers in its constructor to run the activity's one-time
 * injection once a context exists.
 */
package app.blog.postdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity;

public class PostDetailContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public PostDetailContextListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        BaseHiltActivity activity = this.activity;
        // The shared injected flag is set first, so repeat callbacks skip injection; the cast
        // requires the activity to be a TribunePostDetailActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((TribunePostDetailComponent) activity.getGeneratedComponentManager().generatedComponent())
                    .inject((TribunePostDetailActivity) activity);
        }
    }
}
