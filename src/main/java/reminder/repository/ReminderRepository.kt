package reminder.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail

/**
 * Settings data: the stored meal and weight reminders, and the tribune account calls of the
 * settings screens.
 */
interface ReminderRepository {

    fun getBlogAuth(token: String): Single<ResponseBlogAuth>

    fun getBlogUserDetail(token: String): Single<ResponseBlogUserDetail>

    fun tribuneUpdatePrivacy(token: String, params: IxsaBexParams): Completable

    fun getMealReminders(): Maybe<List<VelveLinEntity>>

    fun insertMealReminders(reminders: MutableList<VelveLinEntity>): Completable

    fun insertVelveLin(reminder: VelveLinEntity): Completable

    fun getWeightReminders(): Maybe<WeightReminderEntity>

    fun insertWeightReminder(reminder: WeightReminderEntity): Completable
}
