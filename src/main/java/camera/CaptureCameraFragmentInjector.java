package camera;

import ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment;

/**
 * The fragment's generated component is cast to this type to inject TribuneAddPostCaptureCameraFragment.
 */
public interface CaptureCameraFragmentInjector {
    void inject(TribuneAddPostCaptureCameraFragment fragment);
}
