/*
 * A compound view that shows a gender choice as a CNumberPicker between a fixed title picker and a
 * blank spacer picker, all inflated from gender_picker. The gender picker holds values 1 and 2,
 * which index the genders array as value - 1, so 1 is "male" and 2 is "female", matching MALE and
 * FEMALE. Changes are reported as those English keys through OnGenderChangedListener, and
 * setSelectedGender maps a key back to a picker value.
 */
package ir.norrenix.diet.utils.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.CNumberPicker.ValueChangeListener
import app.resources.StyleableIds

class GenderPicker(context: Context, attrs: AttributeSet) : LinearLayout(context,attrs, -1) {
    val genders = arrayOf("male","female")
    var genderListener : OnGenderChangedListener? = null
    /**
     * Reads genderPicker.value at call time rather than using newVal. The lambda is created before
     * genderPicker is assigned, but it only runs after init has set that field.
     */
    var valueChangedListener =
        ValueChangeListener { picker, oldVal, newVal ->
            genderListener?.onGenderChanged(genders[genderPicker.value-1])
        }
    val genderPicker: CNumberPicker
    /**
     * For example, a picker value of 2 gives genders[1], which is "female".
     */
    val selectedGender get(): String{
        return genders[genderPicker.value - 1]
    }

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir-Bold.ttf")
        val view = inflater.inflate(R.layout.gender_picker, this)
        val sexPicker = view.findViewById<CNumberPicker>(R.id.sexPicker)
        genderPicker = view.findViewById(R.id.gPicker)
        val empty = view.findViewById<CNumberPicker>(R.id.empty)
        sexPicker!!.typeface = typeface
        genderPicker!!.typeface =  typeface
        empty!!.typeface = typeface
        val attributes = context.obtainStyledAttributes(attrs, ir.norrenix.diet.R.styleable.GenderPicker)

        // Reads the first attribute of the GenderPicker styleable, defaulting to 1, which is male.
        val defaultValue = attributes.getInt(0,1)
        val genderList = arrayOf("مرد", "زن")
        genderPicker!!.maxValue = 2
        genderPicker!!.minValue = 1
        // The labels follow the same order as genders, so the label shown at value v matches
        // genders[v - 1].
        genderPicker!!.displayedValues = genderList
        genderPicker!!.value = defaultValue
        genderPicker!!.setOnValueChangedListener(valueChangedListener)
        val sex = arrayOf("جنسیت")
        sexPicker!!.minValue = 1
        sexPicker!!.maxValue = 1
        sexPicker!!.displayedValues = sex
        sexPicker!!.value = 1

        //aligning the title of sexPicker to the right
        for (i in 0 until sexPicker!!.childCount) {
            val child = sexPicker!!.getChildAt(i)
            if (child is EditText) {
                child.gravity = Gravity.RIGHT
            }
        }
        // Redraws the title picker after its text gravity has changed.
        sexPicker.invalidate()

        val empty2 = arrayOf(" ")
        empty.minValue = 1
        empty.maxValue = 1
        empty.displayedValues = empty2
        empty.value = 1
        // The TypedArray is only needed for defaultValue and must be recycled once that is read.
        attributes.recycle()
    }

    fun setOnGenderChangedListener(genderChangeListener: OnGenderChangedListener){
        genderListener = genderChangeListener
    }
    fun setSelectedGender(gender : String){
        // Any string other than "male", whether "female" or an unknown key, selects FEMALE.
        genderPicker.value = if(gender == "male") MALE else FEMALE
    }


    interface OnGenderChangedListener{
        fun onGenderChanged(gender : String)
    }

    companion object{
        const val MALE = 1
        const val FEMALE = 2
    }
}
