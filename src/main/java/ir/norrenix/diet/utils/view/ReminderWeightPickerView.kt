/*
 * Renders one weight reminder (its days, time and active state) into an inflated layout, and lets
 * the user edit the hour and minute with two number pickers. setData must be called before any
 * other public method, because it stores the entity that setActive, setSelectedDays,
 * getSelectedDays and getData dereference with !!. Edits go back into that same entity object,
 * through the pickers' change listeners or when getData reads the pickers, so the caller's
 * instance is changed in place. After setData, tapping the reminder row toggles the picker panel
 * only while the reminder is active.
 */
package ir.norrenix.diet.utils.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.utils.CNumberPicker

class ReminderWeightPickerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Null until setData runs, which is why the picker listeners set up in init use ?. on it.
     */
    private var reminderEntity: WeightReminderEntity? = null

    /**
     * Changes the stored entity and re-renders it, so colors, enabled state and the row's click
     * handler follow the new flag; throws if setData has not been called.
     */
    fun setActive(active: Boolean) {
        reminderEntity?.isActive = active
        setData(reminderEntity!!)
    }

    /**
     * Stores a copy of the list in the entity, then re-renders the day label through setData.
     */
    fun setSelectedDays(days: List<String>) {
        reminderEntity?.days = days.toMutableList()
        setData(reminderEntity!!)
    }

    /**
     * setData disables the days label when the reminder is inactive, and a disabled view does not
     * deliver clicks, so this listener fires only while active.
     */
    fun setDaysOnClickListener(onClick: OnClickListener) {
        findViewById<TextView>(R.id.days).setOnClickListener(onClick)
    }

    /**
     * Returns a new list, so callers can change it without touching the stored entity; throws if
     * setData has not been called.
     */
    fun getSelectedDays(): List<String> {
        return reminderEntity?.days?.toMutableList()!!
    }

    /**
     * Copies the current picker values into the stored entity and returns that same instance, not
     * a copy.
     */
    fun getData(): WeightReminderEntity {
        reminderEntity?.hour = findViewById<CNumberPicker>(R.id.hourPicker).value
        reminderEntity?.minute = findViewById<CNumberPicker>(R.id.minPicker).value
        return reminderEntity!!
    }

    fun setData(weightReminderEntity: WeightReminderEntity) {
        this.reminderEntity = weightReminderEntity

        // These are display labels only; the entity keeps the English names, and any name not
        // matched below is shown as it is.
        val daysOfWeek = mutableListOf<String>()
        // Translate English day names to their Persian labels
        for (day in weightReminderEntity.days) {
            daysOfWeek.add(
                when (day) {
                    "Saturday" -> "\u0634\u0646\u0628\u0647"
                    "Monday" -> "\u062f\u0648\u0634\u0646\u0628\u0647"
                    "Sunday" -> "\u06cc\u06a9 \u0634\u0646\u0628\u0647"
                    "Wednesday" -> "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647"
                    "Tuesday" -> "\u0633\u0647 \u0634\u0646\u0628\u0647"
                    "Thursday" -> "\u067e\u0646\u062c \u0634\u0646\u0628\u0647"
                    "Friday" -> "\u062c\u0645\u0639\u0647"
                    else -> day
                }
            )
        }
        // With no days, the picker panel is hidden, the title and time are greyed and a
        // placeholder label is shown; if the entity is active, the active branch below then sets
        // the click handler and primary colors again.
        if (daysOfWeek.isEmpty()) {
            findViewById<RelativeLayout>(R.id.relReminder).setOnClickListener(null)
            findViewById<LinearLayout>(R.id.relPickers).visibility = View.GONE
            findViewById<TextView>(R.id.reminderTitle).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            findViewById<TextView>(R.id.reminderTime).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            daysOfWeek.add("انتخاب روز")
        }
        // Exactly seven entries get one fixed label instead of the names; any other count is
        // joined by joinToString with ", " between entries.
        if (daysOfWeek.size == 7) {
            findViewById<TextView>(R.id.days).text = "همه روزه"
        } else {
            findViewById<TextView>(R.id.days).text = daysOfWeek.joinToString()
        }
        // Pads each part to two digits: hour 7 and minute 5 give "07:05", and hour 13 and minute
        // 30 give "13:30".
        val listOfHours = mutableListOf<String>()
        if (weightReminderEntity.hour < 10) listOfHours.add("0${weightReminderEntity.hour}")
        else listOfHours.add("${weightReminderEntity.hour}")
        listOfHours.add(":")
        if (weightReminderEntity.minute < 10) listOfHours.add("0${weightReminderEntity.minute}")
        else listOfHours.add("${weightReminderEntity.minute}")

        findViewById<TextView>(R.id.reminderTime).text = listOfHours.joinToString(separator ="")
        // Picker values are indices into the "00".."23" and "00".."59" arrays built in init, so
        // each index equals the hour or minute itself.
        findViewById<CNumberPicker>(R.id.hourPicker).value = weightReminderEntity.hour
        findViewById<CNumberPicker>(R.id.minPicker).value = weightReminderEntity.minute

        // Active: normal text colors, the time in blue, the days label and row enabled, and a tap
        // on the row toggles the picker panel.
        if (weightReminderEntity.isActive) {
            findViewById<TextView>(R.id.weekly).setTextColor(
                ContextCompat.getColor(context!!, R.color.primary_text)
            )
            findViewById<TextView>(R.id.reminderTitle).setTextColor(
                ContextCompat.getColor(context!!, R.color.primary_text)
            )
            findViewById<TextView>(R.id.days).setTextColor(
                ContextCompat.getColor(context!!, R.color.primary_text)
            )
            findViewById<TextView>(R.id.reminderTime).setTextColor(
                ContextCompat.getColor(context!!, R.color.blue)
            )
            findViewById<RelativeLayout>(R.id.relReminder).setOnClickListener {
                val pickers = findViewById<LinearLayout>(R.id.relPickers)
                pickers.visibility = if (pickers.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            findViewById<TextView>(R.id.days).isEnabled = true
            findViewById<RelativeLayout>(R.id.relReminder).isEnabled = true
        } else {
            findViewById<TextView>(R.id.weekly).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            findViewById<TextView>(R.id.days).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            findViewById<TextView>(R.id.reminderTitle).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            findViewById<TextView>(R.id.reminderTime).setTextColor(
                ContextCompat.getColor(context!!, R.color.secondary_text)
            )
            findViewById<RelativeLayout>(R.id.relReminder).setOnClickListener(null)
            findViewById<LinearLayout>(R.id.relPickers).visibility = View.GONE
            findViewById<TextView>(R.id.days).isEnabled = false
            findViewById<RelativeLayout>(R.id.relReminder).isEnabled = false
        }
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this view; every
     * findViewById below depends on that.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.reminder_weight_view, this, true
        )
        // Loaded from the application's assets through App.context rather than from the view's
        // context, so App.context must already be set when this view is built.
        val tf = Typeface.createFromAsset(App.context.assets, "fonts/Vazir-Bold.ttf")
        findViewById<CNumberPicker>(R.id.dotPicker).typeface = tf
        findViewById<CNumberPicker>(R.id.hourPicker).typeface = tf
        findViewById<CNumberPicker>(R.id.minPicker).typeface = tf

        // Index i holds i padded to two digits, for example 5 becomes "05".
        val hours = arrayOfNulls<String>(24)
        val min = arrayOfNulls<String>(60)
        (0..23).forEachIndexed { index, s ->
            hours[index] = if (s < 10) "0$s" else "$s"
        }
        (0..59).forEachIndexed { index, s ->
            min[index] = if (s < 10) "0$s" else "$s"
        }
        // The dot picker and the two empty pickers each hold a single value, so they show a fixed
        // separator or a blank column and cannot scroll.
        findViewById<CNumberPicker>(R.id.dotPicker).minValue = 1
        findViewById<CNumberPicker>(R.id.dotPicker).maxValue = 1
        findViewById<CNumberPicker>(R.id.dotPicker).displayedValues = arrayOf(".")
        findViewById<CNumberPicker>(R.id.dotPicker).value = 1

        val middleDotValue=arrayOf(" ")
        findViewById<CNumberPicker>(R.id.empty).minValue = 1
        findViewById<CNumberPicker>(R.id.empty).maxValue = 1
        findViewById<CNumberPicker>(R.id.empty).displayedValues =middleDotValue
        findViewById<CNumberPicker>(R.id.empty).value = 1
        findViewById<CNumberPicker>(R.id.empty2).minValue = 1
        findViewById<CNumberPicker>(R.id.empty2).maxValue = 1
        findViewById<CNumberPicker>(R.id.empty2).displayedValues = middleDotValue
        findViewById<CNumberPicker>(R.id.empty2).value = 1

        findViewById<CNumberPicker>(R.id.hourPicker).minValue = 0
        findViewById<CNumberPicker>(R.id.hourPicker).maxValue = hours.size - 1
        findViewById<CNumberPicker>(R.id.hourPicker).displayedValues = hours
        findViewById<CNumberPicker>(R.id.minPicker).minValue = 0
        findViewById<CNumberPicker>(R.id.minPicker).maxValue = min.size - 1
        findViewById<CNumberPicker>(R.id.minPicker).displayedValues = min

        // Keeps the entity in step with the pickers as the user scrolls; before setData the ?.
        // makes these listeners do nothing.
        findViewById<CNumberPicker>(R.id.hourPicker)
            .setOnValueChangedListener { _, _, _ ->
                reminderEntity?.hour =
                    findViewById<CNumberPicker>(R.id.hourPicker).value
            }
        findViewById<CNumberPicker>(R.id.minPicker)
            .setOnValueChangedListener { _, _, _ ->
                reminderEntity?.minute =
                    findViewById<CNumberPicker>(R.id.minPicker).value
            }
        // Default toggle used before any data is set; setData later replaces or clears this
        // handler.
        findViewById<RelativeLayout>(R.id.relReminder).setOnClickListener {
            val pickers = findViewById<LinearLayout>(R.id.relPickers)
            pickers.visibility = if (pickers.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
