/*
 * Shows the activity logs of one day in a list and keeps it in step with edits and deletions made
 * elsewhere. onAttach injects the adapter from the activity's component. onCreateView binds the
 * layout to the view model. onViewCreated wires the clicks, observes the view model, copies the
 * date from the navigation arguments and loads that day's logs. The edit and delete callbacks each
 * log an analytics event, mark the activity result as OK and update the list held by the view
 * model.
 */
package ir.norrenix.diet.exercise.view.dailyLog.main

import coach.ActionDispatcher
import app.exercise.ActivityLogAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dailylog.CoachFragment
import exercise.dailylog.main.ExerciseDailyLogClickListener
import exercise.dailylog.main.ExerciseDailyLogMainFragmentArgs
import exercise.dailylog.main.ExerciseDailyLogObserver
import app.databinding.ExerciseDailyLogMainBinding
import androidx.databinding.DataBindingUtil
import ir.norrenix.diet.R
import app.ui.sheet.EditActivityLogFragment
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.application.App
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import javax.inject.Inject
import app.hilt.bottomsheet.QuickAddActivityLogEditDialog
import exercise.usecase.GetActivityLogsUseCase
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils

class ExerciseDailyLogMainFragment : CoachFragment(),
    QuickAddActivityLogEditDialog.Listener,
    EditActivityLogFragment.EditLogListener {
    val viewModel by viewModels<ExerciseDailyLogMainViewModel>()
    /**
     * onViewCreated copies its date into the view model before the logs are loaded.
     */
    val navArgs by navArgs<ExerciseDailyLogMainFragmentArgs>()
    /**
     * The binding is set in onCreateView and cleared in onDestroyView. The !! uses in between rely
     * on that window.
     */
    private var binding: ExerciseDailyLogMainBinding?= null
    /**
     * Holds the subscription to adapter clicks. It is made per view in onViewCreated.
     */
    private var disposable: Disposable? = null
    @Inject
    lateinit var adapter: ActivityLogAdapter


    /** CoachFragment injects nothing: this screen's adapter comes from its activity's component. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (generatedComponent() as exercise.dailylog.injection.ExerciseDailyLogEntryPoint).injectFragment(this)
    }

    /**
     * Does the same steps as onLogDeleted, without the override.
     */
    fun onLogRemoved(log: ActivityLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_activity_log_deleted")
        // RESULT_OK tells the launching screen that the day's data changed once this activity
        // finishes.
        activity?.setResult(Activity.RESULT_OK)
        viewModel.removeLog(log)
    }

    override fun onLogUpdated(log: ActivityLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_activity_log_edited")
        activity?.setResult(Activity.RESULT_OK)
        viewModel.replaceLog(log)
    }

    override fun onLogDeleted(log: ActivityLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_activity_log_deleted")
        activity?.setResult(Activity.RESULT_OK)
        viewModel.removeLog(log)
    }

    /**
     * Does the same steps as onLogUpdated, without the override.
     */
    fun onLogEdited(log: ActivityLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_activity_log_edited")
        activity?.setResult(Activity.RESULT_OK)
        viewModel.replaceLog(log)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exercise_daily_log_main, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing again after onDestroyView is harmless, since RxJava disposal is idempotent.
        disposable?.dispose()
        disposable = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The click subscription ends with the view it was made for, because onViewCreated makes a
        // new one.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // Both targets share one listener class, told apart only by the integer argument.
            imageView.setOnClickListener(ExerciseDailyLogClickListener(this@ExerciseDailyLogMainFragment, 0))
            contentLayout.setOnClickListener(ExerciseDailyLogClickListener(this@ExerciseDailyLogMainFragment, 1))
        }
        binding!!.exerciseList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ExerciseDailyLogMainFragment.adapter
        }
        disposable = adapter.clicks.subscribe(ActionDispatcher(this))
        // Observing with viewLifecycleOwner stops these observers when the view is destroyed, so a
        // recreated view does not add duplicates.
        viewModel.logs.observe(viewLifecycleOwner, ExerciseDailyLogObserver(this, 0))
        viewModel.deletedLog.observe(viewLifecycleOwner, ExerciseDailyLogObserver(this, 1))
        viewModel.editedLog.observe(viewLifecycleOwner, ExerciseDailyLogObserver(this, 2))
        // The date must be set before the load below, which reads it with !!.
        viewModel.date.value = navArgs.date

        // Loads the logs of the selected day
        val model = viewModel
        // This runs on every view creation and replaces the list. Only the first callback is used,
        // and it also sets isEmpty so an empty day can be shown.
        model.getActivityLogsLocalUseCase.execute(
            { logs ->
                model.logs.value = logs
                model.isEmpty.value = logs.isEmpty()
            },
            { },
            { },
            { },
            GetActivityLogsUseCase.Params(
                DateUtils.getStartOfDay(model.date.value!!),
                DateUtils.addDaysToEndOfDay(model.date.value!!, 0)
            )
        )
    }


    companion object{
        val defaultValue = 0
    }
}
