package main.tribune.cropimage;

import ir.norrenix.diet.main.tribuneV2.sharePost.cropImage.view.TribuneAddPostCropImageFragment;

/**
 * Injects the dependencies of {@link TribuneAddPostCropImageFragment}; obtained from the component
 * of {@link TribuneCropImageBaseFragment}.
 */
public interface TribuneCropImageEntryPoint {
    /**
     * Called from injectFragment after the flag is set, so at most once per fragment instance.
     */
    void inject(TribuneAddPostCropImageFragment fragment);
}
