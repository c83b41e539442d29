package app.tribune.preview;

import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragment;

/**
 * The component object is cast to this type, so it must implement it.
 */
public interface PreviewImageFragmentInjector {
    public void inject(PreviewImageResultFragment previewImageResultFragment);
}
