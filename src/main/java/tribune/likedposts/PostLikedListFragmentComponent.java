/*
 * Declares the injection entry point that fills a TribunePostLikedListFragment's dependencies.
 */
package tribune.likedposts;

import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListFragment;

public interface PostLikedListFragmentComponent {
    void inject(TribunePostLikedListFragment fragment);
}
