package app.di;

import android.app.Application;

import api.client.ApiClient;
import api.client.AuthOkHttpClientProvider;
import api.client.CyvaRixApiProvider;
import api.client.DefaultRetrofitProvider;
import api.client.DietApiProvider;
import api.client.ExerciseApiProvider;
import api.client.FaqApiProvider;
import api.client.FoodApiProvider;
import api.client.FoodLogApiProvider;
import api.client.HeaderInterceptor;
import api.client.HomeApiProvider;
import api.client.HttpLoggingInterceptorProvider;
import api.client.InterceptorOkHttpClientProvider;
import api.client.NetworkModule;
import api.client.ObjectMapperModule;
import api.client.RecipeApiProvider;
import api.client.ReferrerApiProvider;
import api.client.TribuneRetrofitProvider;
import api.client.SettingApiProvider;
import api.client.ShopApiProvider;
import api.client.ShoppingKitchenApiProvider;
import api.client.TribuneApiProvider;
import api.client.UserApiProvider;
import api.client.UserAuthenticationApiProvider;
import api.client.WaterLogApiProvider;
import api.client.WeightLogApiProvider;
import api.client.ZenveZoApiProvider;
import app.blog.prefs.SecurePreferences;
import app.blog.repository.BlogRepository;
import app.blog.repository.BlogRepositoryImpl;
import app.database.migration.DatabaseMigrations;
import app.database.migration.DatabaseProvider;
import app.di2.DashboardRepositoryModule;
import app.di2.DietRepositoryModule;
import app.di2.FoodRepositoryModule;
import app.di2.RepositoryModule;
import app.di2.TribuneRepositoryModule;
import app.diet.day.DietDayRepository;
import app.diet.day.DietDayRepositoryImpl;
import app.diet.mapper.DietRemoteService;
import app.faq.FaqRepository;
import app.faq.FaqRepositoryImpl;
import app.network.adapter.ErrorHandlingCallAdapterFactory;
import app.prefs.UserPreferences;
import app.recipe.data.RecipeRepository;
import app.recipe.data.RecipeRepositoryImpl;
import app.referrer.data.ReferrerRepository;
import app.referrer.data.ReferrerRepositoryImpl;
import app.tribune.followers.FollowersPresenter;
import app.tribune.followers.FollowersRepository;
import app.tribune.likes.LikedPostsRepository;
import app.tribune.likes.TribuneLikedPostsRepository;
import app.tribune.search5.GarleRenUserRepository;
import app.tribune.search5.GarleRenUserService;
import app.waterlog.repository.WaterLogRepository;
import app.waterlog.repository.WaterLogRepositoryImpl;
import blog.post.BlogPostRepositoryImpl;
import blog.remote.BlogPostsApi;
import blog3.BlogUserRepository;
import blog3.BlogUserRepositoryImpl;
import cyvarix.CyvaRixRepository;
import cyvarix.CyvaRixRepositoryImpl;
import dagger.internal.MemoizedSentinel;
import diet.api.DietRepository;
import diet.api.DorlaVikRepositoryImpl;
import exercise.repository.ExerciseLogRepository;
import exercise.repository.ExerciseLogRepositoryImpl;
import food.repository.FoodDataSource;
import foodlog.FoodLogRepository;
import foodlog.FoodLogRepositoryImpl;
import gallery.image.CropImageRepository;
import gallery.image.GalleryImageProvider;
import garleren.GarleRenRepository;
import garleren.GarleRenSource;
import gm.TribuneProfileRepository;
import gm.TribuneProfileRepositoryImpl;
import home.data.source.HomeRepository;
import home.data.source.HomeRepositoryImpl;
import home.data.source.ShoppingKitchenRepository;
import home.data.source.ShoppingKitchenRepositoryImpl;
import ir.norrenix.diet.database.DataBaseRoom;
import ir.norrenix.diet.exercise.data.remote.ExerciseApi;
import ir.norrenix.diet.faq.data.remote.api.FaqApi;
import ir.norrenix.diet.foodAndLog.food.data.remote.api.FoodApi;
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.api.FoodLogApi;
import ir.norrenix.diet.foodAndLog.zenveZo.data.api.ZenveZoApi;
import ir.norrenix.diet.home.data.remote.api.HomeApi;
import ir.norrenix.diet.home.data.remote.api.ShoppingKitchenApi;
import ir.norrenix.diet.logs.data.remote.api.CyvaRixApi;
import ir.norrenix.diet.main.dashboard.setting.data.remote.SettingApi;
import ir.norrenix.diet.main.tribun.data.remote.api.TribuneApi;
import ir.norrenix.diet.plan.data.remote.api.DietApi;
import ir.norrenix.diet.recipe.data.remote.api.RecipeApi;
import ir.norrenix.diet.referrer.data.remote.ReferrerApi;
import ir.norrenix.diet.shop.data.remote.ShopApi;
import ir.norrenix.diet.user.data.remote.UserApi;
import ir.norrenix.diet.user.data.remote.UserAuthenticationApi;
import ir.norrenix.diet.waterLog.data.remote.api.WaterLogApi;
import ir.norrenix.diet.weightLog.data.remote.api.WeightLogApi;
import reminder.repository.ReminderRepository;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import shop.ShopRepository;
import shop.ShopRepositoryImpl;
import tribune.TribuneUserDataSource;
import tribune.TribuneUserRepository;
import tribune.followers2.TribuneFollowersRepository;
import tribune.followers2.TribuneFollowersSource;
import tribune.hashtags.GarleRenTagsRepository;
import tribune.hashtags.GarleRenTagsSource;
import usecase.GetGalleryImageSizeUseCase;
import usecase.GetGalleryImagesUriUseCase;
import user.repository.UserRepository;
import user.repository.UserRepositoryImpl;
import validation.DietDataRepository;
import weightlog.WeightLogSource;
import weightlog.WeightLogSourceImpl;
import weightlog2.WeightLogRepository;
import weightlog2.WeightLogRepositoryImpl;
import zenveZo.ZenveZoDataSource;
import zenveZo.ZenveZoRepository;

