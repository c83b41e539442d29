package sync

import androidx.work.ListenableWorker
import app.beforeafter.DietCallback
import app.blog.dao.CommentDao
import app.blog.dao.ReportDao
import app.data.entity.ActivityLogEntity
import app.foodlog2.FoodLogEntity
import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ir.norrenix.diet.database.entities.blog.Comment
import ir.norrenix.diet.database.entities.blog.LikePost
import ir.norrenix.diet.database.entities.blog.Report
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import validation.DietDataRepository

/**
 * The tribune steps of the periodic sync, for what was done while offline (SyncStepFunction chains
 * them): kind 4 posts the stored comments and replies, kind 7 the stored reports, kind 5 goes on to
 * the stored likes, and kind 3 sends one like or unlike. Each row is deleted locally once the server
 * has taken it; a row the server refuses stays for the next run and does not stop the others.
 */
class PeriodicSyncTask(val syncData: PeriodicSyncData, val kind: Int) : Function<Any?, SingleSource<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): SingleSource<Any> {
        val token = syncData.tribunePreferences.getToken("") ?: ""
        val api = syncData.settingsManager
        return when (kind) {
            3 -> {
                val like = o as LikePost
                val request = if (like.isLike) api.searchTags(token, like._id) else api.searchUsers(token, like._id)
                request.andThen(syncData.repository.blogLikePostDao.delete(like)).toSingleDefault<Any>(true).onErrorReturnItem(false)
            }
            4 -> {
                val comments = Observable.fromIterable(o as List<Comment>).concatMapSingle { comment ->
                    api.addComment2(token, comment.postId, comment.text)
                        .flatMap(DietCallback(syncData, comment))
                        .onErrorReturnItem(false)
                }.toList()
                val replies = syncData.repository.blogCommentReplyDao.getAllReplies().defaultIfEmpty(emptyList())
                    .flatMapObservable { Observable.fromIterable(it) }
                    .concatMapSingle { reply ->
                        api.addCommentReply(token, reply.postId, reply.commentId, reply.text ?: "")
                            .flatMap(DietCallback(syncData, reply))
                            .onErrorReturnItem(false)
                    }.toList()
                comments.flatMap { replies }.map { true }
            }
            7 -> Observable.fromIterable(o as List<Report>).concatMapSingle { report ->
                val request = when (report.type) {
                    "comment" -> api.reportComment(token, report._id, report.reason)
                    "reply" -> api.reportCommentReply(token, report._id, report.reason)
                    else -> api.likeComment(token, report._id, report.reason)
                }
                request.andThen(syncData.repository.deleteReport(report)).toSingleDefault<Any>(true).onErrorReturnItem(false)
            }.toList().map { true }
            else -> syncData.repository.blogLikePostDao.getAllLikes().defaultIfEmpty(emptyList())
                .flatMapSingle { SyncStepFunction(syncData, 3).apply(it) as Single<Any> }
                .map { ListenableWorker.Result.success() }
        }
    }
}

// The step classes are one Function<Any, Any> for many kinds; each kind used in a chain answers the
// step's Single, which these read.
@Suppress("UNCHECKED_CAST")
internal fun <T> Single<T>.flatMap(step: Function<Any, Any>): Single<Any> = flatMap { step.apply(it as Any) as SingleSource<Any> }

// The names the sync steps use for the repositories' stored rows.
internal val DietDataRepository.commentDao: CommentDao get() = blogCommentDao
internal val DietDataRepository.reportDao: ReportDao get() = blogReportDao
internal fun CommentDao.getOfflineComments() = getComments().defaultIfEmpty(emptyList())
internal fun ReportDao.getOfflineReports() = getAllReports().defaultIfEmpty(emptyList())

/** Sent logs give way to the server's copies, which the step inserts after. */
@Suppress("UNCHECKED_CAST")
internal fun FoodLogRepository.updateLogs(logs: List<Any>) = deleteFoodLogsByIds((logs as List<FoodLogEntity>).map { it.id })

@Suppress("UNCHECKED_CAST")
internal fun ExerciseLogRepository.updateLogs(logs: List<Any>) = deleteLocalActivityLogs((logs as List<ActivityLogEntity>).map { it.id })
