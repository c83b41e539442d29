/*
 * Builds PeriodicSyncData workers by pulling repositories, preferences and APIs from the singleton
 * component. Most come straight from accessors. The tribune profile API is created lazily, once,
 * in a component field with double-checked locking, and every later worker reuses it.
 */
package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi
import ir.norrenix.diet.utils.syncData.PeriodicSyncData
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import app.tribune.profile.TribuneProfileApi
import app.tribune.profile.TribuneProfileApiImpl
import androidx.hilt.work.WorkerAssistedFactory

/**
 * Creates PeriodicSyncData workers with their dependencies taken from the component.
 */
class PeriodicSyncWorkerFactory(
    private val component: AppComponent
) : WorkerAssistedFactory<ListenableWorker> {

    override fun create(
        context: Context,
        parameters: WorkerParameters
    ): ListenableWorker {
        // This factory caches none of these itself; each create call asks the component again.
        val singletonComponent = component.singletonComponent
        val dietDataRepository = singletonComponent.dietDataRepository()
        val foodLogRepository = singletonComponent.foodLogRepository()
        val userPreferences = singletonComponent.userPreferences()
        val securePreferences = singletonComponent.securePreferences()
        val activityLogRepository = singletonComponent.activityLogRepository()
        val authRepository = singletonComponent.authRepository()
        // Typed Any? because the field holds a MemoizedSentinel until first use and the real
        // instance afterwards.
        var tribuneProfileApi: Any? = singletonComponent.tribuneProfileApi
        // Lazily create the shared instance, checked again under the lock
        if (tribuneProfileApi is MemoizedSentinel) {
            // Locks on the sentinel object that all threads see in the field until it is replaced,
            // so only one thread builds the instance.
            tribuneProfileApi = synchronized(tribuneProfileApi) {
                // Read again under the lock, because another thread may have stored the instance
                // before this one acquired it.
                var instance: Any? = singletonComponent.tribuneProfileApi
                if (instance is MemoizedSentinel) {
                    val api: TribuneApi = singletonComponent.tribuneApi()
                    instance = TribuneProfileApiImpl(api)
                    // Throws if the field already holds a different real instance, which would
                    // mean creation re-entered itself.
                    DoubleCheck.reentrantCheck(singletonComponent.tribuneProfileApi, instance)
                    singletonComponent.tribuneProfileApi = instance
                }
                instance
            }
        }
        // By this point the value is the freshly created TribuneProfileApiImpl or the instance
        // already stored.
        return PeriodicSyncData(
            context,
            parameters,
            dietDataRepository,
            foodLogRepository,
            userPreferences,
            securePreferences,
            activityLogRepository,
            authRepository,
            tribuneProfileApi as TribuneProfileApi
        )
    }
}
