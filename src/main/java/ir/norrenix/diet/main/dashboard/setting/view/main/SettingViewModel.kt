/*
 * Holds the state for the settings screen: at construction it fills its LiveData fields from
 * UserPreferences and SecurePreferences, starts the meal-reminder and weight-reminder loads, and
 * picks the blog token path. When SecurePreferences already holds a blog token, it reads the blog
 * privacy value and marks the user as a blog user. Otherwise it starts a token request with the
 * app's own stored token. getUserTribuneData starts a user-detail request, and saveData copies
 * fields of a TribuneUserData into SecurePreferences; both depend on the callers, since init calls
 * neither.
 */
package ir.norrenix.diet.main.dashboard.setting.view.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blog.prefs.SecurePreferences
import app.prefs.UserPreferences
import app.setting.lambdas.AuthTokenHandler
import app.setting.lambdas.DefaultMealRemindersFallback
import app.setting.lambdas.DefaultMealRemindersLoader
import app.setting.lambdas.LoadingStopAction
import app.setting.lambdas.LoginErrorHandler
import app.setting.lambdas.MealActiveStateLoader
import app.setting.lambdas.MealListUpdater
import app.setting.lambdas.NoOpAction
import app.setting.lambdas.ResponseFailureHandler
import app.setting.lambdas.UserDetailSuccessHandler
import app.setting.lambdas.WeightReminderActiveStateLoader
import app.setting.lambdas.WeightReminderDefaultLoader
import app.setting.lambdas.WeightReminderFallback
import app.setting.lambdas.WeightReminderUpdater
import dashboard.settings.GetBlogAuthUseCase
import dashboard.settings.GetBlogUserDetailUseCase
import dashboard.settings.GetVelveLinListUseCase
import dashboard.settings.GetWeightReminderUseCase
import dashboard.settings.SaveMealRemindersUseCase
import dashboard.settings.SaveWeightReminderUseCase
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.network.models.blog.register.TribuneUserData
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import user.usecase.LogoutUseCase
import user.usecase.RegisterUseCase

class SettingViewModel(
    val context: Context,
    val getTribuneTokenUseCase: GetBlogAuthUseCase,
    val getUserTribuneDataUseCase: GetBlogUserDetailUseCase,
    val updateUserInfoUseCase: RegisterUseCase,
    private val getMealRemindersUseCase: GetVelveLinListUseCase,
    private val getWeightReminderUseCase: GetWeightReminderUseCase,
    val bentoMainPreferences: UserPreferences,
    val dataBaseRoom: DataBaseRoom,
    val updateMealsUseCase: SaveMealRemindersUseCase,
    val updateWeightUseCase: SaveWeightReminderUseCase,
    val logoutUserUseCase: LogoutUseCase
) : ViewModel() {

    var isLoading = MutableLiveData<Boolean>()
    var mealReminders = MutableLiveData<List<VelveLinEntity>>()
    var weightReminder = MutableLiveData<WeightReminderEntity>()
    var errorMessage = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    var isDarkMode = MutableLiveData<Boolean>()
    var isRefreshing = MutableLiveData<Boolean>()
    var waterReminderEnabled = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var privacyPolicy = MutableLiveData<String>()
    var isError = MutableLiveData<Boolean>()
    var userParams = MutableLiveData<RegisterUserParams>()
    var username = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    /**
     * Starts true; init sets it false only in the stored-token branch, so in the other branch it
     * stays true.
     */
    var isTribuneTokenLoading = MutableLiveData<Boolean>(true)
    /**
     * Starts false; init sets it true only when a stored blog token exists.
     */
    var isBlogUser = MutableLiveData<Boolean>(false)

    init {
        userParams.value = bentoMainPreferences.registerParams
        username.value = bentoMainPreferences.prefs.getString("username", "")
        // The elvis fallback keeps email non-null even if getString returns null.
        email.value = bentoMainPreferences.prefs.getString("email", "") ?: ""
        waterReminderEnabled.value = bentoMainPreferences.prefs.getBoolean("setWaterReminder", false)


        // Each of the four callback objects is built with this view model; the use case decides
        // when each one runs.
        getMealRemindersUseCase.execute(
            MealListUpdater(this@SettingViewModel),
            DefaultMealRemindersFallback(this@SettingViewModel),
            DefaultMealRemindersLoader(this@SettingViewModel),
            MealActiveStateLoader(this@SettingViewModel)

        )

        getWeightReminderUseCase.execute(
            WeightReminderUpdater(this@SettingViewModel),
            WeightReminderFallback(this@SettingViewModel),
            WeightReminderDefaultLoader(this@SettingViewModel),
            WeightReminderActiveStateLoader(this@SettingViewModel)
        )



        // The result is the stored blog token string; a null or empty value sends init to the
        // token request branch below.
        val isTribuneUser = SecurePreferences.getInstance(context).getToken("")

        // Token is Saved. User is Blog User
        if (isTribuneUser.isNullOrEmpty().not()) {
            // Read from SecurePreferences, not UserPreferences, and defaults to an empty string
            // when the key is missing.
            privacyPolicy.value = SecurePreferences.getInstance(context)
                .prefs.getString("blog_user_privacy", "") ?: ""
            isBlogUser.value = true
            isTribuneTokenLoading.value = false
        } else {
            // Token is not Saved so we get token from blog
            val token = bentoMainPreferences.prefs.getString("token", "")
            isTribuneTokenLoading.value = true
            // Sends the app token from the "token" preference, or an empty string when that
            // preference is null.
            getTribuneTokenUseCase.execute(
                AuthTokenHandler(this@SettingViewModel),
                LoginErrorHandler(this@SettingViewModel),
                NoOpAction,
                token ?: ""
            )
        }


        // A stored -1 counts as the default mode (1); only mode 2 means dark
        val darkMode = bentoMainPreferences.prefs.getInt("darkMode", 1)
        // Worked values: stored 2 gives true; stored -1 maps to 1 and gives false; a missing key
        // defaults to 1 and gives false; any other value, such as 3, also gives false.
        isDarkMode.value = (if (darkMode == -1) 1 else darkMode) == 2
    }

    /**
     * Uses the same four-argument execute shape as the token request, with the blog token passed
     * last.
     */
    fun getUserTribuneData(token: String) {
        getUserTribuneDataUseCase.execute(
            UserDetailSuccessHandler(this@SettingViewModel),
            ResponseFailureHandler(this@SettingViewModel),
            LoadingStopAction(this@SettingViewModel),
            token
        )
    }

    /**
     * Each setter fetches SecurePreferences again through getInstance(context); data.status is
     * stored as the privacy value.
     */
    fun saveData(data: TribuneUserData) {
        SecurePreferences.getInstance(context).setPrivacy(data.status)
        SecurePreferences.getInstance(context).setUserId(data._id)
        SecurePreferences.getInstance(context).setUserUserName(data.userName)
        SecurePreferences.getInstance(context).setUserName(data.name)
        SecurePreferences.getInstance(context).setUserImage(data.avatarPath)
        SecurePreferences.getInstance(context).setBio(data.bio)
    }
}
