/*
 * Shows a bottom sheet for picking a body weight as whole kilos plus one decimal digit, either
 * blank for a new entry or prefilled from an existing WeightLog and its day. The log and day come
 * in through the secondary constructor, are saved into the instance state as JSON and a long, and
 * are read back in onCreate. Between onAttach and onDetach the sheet holds a WeightChangeListener.
 * Views are looked up through viewCache, which is emptied in onDestroyView. The picker callback
 * keeps selectedWeight current, and submit clicks go to a DispatchingClickListener built on this
 * sheet.
 */
package coach

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.norrenix.diet.application.App
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import app.prefs.UserPreferences
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class ChangeWeightSheet constructor() : BottomSheetDialogFragment() {

    /**
     * Weight in kilograms, set by the prefill in onViewCreated and by every picker change, and
     * cleared to null on detach.
     */
    var selectedWeight: Float? = 0f
    var dateTime: Long? = null
    var listener: WeightChangeListener? = null
    var weightLog: WeightLog? = null

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A null weightLog means a new entry. dateTime is the day in milliseconds.
     */
    constructor(weightLog: WeightLog? , dateTime: Long?) : this(){
        this.dateTime = dateTime
        this.weightLog = weightLog
    }

    /**
     * A sheet the fragment manager rebuilds, as after a rotation, comes through the no-argument
     * constructor; the log and its day saved with its state are put back here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            if (it.containsKey("dateTime")) dateTime = it.getLong("dateTime")
            // The missing key and the null JSON both leave weightLog null, which onViewCreated
            // treats as a new entry.
            weightLog = it.getString("weightLog")?.let { json -> jacksonObjectMapper().readValue(json, WeightLog::class.java) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // dateTime is written only when set, so onCreate checks containsKey rather than reading
        // getLong's default of 0.
        dateTime?.let { outState.putLong("dateTime", it) }
        outState.putString("weightLog", weightLog?.let { jacksonObjectMapper().writeValueAsString(it) })
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ChangeWeightDialog(requireContext(), ir.norrenix.diet.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ir.norrenix.diet.R.layout.bottom_sheet_change_weight,container,false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        selectedWeight = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.viewTreeObserver
            .addOnGlobalLayoutListener(BottomSheetShowListener(this))

        (findCachedView(ir.norrenix.diet.R.id.submitWeight) as CircularProgressButton?)
            ?.setOnClickListener(DispatchingClickListener(this))


        (findCachedView(ir.norrenix.diet.R.id.weightPicker) as WeightPicker?)
            ?.setOnWeightChangedListener { kilo, gram ->
                // kilo 72 and gram 5 give 72.5
                selectedWeight = "$kilo.$gram".toFloat()
            }

        // Weight of the log being edited, otherwise the stored weight (90 kg if none)
        if (weightLog == null){
            selectedWeight = UserPreferences.getInstance(App.context).getWeight(90f)
        }else{
            selectedWeight = weightLog?.weight
        }


        selectedWeight?.let {
            selectedWeight = it
            (findCachedView(ir.norrenix.diet.R.id.weightPicker) as WeightPicker?)?.setSelectedKilo(it.toInt())
            // The last character of the float's text is used as the gram digit: 72.5 gives kilo 72
            // and gram 5, and 72.0 gives gram 0.
            val weight = it.toString()
            val startIndex = weight.lastIndex
            (findCachedView(ir.norrenix.diet.R.id.weightPicker) as WeightPicker?)?.setSelectedGram(weight.substring(startIndex).toInt())
        }

    }
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Returns the cached view or looks it up and caches it. Before the view exists, or for an id
     * that is absent, it returns null and caches nothing.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun getTheme(): Int {
        return ir.norrenix.diet.R.style.BottomSheetDialogTheme
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment comes before the host activity. Whichever is used must implement
        // WeightChangeListener, or the cast throws ClassCastException.
        listener = (parentFragment ?: context) as WeightChangeListener
    }



    class ChangeWeightDialog(context: Context , theme : Int) : BottomSheetDialog(context, theme)

    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * The cached views belong to the destroyed hierarchy, and clearing them stops stale views
         * being returned once the view is rebuilt.
         */
        viewCache.clear()
    }


    /**
     * Each callback receives the WeightLog that was added, edited or removed.
     */
    interface WeightChangeListener {
        fun onWeightAdded(
            weightLog: WeightLog
        )
        fun onWeightEdited(
            weightLog: WeightLog
        )
        fun onWeightRemoved(
            weightLog: WeightLog
        )
    }

}
