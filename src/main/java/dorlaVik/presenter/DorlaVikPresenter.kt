package dorlaVik.presenter

import app.dorlavik.callbacks.DorlaVikCallback
import app.network.auth.ResultTransformer
import diet.api.DietRepository
import diet.usecase.CancelDietUseCase
import dorlaVik.DorlaVikDefaults
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.difficulty.DifficultyResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.dorlaVik.generate.DorlaVikParams
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import mvp.BasePresenter

/**
 * Presenter of the wizard's last step: it asks the server for the diet and stores every part of
 * the answer in order (foods, their facts, unit ratios and units, the diet, its days, meal ratios,
 * meals and meal foods), then logs the start weight for today. The observer classes of this
 * package carry each step to the next. It is also its own DorlaVikCallback: each callback method
 * forwards the call to the attached view.
 */
class DorlaVikPresenter(intractorAbstraction: DietRepository, val cancelDietUseCase: CancelDietUseCase) :
    BasePresenter<DorlaVikCallback>(), DorlaVikCallback {

    var interactor: DietRepository = intractorAbstraction

    /**
     * Every step's observer adds its subscription here.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Asks the server to generate a personal diet; DorlaVikResponseObserver keeps the answer and fetches
     * its foods.
     */
    fun dorlaVik(dorlaVikParams: DorlaVikParams) {
        interactor.dorlaVik(dorlaVikParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResultTransformer())
            .subscribe(DorlaVikResponseObserver(this))
    }

    /**
     * Fetches the foods named in the generated diet's meals (each id once), stores them, and goes
     * on with their facts through FoodFactsObserver.
     */
    fun fetchDietFoods() {
        val diet = DorlaVikDefaults.dorlaVikResponse!!.data
        val foodIds = diet.days.flatMap { it.meals }.flatMap { it.foods }.map { it.food }.distinct()
        interactor.fetchDietFoods(DietFoodsParams(foodIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ResponseDietFoods> {
                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }

                override fun onSuccess(foods: ResponseDietFoods) {
                    interactor.insertFoods(foods.foods)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FoodFactsObserver(this@DorlaVikPresenter, foods))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    showApiError(BaseResponse(400, false, e.message))
                }
            })
    }

    /**
     * Stores the meals of the given days, each tied to its day, then the foods of those meals,
     * each tied to its meal; TimestampObserver then logs the start weight.
     */
    fun saveDayMeals(days: List<Day>) {
        val meals = days.flatMap { day -> day.meals.onEach { it.dayId = day.id } }
        interactor.insertMeals(meals)
            .flatMap {
                // Each food id is the millisecond time text (one later for each meal, so ids of
                // different meals differ), then the food index, then the meal index, as the other
                // meal-food writers make it.
                val now = System.currentTimeMillis()
                val mealFoods = meals.flatMapIndexed { mealIndex, meal ->
                    meal.foods.mapIndexed { index, food ->
                        food._id = (now + mealIndex).toString() + index + mealIndex
                        food.mealId = meal.id
                        food
                    }
                }
                interactor.insertMealFoods(mealFoods)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TimestampObserver(this))
    }

    /**
     * Looks for the weight log of the given day. If there is none, the diet's start weight is sent
     * as that day's weight (WeightLogObserver stores it afterwards); either way the diet is then
     * reported as generated.
     */
    fun getWeightLogLocal(time: Long) {
        interactor.getWeightLog(time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.MaybeObserver<WeightLog> {
                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }

                override fun onSuccess(weightLog: WeightLog) {
                    onDietGenerated()
                }

                override fun onComplete() {
                    val weight = DorlaVikDefaults.startWeight
                        ?: DorlaVikDefaults.dorlaVikResponse?.data?.startWeight
                    if (weight == null) {
                        onDietGenerated()
                        return
                    }
                    val now = System.currentTimeMillis().toString()
                    val weightLog = WeightLog(time.toString(), weight, time, now, now, true)
                    interactor.addWeightLog(weight, time).ignoreElement()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WeightLogObserver(weightLog, this@DorlaVikPresenter))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    onDietGenerated()
                }
            })
    }

    /**
     * Stores the start weight's log (its send flag tells whether the server took it), then reports
     * the diet as generated.
     */
    fun saveWeightLog(weightLog: WeightLog) {
        interactor.insertWeightLog(weightLog)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onDietGenerated() }
            .subscribe({}, { it.printStackTrace() })
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        ifViewAttached { it.showOverview(dorlaVikOverviewViewModel) }
    }

    override fun onStart() {
        ifViewAttached { it.onStart() }
    }

    override fun onRetry() {
        ifViewAttached { it.onRetry() }
    }

    override fun showError(error: BaseResponse) {
        ifViewAttached { it.showError(error) }
    }

    override fun showMessage(message: String?) {
        ifViewAttached { it.showMessage(message) }
    }

    override fun showDifficulty(result: DifficultyResponse) {
        ifViewAttached { it.showDifficulty(result) }
    }

    override fun showApiError(error: BaseResponse) {
        ifViewAttached { it.showApiError(error) }
    }

    override fun onDietGenerated() {
        ifViewAttached { it.onDietGenerated() }
    }

    override fun setLoading(isLoading: Boolean) {
        ifViewAttached { it.setLoading(isLoading) }
    }
}
