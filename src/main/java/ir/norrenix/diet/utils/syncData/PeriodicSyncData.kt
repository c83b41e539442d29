/*
 * A WorkManager RxWorker that, for a logged-in user, runs a chain of sync steps and then pushes a
 * pending Firebase messaging token to the servers. createWork checks the stored auth token and
 * builds a sync Single from SyncTaskFactory with the diet log data. It then chains TribuneSyncTask
 * and ends in sendFirebaseToken. With no stored auth token, the work succeeds at once and nothing
 * is synced.
 */
package ir.norrenix.diet.utils.syncData

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.client.ApiClient
import exercise.repository.ExerciseLogRepository
import foodlog.FoodLogRepository
import io.reactivex.Single
import app.prefs.UserPreferences
import app.blog.prefs.SecurePreferences
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import sync.FirebaseTokenCallable
import sync.SyncTaskFactory
import sync.TribuneSyncTask
import app.tribune.profile.TribuneProfileApi
import user.repository.UserRepository
import validation.DietDataRepository

/**
 * All collaborators arrive through the constructor, so this worker can only be built by a factory
 * that supplies them alongside the Context and WorkerParameters.
 */
class PeriodicSyncData(context: Context, workerParameters: WorkerParameters, val repository: DietDataRepository,val foodLogsRepository : FoodLogRepository, val bentoMainPreferences: UserPreferences, val tribunePreferences : SecurePreferences, val exerciseRepository: ExerciseLogRepository, val userRepository: UserRepository, val tribuneRepository: TribuneProfileApi) : RxWorker(context, workerParameters) {
   /**
    * Looked up at construction. A null singleton makes the constructor throw.
    */
   val settingsManager : ApiClient = ApiClient.getInstance()!!

    override fun createWork(): Single<Result> {
        val tk = bentoMainPreferences.prefs.getString("token", "")
        // A null or empty "token" counts as logged out.
        if (tk?.isNotEmpty() == true) {
           // Errors from the sync steps are not caught in this chain, so they reach RxWorker as a
           // failed Single. Only sendFirebaseToken turns its own errors into the incoming result.
           return  SyncTaskFactory.create(this, 2, repository.dietDayLogDao.getDietCyvaRix())
                .map { Result.success() }
                .flatMap(TribuneSyncTask(this, 0))
                .flatMap { sendFirebaseToken(it) }
        }
        return Single.just(Result.success())
    }

    /**
     * The token FCM handed to onNewToken (stored with updatedFirebaseToken false in both preferences) goes to the
     * tribune profile, for a tribune user, and to the main backend; each half reads the flag that its
     * FirebaseTokenCallable sets once that server has it. A failure leaves it for the next run.
     */
    private fun sendFirebaseToken(result: Result): Single<Result> {
        val token = bentoMainPreferences.prefs.getString("firebaseToken", "")
        if (token.isNullOrEmpty()) return Single.just(result)
        val tribuneToken = tribunePreferences.getToken("")
        // The tribune flag defaults to false, so a missing flag means the token is sent there.
        // Without a tribune auth token, nothing is sent there.
        val tribune = if (tribuneToken.isNullOrEmpty() || tribunePreferences.prefs.getBoolean("updatedFirebaseToken", false)) Single.just(result)
            else tribuneRepository.updateProfile(tribuneToken, IxsaBexParams(firebaseToken = token)).toSingle(FirebaseTokenCallable(this, 1))
        // Here the default is true: with no stored flag, the main backend call is skipped.
        val main = if (bentoMainPreferences.prefs.getBoolean("updatedFirebaseToken", true)) Single.just(result)
            else userRepository.updateFirebaseToken(token).toSingle(FirebaseTokenCallable(this, 0))
        // The tribune call runs first. If it errors, flatMap never subscribes to main, so that run
        // sends nothing to the main backend either. The final map discards whatever the callables
        // emit and passes the incoming result through.
        return tribune.flatMap { main }.map { result }.onErrorReturnItem(result)
    }
}
