/*
 * Runs a multi-step diet setup flow. On creation it stores the diet type passed in the intent,
 * inserts an overview record and asks the presenter for the diet status. Presenter callbacks then
 * chain Rx inserts, each run on the io scheduler and observed on the main thread by an observer
 * built around the same presenter, until setupFragments fills the shared FragmentOrderHolder list
 * and shows the first step. Each error callback clears one local table and shows the message
 * through progressView. onResult drives a circular progress button and a click-blocking overlay,
 * and onBackPressed checks that overlay before it navigates back or offers to leave.
 */
package ir.norrenix.diet.dorlaVik.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dorlavik.callbacks.HatedFoodsCallback
import app.dialog.ConfirmDialogListener
import app.dialog.CustomDialog
import dorlaVik.DorlaVikDefaults
import app.diet.generate.BaseDorlaVikActivity
import app.diet.generate.FragmentOrderHolder
import app.diet.generate.DorlaVikClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.norrenix.diet.R
import ir.norrenix.diet.database.DataBaseRoom
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.disease.Disease
import ir.norrenix.diet.network.models.dorlaVik.hatedFoods.HatedFoods
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import ir.norrenix.diet.utils.ProgressView
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import app.locale.LocaleHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import dorlaVik.presenter.BaseResponseObserver
import dorlaVik.presenter.DietDataPresenter
import dorlaVik.presenter.DietSyncObserver
import dorlaVik.presenter.DietSyncTextObserver
import dorlaVik.presenter.DorlaVikObserver3
import dorlaVik.presenter.HatedFoodsObserver
import app.diet.util.ResultListener
import app.diet.activitylevel.ActivityLevelFragment
import app.diet.activitylevel.BreastfeedingFragment
import app.diet.activitylevel.DietOverviewFragment
import app.diet.activitylevel.DifficultyFragment
import app.diet.activitylevel.DiseaseFragment
import app.diet.activitylevel.DorlaVikFastingDaysFragment
import app.diet.activitylevel.DorlaVikStartDayFragment
import app.diet.activitylevel.DorlaVikTargetFragment
import app.diet.activitylevel.DorlaVikWeightFragment
import app.diet.activitylevel.HatedFoodsFragment
import app.diet.activitylevel.PlanFragment
import app.diet.activitylevel.PregnancyFragment
import app.diet.activitylevel.SpecialTypesFragment

class DorlaVikActivity : BaseDorlaVikActivity<HatedFoodsCallback, DietDataPresenter>(), ResultListener, HatedFoodsCallback {
    companion object {
        /**
         * Index into FragmentOrderHolder.allFragmentList of the step added first to R.id.content,
         * which is PlanFragment.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be assigned before the base class calls createPresenter, which returns it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dorlaVikMainPresenter: DietDataPresenter

    /**
     * These getters call findViewById on every access, so they work only after setContentView in
     * onCreate; only circularProgressButton is nullable.
     */
    private val ignoreClickView: View get() = findViewById(R.id.ignoreClickView)
    private val circularProgressButton: CircularProgressButton? get() = findViewById(R.id.circularProgressButton)
    private val progressView: ProgressView get() = findViewById(R.id.progressView)
    // BaseDietCallback.onStart meets the activity's own onStart: it stays the lifecycle call.
    public override fun onStart() {
        super.onStart()
    }

    /**
     * Only asks the presenter to load the user level; nothing is shown here.
     */
    override fun showLoadingHatedFoods() {
        presenter.loadUserLevel()
    }

    /**
     * The click-blocking overlay is visible only when show is true and progress is exactly 50, so
     * (true, 50) shows it while (true, 100) or (false, 50) hides it.
     */
    override fun onResult(show: Boolean, progress: Int, title: String) {
        if (show && progress == 50) {
            ignoreClickView.visibility = View.VISIBLE
        } else {
            ignoreClickView.visibility = View.GONE
        }
        circularProgressButton?.setIdleText(title)
        circularProgressButton?.setErrorText(title)
        circularProgressButton?.setCompleteText(title)
        // translationY 0 means the button is on screen: show sets the progress, false slides it
        // 300 px down; off screen, show sets the progress and slides it back to 0, while false
        // does nothing.
        if (circularProgressButton!!.translationY == 0f) {
            if (show) {
                circularProgressButton!!.setProgress(progress)
            } else {
                circularProgressButton?.animate()?.translationY(300f)?.setDuration(300)
                    ?.start()
            }
        } else {
            if (show) {
                circularProgressButton?.setProgress(progress)
                circularProgressButton?.animate()?.translationY(0f)?.setDuration(300)
                    ?.start()
            }
        }
    }

    /**
     * Each error callback deletes all rows of one table, then shows the message with a
     * DorlaVikClickListener number that differs per callback: disease 1, activity_level 3, target
     * 2, hated_foods 0.
     */
    override fun onHatedFoodsSaved(baseResponse: BaseResponse) {
        clearTables(mutableListOf("disease"))
        progressView.showError(baseResponse.message!!, DorlaVikClickListener(this, 1))
    }

    override fun showSaveMessage(error: String?) {
        clearTables(mutableListOf("activity_level"))
        progressView.showError(error, DorlaVikClickListener(this, 3))
    }

    override fun showWarning(error: String?) {
        clearTables(mutableListOf("target"))
        progressView.showError(
            error,
            DorlaVikClickListener(this, 2)
        )
    }

    /**
     * A count of zero or less inserts default activity levels and lets DietSyncObserver continue;
     * any positive count goes straight to building the step fragments.
     */
    override fun onHatedFoodSelected(foodsLeft: Int) {
        if (foodsLeft <= 0) {
            presenter.interactor.insertDefaultActivityLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DietSyncObserver(presenter))
        } else {
            setupFragments()
        }

    }

