/*
 * Injects a HiltSharePostActivity the first time its context becomes available. It casts the
 * generated component to SharePostEntryPoint and the activity to TribuneSharePostActivity.
 */
package sharepost.hilt;

import android.content.Context;

import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity;

public class SharePostInjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener
{
    public final HiltSharePostActivity activity;

    public SharePostInjectionCallback(HiltSharePostActivity activity)
    {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public void onContextAvailable(Context context)
    {
        if (!activity.injected)
        {
            // The flag is set before injecting, so a later call does nothing, even if this
            // injection then throws.
            activity.injected = true;
            SharePostEntryPoint entryPoint = ((SharePostEntryPoint) activity.getComponentManager().generatedComponent());
            entryPoint.inject((TribuneSharePostActivity) activity);
        }
    }
}
