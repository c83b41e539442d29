/*
 * A bottom sheet for editing one activity log, which reports the result to a Listener. onAttach
 * resolves the listener, onCreate restores the log from saved state as JSON, onCreateView binds
 * the layout to the view model, and onViewCreated loads the log into the view model and wires
 * ActionClickListener and ObserverHandler to the buttons and LiveData. onDetach clears the
 * listener and the log, so callbacks that arrive afterwards reach no listener.
 */
package app.hilt.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import app.databinding.QuickAddActivityLogEditBindingBase
import coach.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel

class QuickAddActivityLogEditDialog() : BaseBottomSheetFragment() {

    /**
     * The log is kept only in a field, not in arguments; a fragment re-created through the
     * no-argument constructor starts with a null log.
     * onSaveInstanceState saves it, and onCreate puts it back in a dialog the system rebuilds, as after a rotation.
     */
    constructor(activityLog: ActivityLog) : this() {
        this.activityLog = activityLog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the log passed to the constructor is kept.
        savedInstanceState?.getString("activityLog")?.let { activityLog = jacksonObjectMapper().readValue(it, ActivityLog::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null log stores a null string, and onCreate then skips restoring it.
        outState.putString("activityLog", activityLog?.let { jacksonObjectMapper().writeValueAsString(it) })
    }

    /**
     * Declares no members of its own and is created by onCreateDialog with the sheet theme.
     */
    class EditBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    }

    /**
     * Set in onAttach and cleared in onDetach, and ObserverHandler calls it with a safe call.
     */
    var listener : Listener? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding : QuickAddActivityLogEditBindingBase? = null

    private val savedViews = mutableMapOf<Int, View>()

    /**
     * Scoped to this fragment, so it keeps its LiveData values across configuration changes.
     */
    val viewModel: QuickAddActivityLogEditViewModel by viewModels()

    interface Listener {

        fun onLogUpdated(activityLog: ActivityLog)

        fun onLogDeleted(activityLog: ActivityLog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return EditBottomSheetDialog(context, ir.norrenix.diet.R.style.BottomSheetDialogTheme)
    }

    /**
     * Filled by the constructor or by onCreate's restore, and set to null in onDetach.
     */
    var activityLog: ActivityLog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the hosting context, and the cast throws a
        // ClassCastException if the chosen host does not implement Listener.
        listener = parentFragment?.let { it as Listener } ?: context as Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            ir.norrenix.diet.R.layout.bottom_sheet_edit_quick_add_activity_log,
            container,
            false
        )

        with(binding!!) {
            // Lets LiveData expressions in the layout update the views.
            setLifecycleOwner(this@QuickAddActivityLogEditDialog)
            setViewModel(this@QuickAddActivityLogEditDialog.viewModel)
        }

        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        activityLog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(this)
            )

            // dismiss() does not return, so the non-null assertion below still runs.
            if (activityLog == null) {
                Toast.makeText(context, "خطایی رخ داده است دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
                dismiss()
            }

            viewModel.apply {
                val log = this@QuickAddActivityLogEditDialog.activityLog!!
                // The calorie is kept as text in description, which ActionClickListener parses
                // back and ObserverHandler watches.
                description.setValue(log.calorie.toString())
                name.setValue(log.name.orEmpty())
                activityLog.setValue(log)
            }

            with (binding!!) {
                // A view holds only one click listener, so the later assignment below replaces
                // this one.
                saveButton.setOnClickListener(ActionClickListener(this@QuickAddActivityLogEditDialog, 0))
            }

            with (viewModel) {
                // Observers are tied to the view lifecycle, so they are removed when the view is
                // destroyed.
                isLoading.observe(viewLifecycleOwner, ObserverHandler(this@QuickAddActivityLogEditDialog, 0))
                isUpdated.observe(viewLifecycleOwner, ObserverHandler(this@QuickAddActivityLogEditDialog, 1))
                errorText.observe(viewLifecycleOwner, ObserverHandler(this@QuickAddActivityLogEditDialog, 2))
            }

            // Index 3 falls into ObserverHandler's default branch, which checks the calorie text.
            viewModel.description.observe(viewLifecycleOwner, ObserverHandler(this, 3))

            with (binding!!) {
                cancelButton.setOnClickListener(ActionClickListener(this@QuickAddActivityLogEditDialog, 1))
                saveButton.setOnClickListener(ActionClickListener(this@QuickAddActivityLogEditDialog, 2))
            }

            // The keyboard resizes the sheet's window, and a missing dialog throws here and ends
            // in the catch block.
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            with (binding!!) {
                valueInput.requestFocus()
            }

        } catch (e: Exception) {
            // Any exception during setup, including a null log, closes the sheet.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not retained.
        binding = null

        savedViews.clear()
    }

    override fun getTheme(): Int {
        // Uses the same style that onCreateDialog passes to the dialog.
        return ir.norrenix.diet.R.style.BottomSheetDialogTheme
    }
}