/**
 * The app-wide part of the object graph: the database, the preferences, the network clients and
 * service interfaces, and the repositories over them. AppComponent builds the screen-level objects
 * (presenters, adapters, use cases, view models) on top of these, and PeriodicSyncWorkerFactory
 * reads its worker's dependencies from here.
 *
 * Kept once per process: the database, the Retrofit of each base URL (as BaseRetrofitFactory keeps
 * one) and TribuneProfileApi, which the worker factory fills into tribuneProfileApi.
 * UserPreferences keeps its own single instance. Everything else is built anew on each call.
 *
 * DietDataRepository is the local data source: it implements the narrow local-source interfaces
 * (likes, reports, comments, water and weight logs, diet days and the diet-generation tables) that
 * the remote repositories take, so each of those is served by dietDataRepository(). ApiClient
 * likewise implements the service interfaces the tribune and blog repositories take.
 */
public final class SingletonComponent {

    private final Application application;
    final NetworkModule networkModule = new NetworkModule();
    private final RepositoryModule repositoryModule = new RepositoryModule();

    private DataBaseRoom database;
    private Retrofit retrofit;
    private Retrofit tribuneRetrofit;

    /**
     * Holds a MemoizedSentinel until PeriodicSyncWorkerFactory first builds TribuneProfileApi,
     * then that instance. The factory reads and fills it under the sentinel's lock.
     */
    public volatile Object tribuneProfileApi = new MemoizedSentinel();

    SingletonComponent(Application application) {
        this.application = application;
    }

    // ---------------------------------------------------------------- storage

    public synchronized DataBaseRoom database() {
        if (database == null) {
            database = DatabaseProvider.Companion.provideDatabase(new DatabaseMigrations(), application);
        }
        return database;
    }

    public UserPreferences userPreferences() {
        return UserPreferences.getInstance(application);
    }

    public SecurePreferences securePreferences() {
        return new SecurePreferences(application);
    }

