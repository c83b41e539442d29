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
import sync.SyncTaskFactory
import sync.TribuneSyncTask
import app.tribune.profile.TribuneProfileApi
import user.repository.UserRepository
import validation.DietDataRepository

/**
 * Syncs diet-day logs and then tribune data, only for a logged-in user.
 */
class PeriodicSyncData(context: Context, workerParameters: WorkerParameters, val repository: DietDataRepository,val foodLogsRepository : FoodLogRepository, val bentoMainPreferences: UserPreferences, val tribunePreferences : SecurePreferences, val exerciseRepository: ExerciseLogRepository, val userRepository: UserRepository, val tribuneRepository: TribuneProfileApi) : RxWorker(context, workerParameters) {
   val settingsManager : ApiClient = ApiClient.getInstance()!!

    override fun createWork(): Single<Result> {
        // A missing or empty token ends with success, so the periodic work neither fails nor
        // retries while logged out.
        val tk = bentoMainPreferences.prefs.getString("token", "")
        if (tk?.isNotEmpty() == true) {
           // Tribune sync is chained after the diet-log sync and runs only once that step emits
           // its result.
           return  SyncTaskFactory.create(this, 2, repository.dietDayLogDao.getCategories())
                .map { Result.success() }
                .flatMap(TribuneSyncTask(this, 0))
        }
        return Single.just(Result.success())
    }
}
