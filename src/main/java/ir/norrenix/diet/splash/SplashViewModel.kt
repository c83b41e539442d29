/*
 * Runs the splash screen's start-up sync. It copies the user profile into local preferences and
 * the WebEngage user, fetches water logs, weight logs and diet foods through use cases, and saves
 * them locally. Each use case is called through execute with lambdas passed by position, and one
 * step's result is handed to the next. Every step reports its end through a MutableLiveData:
 * flagThree, flagFour, flagFive or loadFailed. On the diet path, getLocalFoodsId passes the local
 * food ids to getRemoteDietAndFoods, and saveDietAndFoods stores a pair of diet data and foods.
 */
package ir.norrenix.diet.splash

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.utils.Gender
import diet.usecase.GetDietsUseCase
import diet.usecase.GetFoodIdsUseCase
import diet.usecase.SaveDietFoodsUseCase
import app.faq.usecase.GetUnreadTicketCountUseCase
import app.food.usecase.FoodNamesUseCase
import io.sentry.Sentry
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.user.data.remote.response.checkVersion.ResponseCheckVersion
import ir.norrenix.diet.user.data.remote.response.user.UserDataResponse
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs
import app.logs.usecase.AddUserLogsUseCase
import app.prefs.UserPreferences
import session.PreferenceUtils
import splash.callbacks.DietAndFoodsResultHandler
import user.usecase.CheckVersionUseCase
import user.usecase.GetUserDataUseCase
import user.usecase.GetUserSubscriptionUseCase
import app.diet.util.DateUtils
import app.waterlog.usecase.GetWaterLogByIdUseCase
import app.waterlog.usecase.SaveWaterLogsUseCase
import app.waterlog.usecase.WaterLogCountUseCase
import weightlog.usecase.DeleteWeightLogUseCase
import weightlog.usecase.GetWeightLogDatesUseCase
import weightlog.usecase.SaveWeightLogListUseCase

