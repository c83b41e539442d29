/*
 * A reminder row for one meal: a title and an HH:mm time label, plus hour and minute
 * CNumberPickers separated by fixed dot and blank pickers. setData binds a VelveLinEntity, fills
 * the label and pickers from its hour and minute, and switches colors and the row click handler
 * according to its isActive flag. getData writes the picker values back into that same entity, and
 * setMealActive flips the flag and rebinds through setData. setData must run before getData or
 * setMealActive, since both require meal to be set.
 */
package ir.norrenix.diet.utils.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import android.widget.LinearLayout
import android.widget.TextView
import ir.norrenix.diet.utils.CNumberPicker
import pickers.ReminderClickListener
import pickers.ReminderTimeChangeListener
import app.diet.util.DateUtils

class ReminderPickerView(context: Context?, set: AttributeSet?) : RelativeLayout(context, set) {

    /**
     * The bound entity. getData and setMealActive change it in place, so the caller's object sees
     * those changes.
     */
    var meal: VelveLinEntity? = null

    /**
     * Each of these getters runs findViewById on every access rather than caching the view.
     */
    val dotPicker: CNumberPicker get() = findViewById(R.id.dotPicker)
    val empty: CNumberPicker get() = findViewById(R.id.empty)
    val empty2: CNumberPicker get() = findViewById(R.id.empty2)
    val hourPicker: CNumberPicker get() = findViewById(R.id.hourPicker)
    val minPicker: CNumberPicker get() = findViewById(R.id.minPicker)
    val relPickers: LinearLayout? get() = findViewById(R.id.relPickers)
    val relReminder: RelativeLayout? get() = findViewById(R.id.relReminder)
    val reminderTime: TextView? get() = findViewById(R.id.reminderTime)
    val reminderTitle: TextView? get() = findViewById(R.id.reminderTitle)

    init {
        LayoutInflater.from(this.context).inflate(R.layout.reminder_time_picker_view, this, true)
        val typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir-Bold.ttf")

        dotPicker.typeface = typeface
        hourPicker.typeface = typeface
        minPicker.typeface = typeface
        // Labels are zero-padded, so 7 becomes "07". The index equals the hour or minute itself
        // because minValue is 0.
        val hour = Array(24) { i: Int -> (if (i < 10) "0$i" else i.toString()) }
        val min = Array(60) { i: Int -> (if (i < 10) "0$i" else i.toString()) }

        dotPicker.minValue = 1
        dotPicker.maxValue = 1
        val dot = arrayOf(".")
        dotPicker.displayedValues = dot
        dotPicker.value = 1

        empty.minValue = 1
        empty.maxValue = 1
        val empty1 = arrayOf(" ")
        empty.displayedValues = empty1
        empty.value = 1

        empty2.minValue = 1
        empty2.maxValue = 1
        empty2.displayedValues = empty1
        empty2.value = 1

        hourPicker.minValue = 0
        // size - 1 gives 23 for hours and 59 for minutes.
        hourPicker.maxValue = hour.size - 1
        hourPicker.displayedValues = hour
        minPicker.minValue = 0
        minPicker.maxValue = min.size - 1
        minPicker.displayedValues = min

        // setData later replaces this handler, with a ReminderClickListener built with 0 for an
        // active meal, or with none for an inactive one.
        relReminder?.setOnClickListener(ReminderClickListener(this, 1))
        hourPicker.setOnValueChangedListener(ReminderTimeChangeListener(this, 0))
        minPicker.setOnValueChangedListener(ReminderTimeChangeListener(this, 1))
    }

    fun getData(): VelveLinEntity {
        // With meal null these writes are skipped, and the !! below throws.
        meal?.hour = hourPicker.value
        meal?.minute = minPicker.value
        return meal!!
    }

    fun setData(velveLinEntity: VelveLinEntity) {
        meal = velveLinEntity
        reminderTitle?.text = DateUtils.getMealTitle(velveLinEntity.meal)
        // Both hour and minute must be non-null, or !! throws. For example, hour 7 and minute 5
        // give "07:05", and hour 13 and minute 30 give "13:30".
        reminderTime?.text = (if (velveLinEntity.hour!! < 10) {
            "0${velveLinEntity.hour}"
        }else{
            velveLinEntity.hour.toString()
        }) + ":" + (if (velveLinEntity.minute!! < 10) { "0${velveLinEntity.minute}" }else{velveLinEntity.minute.toString()})
        hourPicker.value = velveLinEntity.hour!!
        minPicker.value = velveLinEntity.minute!!

        // A null isActive is treated the same as inactive.
        if (velveLinEntity.isActive == true) {
            reminderTitle?.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            reminderTime?.setTextColor(ContextCompat.getColor(context, R.color.blue))
            relReminder?.setOnClickListener(ReminderClickListener(this, 0))
        }else{
            reminderTitle?.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            reminderTime?.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            relReminder?.setOnClickListener(null)
            // An inactive meal greys out both texts, hides the pickers and leaves the row
            // unclickable.
            relPickers?.visibility = View.GONE
        }



    }


    fun setMealActive(active: Boolean) {
        meal?.isActive = active
        // Rebinding applies the colors and click handler for the new flag. A null meal throws
        // before that happens.
        setData(meal!!)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
