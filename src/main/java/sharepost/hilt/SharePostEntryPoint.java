/*
 * Cast target for the generated component, used to inject a TribuneSharePostActivity.
 */
package sharepost.hilt;

import ir.norrenix.diet.main.tribuneV2.sharePost.TribuneSharePostActivity;

public interface SharePostEntryPoint
{
    void inject(TribuneSharePostActivity activity);
}
