/*
 * The fragment component is cast to this to inject SharePostFragment.
 */
package app.sharepost.ui;

import ir.norrenix.diet.main.tribuneV2.sharePost.sharePost.view.SharePostFragment;

public interface SharePostFragmentInjector {
    void inject(SharePostFragment fragment);
}
