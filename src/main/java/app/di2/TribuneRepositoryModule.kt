/*
 * Produces a ReminderRepository, despite the Tribune naming. It is built from the tribune and
 * setting APIs together with VelveLinDao and WeightReminderDao. The static factory null-checks the
 * RepositoryModule before constructing a new ReminderRepositoryImpl on every call.
 */
package app.di2

import ir.norrenix.diet.main.dashboard.setting.data.remote.SettingApi
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi
import java.util.Objects
import app.food.navigation.InstanceProvider
import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao
import reminder.repository.ReminderRepository
import reminder.repository.ReminderRepositoryImpl

class TribuneRepositoryModule : InstanceProvider<Any> {

    // Always throws; instances come from the static method below.
    override fun get(): Any {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideTribuneRepository(module: RepositoryModule,
                                     tribuneApi: TribuneApi,
                                     settingApi: SettingApi,
                                     velveLinDao: VelveLinDao,
                                     weightReminderDao: WeightReminderDao): ReminderRepository {
            Objects.requireNonNull(module)
            // Arguments are positional: the two APIs first, then the two reminder DAOs, matching
            // the parameter order.
            return ReminderRepositoryImpl(tribuneApi,settingApi,velveLinDao,weightReminderDao)
        }
    }
}
