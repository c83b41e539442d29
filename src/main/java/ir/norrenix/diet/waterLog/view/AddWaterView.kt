/*
 * Shows a grid of glass icons for one day's water intake and turns taps on the glasses into log
 * changes. bind stores the day's log and time, then lays out the grid through setWaterCount.
 * Adapter click events come back through handleWaterClick, which redraws the grid and reports a
 * new, sent or pending log to the WaterLogListener. The saving flag is set when a new log is
 * reported and cleared only by bind, so it blocks taps in between. reset disposes the click
 * subscription and drops the adapter, log and listener.
 */
package ir.norrenix.diet.waterLog.view

import app.ui.water.WaterGlassAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.diet.util.DateUtils
import io.reactivex.disposables.Disposable
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.utils.RtlGridLayoutManager
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class AddWaterView : RelativeLayout {

    private var subscription: Disposable? = null
    private var selectedLog: WaterLog? = null
    private var selectedTime: Long? = null
    private var adapter: WaterGlassAdapter? = null
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var listener: WaterLogListener? = null
    private var columnCount: Int? = 0
    private var waters: MutableList<String>? = mutableListOf()
    private var saving: Boolean? = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        LayoutInflater.from(this.context).inflate(R.layout.diet_add_water_view, this, true)

        val metrics = App.context.resources.displayMetrics
        // Gives one column per 30dp of screen width, rounded, minus 3. A 360dp screen gives 12 - 3
        // = 9 columns.
        columnCount = ((metrics.widthPixels / metrics.density / 30f + 0.5).toInt())
        columnCount = columnCount!! - 3

        adapter = WaterGlassAdapter(this.context, arrayListOf())
        findCachedView<RecyclerView>(R.id.recyclerViewWaters)?.layoutManager = RtlGridLayoutManager(this.context, columnCount!!)
        findCachedView<RecyclerView>(R.id.recyclerViewWaters)?.adapter = adapter
        // The subscription is kept so reset can dispose it. Each clicked index is passed to
        // handleWaterClick.
        subscription = adapter!!.clickEvents.subscribe { handleWaterClick(this, it) }
    }

    private fun setWaterCount(count: Int) {
        findCachedView<TextView>(R.id.water_count)!!.text = "آب ( $count لیوان)"

        // When count reaches at least one row, it is rounded up past count to the next whole row,
        // leaving room for the add cell. With 9 columns, count 10 gives 10 + (9 - 1) = 18, and
        // count 9 gives 18.
        var maximum = if (count >= columnCount!!) {
            count + (columnCount!! - count % columnCount!!)
        } else if (count < columnCount!!) {
            columnCount!!
        } else {
            0
        }

        if (maximum > 40) maximum = 40

        waters?.clear()
        // Cells before count are full, the cell at count is the add button, and the rest are
        // empty. Count 3 on 9 columns gives 3 full, 1 add and 5 empty.
        for (i in 0 until maximum) {
            if (i < count)
                waters?.add("full")
            else if (i == count)
                waters?.add("add")
            else waters?.add("empty")

        }

        adapter?.apply {
            items = waters!!
            notifyDataSetChanged()
        }

        // When the add cell falls in the last two cells, one more row of empty cells is appended,
        // still capped at 40. Count 17 on 9 columns grows the grid from 18 cells to 27.
        if (count >= waters!!.size - 2) {
            repeat(columnCount!!) { if (waters!!.size < 40) waters?.add("empty") }
            adapter?.apply {
                items = waters!!
                notifyDataSetChanged()
            }
            adapter?.notifyDataSetChanged()
        }

        if (count < (waters?.let { it.size - columnCount!! - 2 } ?: 0)) {
            for (i in waters!!.size - 1 until waters!!.size - columnCount!! - 1) {
                waters?.removeAt(i)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun reset() {
        subscription?.dispose()
        subscription = null
        // After detaching, the recycler's adapter is also cleared so it no longer holds the old
        // adapter.
        this.onDetachedFromWindow()
        adapter = null
        selectedLog = null
        columnCount = null
        selectedTime = null
        findCachedView<RecyclerView>(R.id.recyclerViewWaters)?.adapter = null
        listener = null
    }

    fun showWaterSuggestion(dietGoal: String, weightNow: Float) {
        // Integer math of 35 times weight divided by 250. A weight of 70 gives 2450 / 250 = 9
        // glasses.
        var waterSuggestion = 35 * weightNow.toInt() / 250
        if (dietGoal == "breastfeeding")
            waterSuggestion = (weightNow.toInt() * 35 / 250)
        findCachedView<TextView>(R.id.water_suggest)?.text = "مقدار پیشنهادی: $waterSuggestion لیوان"
        findCachedView<TextView>(R.id.water_suggest)!!.visibility = View.VISIBLE
    }

    /**
     * saving is cleared here, so binding again after the listener handles a new log re-enables
     * taps. A null log draws the grid with the add cell first.
     */
    fun bind(log: WaterLog?, time: Long) {
        saving = false
        selectedLog = log
        selectedTime = time
        if (log != null) {
            setWaterCount(log.amount)
        } else setWaterCount(0)
    }

    fun setListener(listener: WaterLogListener) {
        this.listener = listener
    }

    /**
     * Found views are cached by id. Lookups that return null are not cached, so they are searched
     * again on the next call. The cast is unchecked, so T must match the view's real type.
     */
    fun <T : View> findCachedView(id: Int): T? {
        return viewCache[id] as T? ?: findViewById<T>(id).also { if (it != null) viewCache[id] = it }
    }

    companion object {

        /**
         * number is the tapped cell's index, so tapping index 2 sets the amount to 3. The grid is
         * redrawn before the listener is told.
         */
        fun handleWaterClick(view: AddWaterView, number: Int?) {
            if (view.saving == true) {
                Toast.makeText(view.context, "لطفا کمی صبر کنید", Toast.LENGTH_SHORT).show()
            } else {
                view.setWaterCount(number!! + 1)
                if (view.selectedLog == null) {
                    //add water
                    view.saving = true
                    // A new log uses the selected time as its id and the start of that day as both
                    // timestamps. isSend is false, which marks the log as unsent.
                    val createdAt =
                        DateUtils.formatStartOfDay(view.selectedTime!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val id: String = view.selectedTime.toString()
                    view.listener?.onWaterLogAdded(
                        WaterLog(id, number + 1, createdAt, createdAt, false, view.selectedTime!!)
                    )
                } else {
                    // The stored log is changed in place and handed to the listener. Only an
                    // unsent log also has its date moved to the selected time.
                    if (view.selectedLog?.isSend!!) {
                        view.selectedLog?.amount = number + 1
                        view.listener?.onSentWaterLogUpdated(view.selectedLog!!)
                    } else {
                        view.selectedLog?.amount = number + 1
                        view.selectedLog?.date = view.selectedTime!!
                        view.listener?.onPendingWaterLogUpdated(view.selectedLog!!)
                    }
                }
            }

        }
    }

    interface WaterLogListener {
        fun onWaterLogAdded(log: WaterLog)
        fun onSentWaterLogUpdated(log: WaterLog)
        fun onPendingWaterLogUpdated(log: WaterLog)
    }
}
