/*
 * Edits a weight reminder's weekdays and time, starting from the reminder in the navigation
 * arguments. The day and time pickers call back into the two listener methods, which update the
 * shared reminder field, refresh the text and save through the view model's use case. On back
 * press the reminder goes to the previous back stack entry before popping. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ir.norrenix.diet.main.dashboard.setting.view.weight

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AppBarBinding
import app.foodlog3.MultiCallback
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import app.ui.listeners2.RowClickListener
import reminder.TimePickerBottomSheet
import reminder2.WeightDaysBottomSheet
import app.diet.weight.BaseWeightFragment
import app.diet.weight.WeightClickListener
import app.diet.weight.WeightFragmentArgs

class WeightFragment : BaseWeightFragment(), WeightDaysBottomSheet.WeightDaysListener, TimePickerBottomSheet.TimeSelectionListener {
    private val viewModel by viewModels<WeightViewModel>()
    var binding: AppBarBinding? = null
    private val navArgs by navArgs<WeightFragmentArgs>()
    /**
     * Set in onViewCreated; picker callbacks and the back handler must not run before that.
     */
    lateinit var reminder : WeightReminderEntity

    override fun onDaysSelected(weightDays: List<String>) {
        // Stores a copy of the picker's list rather than the list itself.
        reminder.days = weightDays.toMutableList()
        showDays(weightDays)
        // Saves at once with empty callbacks, so this screen does not react to the save result.
        viewModel.useCase.execute(
            {},
            {  },
            {},
            reminder)
    }

    override fun onTimeSelected(weightReminderEntity: WeightReminderEntity) {
        // Replaces the whole reminder, so its days now come from the picker's entity.
        reminder = weightReminderEntity
        binding!!.subtitleText.text =
            "${weightReminderEntity.hour.padTwoDigits()}:${weightReminderEntity.minute.padTwoDigits()}"
        viewModel.useCase.execute({},
            {  }, {}, weightReminderEntity)

    }

    /**
     * Pads 0 to 9 with a leading zero, e.g. 7 becomes "07" and 14 stays "14"; negative values are
     * left unchanged.
     */
    private fun Int.padTwoDigits(): String {
        return if (this in (DEFAULT_VALUE)..9) {
            "0$this"
        } else {
            "$this"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_update_weight,
                container,
                false
            )
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reminder = navArgs.weight
        showDays(reminder.days.toMutableList())
        binding!!.subtitleText.text =
            "${reminder.hour.padTwoDigits()}:${reminder.minute.padTwoDigits()}"

        binding!!.starImage.setOnClickListener(WeightClickListener(this, 0))
        // Tied to the view lifecycle, so the callback is removed with the view and added again on
        // the next onViewCreated.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Hand the edited reminder back to the previous screen before leaving
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "weight",
                        reminder
                    )
                    findNavController().popBackStack()
                }
            })
        binding!!.leftPanel.setOnClickListener(WeightClickListener(this, 1))
        binding!!.rightPanel.setOnClickListener(RowClickListener(reminder,this@WeightFragment))
        viewModel.message.observe(this.viewLifecycleOwner, MultiCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! use, such as a picker callback arriving late, throws.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    fun showDays(days: List<String>) {
        binding!!.titleText.text = ""
        var sentence = ""
        // Joins translated names with ", " and no trailing separator, e.g. [Saturday, Monday]
        // gives two names with one comma between them.
        for (i in days.indices) {
            sentence += if (i != days.size - 1) {
                "${
                    translateDay(
                        days[i]
                    )
                }, "
            } else {
                translateDay(days[i])
            }
        }
        binding!!.titleText.text = sentence
    }

    private fun translateDay(day: String): String {
        // Matches exact, case-sensitive English names; anything else yields an empty string, which
        // leaves a blank between commas.
        return when (day) {
            "Saturday" -> "شنبه"
            "Sunday" -> "یکشنبه"
            "Monday" -> "دوشنبه"
            "Tuesday" -> "سه شنبه"
            "Wednesday" -> "چهارشنبه"
            "Thursday" -> "پنج شنبه"
            "Friday" -> "جمعه"
            else -> ""
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
