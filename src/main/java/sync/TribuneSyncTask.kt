package sync

import androidx.work.ListenableWorker
import app.beforeafter.DietCallback
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ir.norrenix.diet.utils.syncData.PeriodicSyncData

/**
 * The tribune step of the periodic sync (kind 0): comments and replies written while offline are
 * posted, and each is deleted locally once the server has taken it (DietCallback kinds 10 and 11).
 * Without a tribune token nothing is sent. The step always ends with the result it was given.
 */
class TribuneSyncTask(val syncData: PeriodicSyncData, val kind: Int) :
    Function<ListenableWorker.Result, SingleSource<ListenableWorker.Result>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(result: ListenableWorker.Result): SingleSource<ListenableWorker.Result> {
        val token = syncData.tribunePreferences.getToken("")
        if (token.isNullOrEmpty()) {
            return Single.just(result)
        }
        val api = syncData.settingsManager
        val comments = syncData.repository.blogCommentDao.getComments().defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { comment ->
                api.addComment2(token, comment.postId, comment.text)
                    .flatMap { DietCallback(syncData, comment).apply(it) as Single<Any> }
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .toList()
        val replies = syncData.repository.blogCommentReplyDao.getAllReplies().defaultIfEmpty(emptyList())
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapSingle { reply ->
                api.addCommentReply(token, reply.postId, reply.commentId, reply.text ?: "")
                    .flatMap { DietCallback(syncData, reply).apply(it) as Single<Any> }
                    .map { true }
                    .onErrorReturnItem(false)
            }
            .toList()
        return comments.flatMap { replies }.map { result }
    }
}
