/*
 * Declares the injection hook a component exposes for a TagPostsActivity.
 */
package app.hilt.tagposts;

import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity;

public interface TagPostsActivityInjector {

    void inject(TagPostsActivity activity);
}
