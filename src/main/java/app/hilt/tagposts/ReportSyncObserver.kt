/*
 * On error, calls addReportForSync for this post and sync id with type "post". Completion is
 * ignored.
 */
package app.hilt.tagposts

class ReportSyncObserver(val presenter: BlogPostsPresenter,val postId : String,val syncId : String) : io.reactivex.observers.DisposableCompletableObserver(){

    override fun onError(e: Throwable) {
        presenter.addReportForSync(postId, syncId, "post")
    }

    override fun onComplete() {
    }
}
