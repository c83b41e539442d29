/*
 * Injection entry point that fills a BlogDetailFragment's dependencies.
 */
package app.blog.postdetail;

public interface FragmentComponent {
    void inject(BlogDetailFragment fragment);
}
