/*
 * Shows activity log entries in a RecyclerView, each row bound through data binding with the
 * entry's calorie value as title and its name as subtitle. Rows are read from items at bind time.
 * Each holder's root view gets a RowClickListener built from that holder and this adapter, and
 * clicks are offered to subscribers as an Observable.
 */
package app.exercise

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFieldsBinding
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import io.reactivex.subjects.PublishSubject

class ActivityLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing subject for clicks: an emission reaches only observers subscribed at that moment,
     * with no replay to later ones.
     */
    val clickSubject = PublishSubject.create<ActivityLog>()
    val clicks: Observable<ActivityLog> = clickSubject

    var items: List<ActivityLog> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ActivityLogViewHolder).binding.apply {
            val item = items[position]
            setSubtitle(item.name)
            setTitle(item.calorie.toString())
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ) = ActivityLogViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_activity_log, viewGroup, false)
    )

    inner class ActivityLogViewHolder(val binding: ProfileFieldsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(RowClickListener(this, this@ActivityLogAdapter))
        }
    }
}