class SplashViewModel(
    bentoMainPreferences: UserPreferences,
    addUserLogsUseCase: AddUserLogsUseCase,
    checkVersionUseCase: CheckVersionUseCase,
    getUserProfileDetailUseCase: GetUserDataUseCase,
    checkUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    getLastWaterLogUpdateTimeLocalUseCase: WaterLogCountUseCase,
    getWaterLogsRemoteUseCase: GetWaterLogByIdUseCase,
    addWaterLogsLocalUseCase: SaveWaterLogsUseCase,
    getLastWeightLogUpdateTimeLocalUseCase: GetWeightLogDatesUseCase,
    getWeightLogsRemoteUseCase: DeleteWeightLogUseCase,
    addWeightLogsLocalUseCase: SaveWeightLogListUseCase,
    useCaseGetSupportUnreadTicketCount: GetUnreadTicketCountUseCase,
    getLastDietUpdatedTimeLocalUseCase: GetFoodIdsUseCase,
    getLocalFoodsIdUseCase: FoodNamesUseCase,
    getRemoteDietAndFoodsUseCase: GetDietsUseCase,
    saveDietAndFoodsLocalUseCase: SaveDietFoodsUseCase
) : ViewModel() {
    /**
     * Each constructor parameter is kept as a public property under its own name. The two
     * exceptions are bentoMainPreferences, stored as preferences, and
     * useCaseGetSupportUnreadTicketCount, stored as supportUnreadTicketCount.
     */
    val preferences = bentoMainPreferences
    val addUserLogsUseCase = addUserLogsUseCase
    val checkVersionUseCase = checkVersionUseCase
    val getUserProfileDetailUseCase = getUserProfileDetailUseCase
    val checkUserSubscriptionUseCase = checkUserSubscriptionUseCase
    val getLastWaterLogUpdateTimeLocalUseCase = getLastWaterLogUpdateTimeLocalUseCase
    val getWaterLogsRemoteUseCase = getWaterLogsRemoteUseCase
    val addWaterLogsLocalUseCase = addWaterLogsLocalUseCase
    val getLastWeightLogUpdateTimeLocalUseCase = getLastWeightLogUpdateTimeLocalUseCase
    val getWeightLogsRemoteUseCase = getWeightLogsRemoteUseCase
    val addWeightLogsLocalUseCase = addWeightLogsLocalUseCase
    val supportUnreadTicketCountUseCase = useCaseGetSupportUnreadTicketCount
    val getLastDietUpdatedTimeLocalUseCase = getLastDietUpdatedTimeLocalUseCase
    val getLocalFoodsIdUseCase = getLocalFoodsIdUseCase
    val getRemoteDietAndFoodsUseCase = getRemoteDietAndFoodsUseCase
    val saveDietAndFoodsLocalUseCase = saveDietAndFoodsLocalUseCase

    val checkVersionResult: MutableLiveData<ResponseCheckVersion> = MutableLiveData()
    val stringResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Only the third callback of loadUserProfile raises this in the code here.
     */
    val loadFailed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each one ends a splash step and starts the next (SplashActivity observes them): flagTwo ends
     * the subscription step (water logs next), flagThree the water-log path, flagFour the
     * weight-log path, flagFive the diet path.
     */
    val flagTwo: MutableLiveData<Boolean> = MutableLiveData()
    val flagThree: MutableLiveData<Boolean> = MutableLiveData()
    val flagFour: MutableLiveData<Boolean> = MutableLiveData()
    val integerResult: MutableLiveData<Int> = MutableLiveData()
    val flagFive: MutableLiveData<Boolean> = MutableLiveData()
    val stringResultTwo: MutableLiveData<String> = MutableLiveData()
    val flagSix: MutableLiveData<Boolean> = MutableLiveData()
    val versionName = MutableLiveData("2.5.3 play")

    fun loadUserProfile() {
        // The first callback receives the profile response and the second does nothing.
        getUserProfileDetailUseCase.execute(
            {
                preferences.setId(it.data.id)
                preferences.setName(it.data.name)
                preferences.setUsername(it.data.username)
                preferences.setEmail(it.data.email ?: "")
                // Weight, height and sex must be non-null, or `!!` throws before gender and the
                // referral code are saved. A null email is stored as an empty string instead.
                preferences.setWeight(it.data.weight!!)
                preferences.setHeight(it.data.height!!)
                preferences.setGender(it.data.sex!!)
                // The referral code is written straight into the underlying prefs under the key
                // "userReferrerCode", not through a UserPreferences setter.
                PreferenceUtils.putString(preferences.prefs, "userReferrerCode", it.data.referralCode ?: "")
                // This runs after all preferences are written, and its own exceptions are caught
                // inside, so a WebEngage failure leaves the saved profile in place.
                setWebengageUserAttribute(it)
            },
            {

            },
            {
                loadFailed.value = true
            }
        )
    }

    fun getLocalFoodsId(lastUpdatedTime: String) {
        // Every callback except the fourth leads to the remote fetch. The second and third fall
        // back to an empty id list, so the diet request is still sent without local ids. For
        // example, ids ["12","40"] become Params(lastUpdatedTime, ["12","40"]).
        getLocalFoodsIdUseCase.execute(
            {
                getRemoteDietAndFoods(lastUpdatedTime, it)
            },
            {
                getRemoteDietAndFoods(lastUpdatedTime, emptyList())
            },
            {
                getRemoteDietAndFoods(lastUpdatedTime, emptyList())
            },
            {

            }
        )
    }

    fun getRemoteDietAndFoods(lastUpdatedTime: String, foodIds: List<String>) {
        // Unlike the other calls here, the first argument is a DietAndFoodsResultHandler wrapping
        // this view model rather than a lambda.
        getRemoteDietAndFoodsUseCase.execute(
            DietAndFoodsResultHandler(this),
            {
                // flagFive is raised on this path too, so the splash gets its diet signal even
                // when the remote fetch does not reach the save.
                flagFive.value = true
            },
            {

            },
            GetDietsUseCase.Params(lastUpdatedTime, foodIds)
        )
    }

    fun getWaterLogs(lastUpdateTime: Long) {
        // A fetched result is chained into saveWaterLogs, so on that path flagThree comes from the
        // save's fourth callback. The second callback raises it directly and skips the save.
        getWaterLogsRemoteUseCase.execute(
            {
                saveWaterLogs(it)
            },
            {
                flagThree.value = true
            },
            {

            },
            lastUpdateTime
        )
    }

    fun getWeightLogs(lastUpdateTime: Long) {
        // This mirrors getWaterLogs: a result goes to saveWeightLogs, and the second callback ends
        // the step at once by raising flagFour.
        getWeightLogsRemoteUseCase.execute(
            {
                saveWeightLogs(it)
            },
            {
                flagFour.value = true
            },
            {

            },
            lastUpdateTime
        )
    }

    /**
     * All three outcome callbacks raise flagFive, so it signals that the diet step ended, not that
     * it succeeded.
     */
    fun saveDietAndFoods(pair: Pair<*, *>) {
        saveDietAndFoodsLocalUseCase.execute(
            {
                flagFive.value = true
            },
            {
                flagFive.value = true
            },
            {
                flagFive.value = true
            },
            {

            },
            SaveDietFoodsUseCase.Params(pair.first as Data, (pair.second as List<*>).filterIsInstance<Food>())
        )
    }

    fun saveWaterLogs(logs: ResponseWaterLogs) {
        // The first three callbacks do nothing, and logs.waterLogs is passed as the payload.
        addWaterLogsLocalUseCase.execute(
            {

            },
            {

            },
            {

            },
            {
                // Only this callback raises flagThree. The other save outcomes leave it unchanged.
                flagThree.value = true
            },
            logs.waterLogs
        )
    }

    fun saveWeightLogs(logs: ResponseWeightLogs) {
        // The payload is logs.weightLogs, and the first three callbacks are empty, as in
        // saveWaterLogs.
        addWeightLogsLocalUseCase.execute(
            {

            },
            {

            },
            {

            },
            {
                // Only this callback raises flagFour, matching the water-log save.
                flagFour.value = true
            },
            logs.weightLogs
        )
    }

    private fun setWebengageUserAttribute(it: UserDataResponse) {
        // Any exception inside this block is sent to Sentry with the tag "WebEngage_Splash" and
        // ends the remaining attribute calls.
        try {
            WebEngage.get().user().apply {
                // The login with the user id comes before every attribute, so the attributes are
                // set on that logged-in user.
                login(it.data.id)
                setFirstName(it.data.name)

                it.data.username?.let {
                    // Both the literal text "null" and an empty username are skipped, so no phone
                    // fields are set for them.
                    if (it != "null" && it != ""){
                        setPhoneNumber(it)
                        // The Base64 form of the phone number is sent as the hashed value
                        setHashedPhoneNumber(Base64.encode(it.toByteArray(),Base64.DEFAULT).toString(Charsets.UTF_8))
                    }

                }
                it.data.email?.let {
                    // The same "null" and empty-text guard applies to the email.
                    if (it != "null" && it != "")
                        setEmail(it)
                }
                it.data.sex?.let {
                    // Only the exact values "male" and "female" set a gender. Any other value
                    // leaves it unset.
                    when (it) {
                        "male" -> setGender(Gender.MALE)
                        "female" -> setGender(Gender.FEMALE)
                    }
                }
                it.data.birthDate?.let {
                    // birthDate is parsed with toLong and formatted as yyyy-MM-dd. A non-numeric
                    // value throws into the catch below, so market, weight and height are then
                    // never set.
                    setBirthDate(
                        DateUtils.convertMilliSecondToDate(
                            "yyyy-MM-dd",
                            it.toLong()
                        )
                    )
                }
                // These three attributes come last and are sent only when every earlier call
                // completed without throwing. Market is always "play".
                setAttribute("market", "play")
                setAttribute("weight", it.data.weight)
                setAttribute("height", it.data.height)
            }
        } catch (e: Exception) {
            Sentry.captureException(e, "WebEngage_Splash")
        }
    }
}