    /**
     * Opens a new helper, deletes all rows of each named table in list order and closes it,
     * synchronously on the calling thread; each name is placed directly into the SQL text. An
     * empty list only opens and closes the helper.
     */
    fun clearTables(list: MutableList<String>) {
        val databaseRoom = DataBaseRoom.DatabaseHelper(applicationContext)
        list.forEach {
            databaseRoom.writableDatabase.execSQL("DELETE FROM '$it';")
        }
        databaseRoom.close()
    }

    /**
     * Moves the button 500 px down almost at once; because translationY is then non-zero, the next
     * onResult with show true slides it back.
     */
    override fun onCancel() {
        circularProgressButton?.animate()?.translationY(500f)?.setDuration(10)?.start()
    }

    /**
     * Confirming ends the activity with finish(); the negative choice runs no code here.
     */
    fun showExitDialog() {
        val dialog = CustomDialog(
            this,
            object : ConfirmDialogListener {
                override fun onPositive() {
                    finish()
                }

                override fun onNegative() {
                }
            }, "", "از دریافت برنامه غذایی منصرف شده اید؟",
            "بله", "خیر"
        )
        dialog.show()
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to views this
     * activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))

    }

    /**
     * Stores the fetched diseases on the io scheduler; BaseResponseObserver gets the outcome on
     * the main thread.
     */
    override fun showDiseaseList(diseases: List<Disease>) {
        presenter.interactor.insertDiseases(diseases)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseResponseObserver(presenter))
    }

    override fun createPresenter(): DietDataPresenter {
        return dorlaVikMainPresenter
    }


    override fun onRetry() {
    }

    override fun onHatedFoodsCleared() {
        setupFragments()
    }

    /**
     * Disposes the presenter's disposables first (skipped when null), then rebuilds the shared
     * step list from empty: thirteen fragments at indices 0 to 12, each constructed with this
     * activity.
     */
    fun setupFragments() {

        presenter.disposables?.dispose()
        FragmentOrderHolder.allFragmentList.clear()
        FragmentOrderHolder.allFragmentList.add(0, PlanFragment(this))
        FragmentOrderHolder.allFragmentList.add(1, DorlaVikTargetFragment(this))
        FragmentOrderHolder.allFragmentList.add(2, PregnancyFragment(this))
        FragmentOrderHolder.allFragmentList.add(3, BreastfeedingFragment(this))

        FragmentOrderHolder.allFragmentList.add(4, DorlaVikWeightFragment(this))
        FragmentOrderHolder.allFragmentList.add(5, ActivityLevelFragment(this))
        FragmentOrderHolder.allFragmentList.add(6, SpecialTypesFragment(this))
        FragmentOrderHolder.allFragmentList.add(7, DiseaseFragment(this))
        FragmentOrderHolder.allFragmentList.add(8, HatedFoodsFragment(this))
        FragmentOrderHolder.allFragmentList.add(9, DifficultyFragment(this))
        FragmentOrderHolder.allFragmentList.add(10, DorlaVikStartDayFragment(this))
        FragmentOrderHolder.allFragmentList.add(11, DietOverviewFragment(this))
        FragmentOrderHolder.allFragmentList.add(12, DorlaVikFastingDaysFragment(this))

        // The replace is not added to the back stack, so showing the first step adds no entry; the
        // loading view is hidden afterwards.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, FragmentOrderHolder.allFragmentList[DEFAULT_INDEX])
            .commit()
        progressView.visibility = View.GONE
    }

    override fun showHatedFoodsError(baseResponse: BaseResponse) {
        clearTables(mutableListOf("hated_foods"))
        progressView.showError(baseResponse.message!!, DorlaVikClickListener(this, 0))


    }

    override fun onBackPressed() {
        // While the overlay set by onResult is visible, back only shows a short toast.
        if (ignoreClickView.visibility == View.VISIBLE) {
            Toast.makeText(this, "لطفا کمی صبر کنید", Toast.LENGTH_SHORT).show()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            var firstPage = 1
            // The offset is 1, or 2 when the chosen diet type is personal or has a non-null
            // fasting value; a null type keeps 1.
            if (DorlaVikDefaults.selectedDietType?.isPersonal == true || DorlaVikDefaults.selectedDietType?.fasting != null) {
                firstPage = 2
            }
            // Example: with 4 recorded orders and a personal type, 6 back-stack entries open the
            // exit dialog while 5 or 7 pop one step; with no recorded orders any non-empty back
            // stack pops.
            if (FragmentOrderHolder.fragmentOrders.size > 0
                && supportFragmentManager.backStackEntryCount == FragmentOrderHolder.fragmentOrders.size + firstPage
            ) {
                showExitDialog()
            } else {
                //pop backstack
                supportFragmentManager.popBackStack()
            }
        } else {

            showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The persisted locale is reapplied before super.onCreate and before the layout is
        // inflated.
        LocaleHelper.setPersistedLocale(
            this,
            LocaleHelper.getPersistedLocale(this)
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_diet)


        //GET CLICKED DIET OVERVIEW
        val dorlaVikOverviewViewModel =
            DorlaVikOverviewViewModel()

        // The type may be null. It is kept in DorlaVikDefaults because onBackPressed reads it
        // later.
        val dietType =
            intent.getParcelableExtra<DietType>("Type")
        DorlaVikDefaults.selectedDietType = dietType
        dorlaVikOverviewViewModel.dietType = dietType
        // The insert runs on the io scheduler and is observed on the main thread; loadDietStatus
        // is called right after subscribing, without waiting for the insert to finish.
        presenter.interactor.insertDietOverview(dorlaVikOverviewViewModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DorlaVikObserver3(presenter))
        progressView.showProgress()
        presenter.loadDietStatus()
    }


    /**
     * Empties the shared static lists, whose fragments were built with this activity, so a later
     * instance does not start from stale entries.
     */
    override fun onDestroy() {
        super.onDestroy()
        FragmentOrderHolder.allFragmentList.clear()
        FragmentOrderHolder.fragmentOrders.clear()
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {

    }


    /**
     * Zero or less inserts default targets, continued by DietSyncTextObserver; a positive count
     * asks the presenter to load the user level again.
     */
    override fun onHatedFoodRemoved(foodsLeft: Int) {
        when {
            foodsLeft <= 0 -> {
                presenter.interactor.insertDefaultTargets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DietSyncTextObserver(presenter))

            }
            else -> {
                presenter.loadUserLevel()
            }
        }
    }

    /**
     * Only starts the disease load; the progress view is not changed here.
     */
    override fun hideProgress() {
        presenter.loadDiseases()
    }

    override fun onHatedFoodsEmpty() {
        presenter?.loadHatedFoods()
    }

    /**
     * Stores the hated foods on the io scheduler and hands the result to HatedFoodsObserver on the
     * main thread.
     */
    override fun showHatedFoodsList(hatedFoods: List<HatedFoods>) {
        presenter.interactor.insertHatedFoods(hatedFoods)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HatedFoodsObserver(presenter))
    }
}
