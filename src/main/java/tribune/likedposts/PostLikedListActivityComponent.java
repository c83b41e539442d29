/*
 * Declares the injection entry point that supplies a TribunePostLikedListActivity's dependencies.
 */
package tribune.likedposts;

import ir.norrenix.diet.main.tribuneV2.postLikedList.view.TribunePostLikedListActivity;

public interface PostLikedListActivityComponent {
    void inject(TribunePostLikedListActivity app);
}
