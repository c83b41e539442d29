/*
 * Injection entry point for a TribunePostDetailActivity's dependencies.
 */
package app.blog.postdetail;

import ir.norrenix.diet.main.tribun.postDetail.view.TribunePostDetailActivity;

public interface TribunePostDetailComponent {
    void inject(TribunePostDetailActivity activity);
}
