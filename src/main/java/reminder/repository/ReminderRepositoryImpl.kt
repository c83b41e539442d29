package reminder.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.main.dashboard.setting.data.remote.SettingApi
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi
import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.blog.login.ResponseBlogAuth
import ir.norrenix.diet.network.models.blog.register.ResponseBlogUserDetail
import reminder.dao.VelveLinDao
import reminder.dao.WeightReminderDao

/**
 * Reminders come from the local tables; the blog token from the main backend (the app token as
 * a Bearer value), the tribune profile calls with the tribune token.
 */
class ReminderRepositoryImpl(
    private val tribuneApi: TribuneApi,
    private val settingApi: SettingApi,
    private val velveLinDao: VelveLinDao,
    private val weightReminderDao: WeightReminderDao
) : ReminderRepository {

    override fun getBlogAuth(token: String): Single<ResponseBlogAuth> =
        settingApi.getBlogAuth("Bearer $token")

    override fun getBlogUserDetail(token: String): Single<ResponseBlogUserDetail> =
        tribuneApi.getBlogUserDetail(token)

    override fun tribuneUpdatePrivacy(token: String, params: IxsaBexParams): Completable =
        tribuneApi.tribuneUpdatePrivacy(token, params)

    override fun getMealReminders(): Maybe<List<VelveLinEntity>> =
        velveLinDao.getMealReminders()

    /**
     * As for the weight reminder below, the rows' ids go back on the entities: a later save of one
     * replaces its row instead of adding a second one for the meal.
     */
    override fun insertMealReminders(reminders: MutableList<VelveLinEntity>): Completable =
        velveLinDao.insertAll(reminders).doOnSuccess { ids -> ids.forEachIndexed { i, id -> reminders[i].id = id } }.ignoreElement()

    override fun insertVelveLin(reminder: VelveLinEntity): Completable =
        velveLinDao.insert(reminder).doOnSuccess { reminder.id = it }.ignoreElement()

    override fun getWeightReminders(): Maybe<WeightReminderEntity> =
        weightReminderDao.getWeightReminder()

    /**
     * The row's id goes back on the entity, so its next save replaces that row (a new entity, id 0,
     * adds one, and getWeightReminders reads the first).
     */
    override fun insertWeightReminder(reminder: WeightReminderEntity): Completable =
        weightReminderDao.insert(reminder).doOnSuccess { reminder.id = it }.ignoreElement()
}
