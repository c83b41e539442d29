/*
 * Shows a bottom sheet for editing or deleting one ActivityLog and reports the outcome to a host
 * that implements EditLogListener. The log arrives through the constructor or the saved state and
 * is handed to EditActivityLogViewModel in onViewCreated. From then on, the view model's LiveData
 * fields drive EditLogObserver instances, one per field, each chosen by an action number.
 * EditLogClickListener runs the update or delete use case from the buttons, and the resulting
 * isSaving or isDeleting change makes the observer call the listener and dismiss. binding exists
 * only between onCreateView and onDestroyView.
 */
package app.ui.sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EditActivityLogBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.view.addLog.editLog.EditActivityLogViewModel

/**
 * When built through the no-arg constructor, activityLog stays null until set.
 * onSaveInstanceState saves it, and onCreate puts it back in a sheet the system rebuilds, as after a rotation.
 */
class EditActivityLogFragment() : BaseBottomSheetDialogFragment() {
    var activityLog: ActivityLog? = null
    var binding: EditActivityLogBinding? = null
    var listener: EditLogListener? = null
    val viewModel: EditActivityLogViewModel by viewModels()

    constructor(activityLog: ActivityLog) : this() {
        this.activityLog = activityLog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the JSON that onSaveInstanceState wrote under the same key; on a fresh start
        // the bundle is null and a log passed to the constructor is kept.
        savedInstanceState?.getString("activityLog")?.let { activityLog = jacksonObjectMapper().readValue(it, ActivityLog::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activityLog", activityLog?.let { jacksonObjectMapper().writeValueAsString(it) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        EditLogBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Sets calorie to caloriesPerMinute times percent, truncated: 7.5 per minute and 20 gives 150,
     * and duration goes back to 0. Zero or negative input clears calorie and puts duration at -2.
     * Throws if caloriesPerMinute has no value yet.
     */
    fun updateCalorieByPercent(percent: Int) {
        if (percent > 0) {
            val caloriesPerMinuteValue = viewModel.caloriesPerMinute.value!!.toFloat()
            val totalCaloriesFloat = caloriesPerMinuteValue * percent
            viewModel.calorie.setValue(totalCaloriesFloat.toInt())
            viewModel.calorieText.setValue(totalCaloriesFloat.toInt().toString() + " کالری")
            viewModel.duration.setValue(0)
        } else {
            viewModel.calorie.setValue(0)
            viewModel.calorieText.setValue("0 کالری")
            viewModel.duration.setValue(-2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment is preferred over the activity as listener, and whichever is chosen
        // must implement EditLogListener or the cast throws ClassCastException.
        listener = if (parentFragment != null) {
            parentFragment as EditLogListener
        } else {
            context as EditLogListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_edit_activity_log, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        activityLog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetShowListener(this))
            // With no log there is nothing to edit, so the sheet shows an error toast and closes
            // before any observer or click listener is set.
            activityLog ?: kotlin.run {
                Toast.makeText(context, "خطا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                dismiss()
                return
            }
            viewModel.setActivityLog(activityLog!!)
            viewModel.calorie.setValue(0)
            viewModel.calorieText.setValue("0 کالری")
            // Each observer's number picks its branch in EditLogObserver and must match the type
            // this LiveData emits; viewLifecycleOwner stops them when the view is destroyed.
            viewModel.activityLog.observe(viewLifecycleOwner, EditLogObserver(this, 0))
            viewModel.durationText.observe(viewLifecycleOwner, EditLogObserver(this, 1))
            viewModel.title.observe(viewLifecycleOwner, EditLogObserver(this, 2))
            viewModel.isSaving.observe(viewLifecycleOwner, EditLogObserver(this, 3))
            viewModel.isDeleting.observe(viewLifecycleOwner, EditLogObserver(this, 4))

            // Action 0 saves the edit; action 1 takes the delete path in EditLogClickListener.
            binding!!.submitButton.setOnClickListener(EditLogClickListener(this, 0))
            binding!!.saveButton.setOnClickListener(EditLogClickListener(this, 1))
        } catch (e: Exception) {
            Toast.makeText(context, "خطا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class EditLogBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    interface EditLogListener {
        fun onLogUpdated(activityLog: ActivityLog)
        fun onLogDeleted(activityLog: ActivityLog)
    }
}
