/*
 * Shows a bottom sheet for logging an exercise, built from an exercise, a weight in kilograms and
 * a duration in minutes passed to the secondary constructor. onCreate restores those three values
 * after recreation. onViewCreated checks them, loads them into AddActivityLogViewModel, and
 * attaches observers and button listeners. If any value is missing or the weight is zero, it shows
 * an error toast and dismisses instead. updateCalories turns a duration into a MET-based calorie
 * count in the view model, and the parent fragment or host must implement OnExerciseAddedListener.
 */
package app.addlog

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
import app.databinding.AddActivityLogBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel

/**
 * The empty constructor exists for the framework to recreate the sheet; then the three fields set
 * by the secondary constructor stay null, and the check in onViewCreated takes the error path.
 * A sheet the system rebuilds, as after a rotation, gets them back in onCreate from its saved state.
 */
class AddActivityLogSheet() : InjectableBottomSheetFragment() {

    /**
     * Whichever of the parent fragment or the host context this sheet attaches to must implement
     * this, since onAttach casts to it unconditionally.
     */
    interface OnExerciseAddedListener {
        fun onExerciseAdded(exercise: Exercise)
    }

    var listener: OnExerciseAddedListener? = null
    var binding: AddActivityLogBinding? = null
    val viewModel: AddActivityLogViewModel by viewModels()
    var exercise: Exercise? = null
    /**
     * Null means the sheet came from the empty constructor and nothing was restored from saved
     * state.
     */
    private var weightKg: Float? = null
    private var durationMinutes: Long? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Any duration above zero is scaled by the exercise's met and the weight: met 8, weight 70 and
     * duration 30 give 8 × 0.0175 × 70 × 30 = 294. Zero or negative resets both values to 0, and
     * exercise must be set or the !! throws.
     */
    fun updateCalories(duration: Int) {
        if (duration > 0) {
            val metValue = exercise!!.met.toDouble()
            val weight =
                (weightKg
                    ?: 90f).toDouble() // fallback if user weight is missing

            // MET-based estimate: MET * 0.0175 * weight * duration
            val calories = (metValue * 0.0175 * weight * duration).toInt()

            // toInt drops the fraction, so 293.9 is stored as 293, and the same count goes into
            // searchQuery with a fixed suffix.
            viewModel.calorie.setValue(calories)
            viewModel.searchQuery.setValue("$calories \u06a9\u0627\u0644\u0631\u06cc")
        } else {
            viewModel.calorie.setValue(0)
            viewModel.searchQuery.setValue("0 \u06a9\u0627\u0644\u0631\u06cc")
        }
    }

    class ThemedBottomSheetDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * The parent fragment takes precedence over the context; if the chosen one does not
         * implement the interface, the cast throws ClassCastException during attach.
         */
        listener = (parentFragment ?: context) as OnExerciseAddedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_add_activity_log,
            container,
            false
        )
        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        exercise = null
        weightKg = null
        durationMinutes = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Setup bottom sheet dialog
            view.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetShowListener(
                    this
                )
            )

            // Ensure required arguments exist
            val finalWeight = weightKg
            // weightKg is copied to a local because a mutable property cannot be smart-cast; a
            // zero weight is rejected just like a null one.
            if (durationMinutes == null || exercise == null ||
                finalWeight == null || finalWeight == 0f
            ) {
                Toast.makeText(
                    context,
                    "\u062e\u0637\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
                return
            }

            // Initialize ViewModel with final values
            viewModel.apply {
                // The check above has already ruled out null here; the weight is stored in met and
                // the minutes in date.
                selectedExercise.setValue(exercise!!)
                met.setValue(weightKg!!)
                date.setValue(durationMinutes!!)
                calorie.setValue(0)
                searchQuery.setValue("0 \u06a9\u0627\u0644\u0631\u06cc")

                // Observers
                selectedExercise.observe(viewLifecycleOwner, AddActivityLogObserver(this@AddActivityLogSheet, 0))
                duration.observe(viewLifecycleOwner, AddActivityLogObserver(this@AddActivityLogSheet, 1))
                time.observe(viewLifecycleOwner, AddActivityLogObserver(this@AddActivityLogSheet, 2))
                logAdded.observe(viewLifecycleOwner, AddActivityLogObserver(this@AddActivityLogSheet, 3))
            }

            // Buttons listeners
            binding!!.submitButton.setOnClickListener(AddActivityLogButtonListener(this, 0))
            binding!!.saveButton.setOnClickListener(AddActivityLogButtonListener(this, 1))

        } catch (e: Exception) {
            // Any exception during setup ends like missing inputs: the same toast, then dismiss.
            Toast.makeText(
                context,
                "\u062e\u0637\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding refers to the destroyed view; binding!! throws from here until onCreateView
        // runs again.
        binding = null
    }

    /**
     * Only this constructor fills the fields; they are not saved in arguments and so do not
     * survive recreation on their own: onSaveInstanceState saves them with the sheet's state, and onCreate puts them back.
     */
    constructor(
        exercise: Exercise,
        weightKg: Float,
        durationMinutes: Long
    ) : this() {
        this.exercise = exercise
        this.weightKg = weightKg
        this.durationMinutes = durationMinutes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            exercise = it.getString("exercise")?.let { json -> jacksonObjectMapper().readValue(json, Exercise::class.java) }
            // containsKey matters because getFloat and getLong return 0 for a missing key, which
            // would look like a saved value.
            if (it.containsKey("weightKg")) weightKg = it.getFloat("weightKg")
            if (it.containsKey("durationMinutes")) durationMinutes = it.getLong("durationMinutes")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null exercise is saved as a null string, and a null weight or duration is left out,
        // which the checks in onCreate rely on.
        outState.putString("exercise", exercise?.let { jacksonObjectMapper().writeValueAsString(it) })
        weightKg?.let { outState.putFloat("weightKg", it) }
        durationMinutes?.let { outState.putLong("durationMinutes", it) }
    }
}