    /**
     * All the app's tables behind one object; see the class comment.
     */
    public DietDataRepository dietDataRepository() {
        DataBaseRoom db = database();
        return DashboardRepositoryModule.provideDashboardRepository(
                repositoryModule,
                db.dorlaVikOverViewDao(),
                db.targetDao(),
                db.activityLevelDao(),
                db.diseaseDao(),
                db.hatedFoodDao(),
                db.blogPostDao(),
                db.likePostDao(),
                db.commentDao(),
                db.commentReplyDao(),
                db.reportDao(),
                db.recipeCategoryApi(),
                db.recipeLookupApi(),
                db.recipeSearchApi(),
                db.favoriteApi(),
                db.foodRepository(),
                db.foodFactEntityDao(),
                db.foodUnitRatioRepository(),
                db.unitDao(),
                db.waterLogDao(),
                db.weightLogDao(),
                db.velveLinDao(),
                db.weightReminderDao(),
                db.subCategoryApi(),
                db.categoryListApi(),
                db.recipeDetailApi(),
                db.recipeItemApi());
    }

    // ---------------------------------------------------------------- network

    /**
     * The main backend (Keys.getBaseUrl()): every call carries the user's token, and a 401 is
     * answered by refreshing it.
     */
    synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = DefaultRetrofitProvider.INSTANCE.provideDefaultRetrofit(
                    networkModule,
                    AuthOkHttpClientProvider.INSTANCE.provideAuthHttpClientBuilder(
                            networkModule,
                            HttpLoggingInterceptorProvider.provideOkHttpLoggingInterceptor(networkModule)),
                    JacksonConverterFactory.create(new ObjectMapperModule().provideObjectMapper()),
                    new ErrorHandlingCallAdapterFactory());
        }
        return retrofit;
    }

    /**
     * The tribune backend (Keys.getTribuneBaseUrl()). Its calls pass the tribune token themselves
     * (x-access-token), so the client adds only the device headers.
     */
    synchronized Retrofit tribuneRetrofit() {
        if (tribuneRetrofit == null) {
            tribuneRetrofit = TribuneRetrofitProvider.provideRetrofit(
                    networkModule,
                    InterceptorOkHttpClientProvider.INSTANCE.provideInterceptorHttpClientBuilder(
                            networkModule,
                            HttpLoggingInterceptorProvider.provideOkHttpLoggingInterceptor(networkModule),
                            HeaderInterceptor.INSTANCE),
                    JacksonConverterFactory.create(new ObjectMapperModule().provideObjectMapper()),
                    new ErrorHandlingCallAdapterFactory());
        }
        return tribuneRetrofit;
    }

    /**
     * Holds no state; it implements the tribune and blog service interfaces over RequestMethod.
     */
    ApiClient apiClient() {
        return new ApiClient();
    }

    public TribuneApi tribuneApi() {
        return TribuneApiProvider.provideTribuneApi(networkModule, tribuneRetrofit());
    }

    DietApi dietApi() {
        return DietApiProvider.provideDietApi(networkModule, retrofit());
    }

    FoodApi foodApi() {
        return FoodApiProvider.provideFoodApi(networkModule, retrofit());
    }

    FoodLogApi foodLogApi() {
        return FoodLogApiProvider.provideFoodLogApi(networkModule, retrofit());
    }

    ExerciseApi exerciseApi() {
        return ExerciseApiProvider.provideExerciseApi(networkModule, retrofit());
    }

    CyvaRixApi cyvaRixApi() {
        return CyvaRixApiProvider.provideCyvaRixApi(networkModule, retrofit());
    }

    FaqApi faqApi() {
        return FaqApiProvider.provideFaqApi(networkModule, retrofit());
    }

    ZenveZoApi zenveZoApi() {
        return ZenveZoApiProvider.provideZenveZoApi(networkModule, retrofit());
    }

    RecipeApi recipeApi() {
        return RecipeApiProvider.provideRecipeApi(networkModule, retrofit());
    }

    HomeApi homeApi() {
        return HomeApiProvider.provideHomeApi(networkModule, retrofit());
    }

    ShoppingKitchenApi shoppingKitchenApi() {
        return ShoppingKitchenApiProvider.provideShoppingKitchenApi(networkModule, retrofit());
    }

    SettingApi settingApi() {
        return SettingApiProvider.provideSettingApi(networkModule, retrofit());
    }

    UserAuthenticationApi userAuthenticationApi() {
        return UserAuthenticationApiProvider.provideUserAuthenticationApi(networkModule, retrofit());
    }

    UserApi userApi() {
        return UserApiProvider.provideUserApi(networkModule, retrofit());
    }

    WaterLogApi waterLogApi() {
        return WaterLogApiProvider.provideWaterLogApi(networkModule, retrofit());
    }

    WeightLogApi weightLogApi() {
        return WeightLogApiProvider.provideWeightLogApi(networkModule, retrofit());
    }

    ReferrerApi referrerApi() {
        return ReferrerApiProvider.provideReferrerApi(networkModule, retrofit());
    }

    ir.norrenix.diet.foodAndLog.obnoLia.data.remote.api.ObnoLiaApi obnoLiaApi() {
        return api.client.ObnoLiaApiProvider.provideObnoLiaApi(networkModule, retrofit());
    }

    app.obnolia.ObnoLiaRepository obnoLiaRepository() {
        return new app.obnolia.ObnoLiaRepositoryImpl(obnoLiaApi(), database().obnoLiaDao(), database().obnoLiaFoodDao());
    }

    ShopApi shopApi() {
        return ShopApiProvider.provideShopApi(networkModule, retrofit());
    }

    // ---------------------------------------------------------------- repositories

    public FoodLogRepository foodLogRepository() {
        return new FoodLogRepositoryImpl(database().foodLogRepository(), foodLogApi());
    }

    public ExerciseLogRepository activityLogRepository() {
        return new ExerciseLogRepositoryImpl(exerciseApi(), database().foodLogService(), database().foodItemService());
    }

    public UserRepository authRepository() {
        return new UserRepositoryImpl(userAuthenticationApi(), userApi());
    }

    DietRemoteService dietRemoteService() {
        DataBaseRoom db = database();
        return DietRepositoryModule.provideDietRepository(
                repositoryModule,
                dietApi(),
                db.recipeCategoryApi(),
                db.recipeLookupApi(),
                db.recipeSearchApi(),
                db.subCategoryApi(),
                db.recipeItemApi(),
                db.recipeDetailApi(),
                db.favoriteApi(),
                db.recipePageApi(),
                db.recipeListApi());
    }

    FoodDataSource foodDataSource() {
        DataBaseRoom db = database();
        return FoodRepositoryModule.provideFoodRepository(
                repositoryModule,
                db.foodRepository(),
                foodApi(),
                db.foodFactEntityDao(),
                db.foodUnitRatioRepository(),
                db.unitDao(),
                db.garriFenDao());
    }

    ReminderRepository reminderRepository() {
        return TribuneRepositoryModule.provideTribuneRepository(
                repositoryModule, tribuneApi(), settingApi(), database().velveLinDao(), database().weightReminderDao());
    }

    /**
     * The diet-generation wizard's repository: the wizard's tables through dietDataRepository(),
     * its server calls through ApiClient and the weight-log API.
     */
    DietRepository dietRepository() {
        DietDataRepository local = dietDataRepository();
        ApiClient api = apiClient();
        return new DorlaVikRepositoryImpl(
                local, local, local,
                local, local, local,
                local, local, local,
                local, local, local,
                local,
                api, api, api, api,
                local,
                api,
                local, local, local, local,
                local, local, local, local,
                api, api);
    }

    DietDayRepository dietDayRepository() {
        DietDataRepository local = dietDataRepository();
        return new DietDayRepositoryImpl(local, apiClient(), local);
    }

    WaterLogRepository waterLogRepository() {
        return new WaterLogRepositoryImpl(database().waterLogDao(), waterLogApi());
    }

    /** The water logs the share screens list. */
    water.log.WaterLogRepository waterListRepository() {
        return new water.log.WaterLogRepositoryImpl(dietDataRepository());
    }

    /** The water logs of the water-history screen. */
    waterlog.data.WaterLogRepository waterHistoryRepository() {
        return new waterlog.data.WaterLogRepositoryImpl(dietDataRepository());
    }

    WeightLogRepository weightLogRepository() {
        return new WeightLogRepositoryImpl(database().weightLogDao(), weightLogApi());
    }

    /** The latest weight the dashboard shows. */
    app.weightlog.WeightLogRepository dashboardWeightLogRepository() {
        return new app.weightlog.WeightLogRepositoryImpl(dietDataRepository());
    }

    WeightLogSource weightLogSource() {
        return new WeightLogSourceImpl(dietDataRepository());
    }

    CyvaRixRepository cyvaRixRepository() {
        return new CyvaRixRepositoryImpl(cyvaRixApi());
    }

    FaqRepository faqRepository() {
        return new FaqRepositoryImpl(faqApi());
    }

    ZenveZoDataSource zenveZoDataSource() {
        return new ZenveZoRepository(zenveZoApi());
    }

    RecipeRepository recipeRepository() {
        return new RecipeRepositoryImpl(recipeApi());
    }

    HomeRepository homeRepository() {
        return new HomeRepositoryImpl(homeApi(), database().groceryDao());
    }

    ShoppingKitchenRepository shoppingKitchenRepository() {
        return new ShoppingKitchenRepositoryImpl(shoppingKitchenApi());
    }

    ReferrerRepository referrerRepository() {
        return new ReferrerRepositoryImpl(referrerApi());
    }

    ShopRepository shopRepository() {
        return new ShopRepositoryImpl(shopApi(), database().recipeCategoryApi());
    }

    CropImageRepository cropImageRepository() {
        return new GalleryImageProvider(
                new GetGalleryImageSizeUseCase(application), // assumed: class still missing
                new GetGalleryImagesUriUseCase(application)); // assumed: class still missing
    }

    TribuneProfileRepository tribuneProfileRepository() {
        ApiClient api = apiClient();
        return new TribuneProfileRepositoryImpl(api, api, api);
    }

    /** The tribune user profile: posts, follows, reports and likes. */
    app.tribune.TribuneRepository tribuneRepository() {
        DietDataRepository local = dietDataRepository();
        ApiClient api = apiClient();
        return new app.tribune.TribuneRepositoryImpl(
                api, api, api, api, api, api, local, api, api, api, local, local);
    }

    /** Sending a new tribune post. */
    tribune.post.TribuneRepository sharePostRepository() {
        ApiClient api = apiClient();
        return new tribune.post.TribuneRepositoryImpl(api, api, api);
    }

    /** The blog feed. */
    BlogRepository blogRepository() {
        DietDataRepository local = dietDataRepository();
        ApiClient api = apiClient();
        return new BlogRepositoryImpl(
                api, api, api, local, local, local, api, local, local, api, api, api, api, local, api);
    }

    /** One blog post with its comments. */
    app.blog2.BlogRepository postDetailRepository() {
        DietDataRepository local = dietDataRepository();
        ApiClient api = apiClient();
        return new app.blog2.BlogRepositoryImpl(
                api, api, api, api, local, api, api, api, api, api, api,
                local, local, local, api, local, api, local, api, local, api, api);
    }

    BlogPostsApi blogPostsApi() {
        DietDataRepository local = dietDataRepository();
        ApiClient api = apiClient();
        return new BlogPostRepositoryImpl(api, api, local, local, api, local, api);
    }

    BlogUserRepository blogUserRepository() {
        ApiClient api = apiClient();
        return new BlogUserRepositoryImpl(api, api, api, api, api, api);
    }

    LikedPostsRepository likedPostsRepository() {
        return new TribuneLikedPostsRepository(apiClient());
    }

    TribuneUserDataSource tribuneUserDataSource() {
        ApiClient api = apiClient();
        return new TribuneUserRepository(api, api, api);
    }

    FollowersRepository followersRepository() {
        ApiClient api = apiClient();
        return new FollowersPresenter(api, api, api);
    }

    TribuneFollowersSource tribuneFollowersSource() {
        ApiClient api = apiClient();
        return new TribuneFollowersRepository(api, api);
    }

    GarleRenSource garleRenSource() {
        return new GarleRenRepository(apiClient());
    }

    GarleRenUserService garleRenUserService() {
        return new GarleRenUserRepository(apiClient());
    }

    GarleRenTagsSource garleRenTagsSource() {
        return new GarleRenTagsRepository(apiClient());
    }
}
