package tribune.edit;

import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment;

/**
 * The fragment's generated component is cast to this type to inject TribuneEditPostFragment.
 */
public interface TribuneEditPostFragmentInjector {
    void inject(TribuneEditPostFragment fragment);
}
