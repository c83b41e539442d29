/*
 * Shows support tickets in a RecyclerView, one row for each entry in items. Each row shows the
 * ticket's creation date in the Iranian calendar and a status label set from the message count and
 * the read flag. The caller fills the public items list and must notify the adapter, because
 * nothing here does so. Row clicks go to a RowClickListener built from the adapter and the ticket.
 * ticketsSource is a PublishSubject exposed as the read-only Observable tickets, and nothing in
 * this file emits to it.
 */
package support.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import persiandate.PersianDate
import app.databinding.SupportTicketBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import app.ui.listeners2.RowClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SupportTicketsAdapter(val context: Context) :
    RecyclerView.Adapter<SupportTicketsAdapter.TicketViewHolder>() {

    companion object {

        const val VIEW_TYPE_ITEM = 0

    }

    /**
     * tickets exposes this same object under the io.reactivex.Observable type.
     */
    val ticketsSource = io.reactivex.subjects.PublishSubject.create<SuppotTicketsItem>()
    val tickets: io.reactivex.Observable<SuppotTicketsItem> = ticketsSource

    /**
     * Entries may be null. onBindViewHolder skips binding for them, so such a row keeps whatever
     * its recycled holder last showed.
     */
    var items: MutableList<SuppotTicketsItem?> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val item = items[position]
        item?.let {
            with(holder.binding) {
                // Server dates are converted to the Iranian calendar; unparsable dates show as empty
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // The quoted 'Z' is only a literal, so the UTC time is read in GMT.
                format.timeZone = TimeZone.getTimeZone("GMT")
                // Any ParseException yields an empty title. For example, a null createdAt becomes
                // the string "null", which fails to parse, and a timestamp without the
                // milliseconds part fails the same way.
                val persianDate = try {
                    val date = format.parse(item.createdAt.toString())
                    val calendar = Calendar.getInstance()
                    // parse either returns a date or throws, and the instant goes into a Calendar
                    // in the device's default zone before the Iranian date is taken.
                    calendar.timeInMillis = date!!.time
                    PersianDate(calendar).iranianDate
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ""
                }
                title = persianDate
                ticket = item

                // Exactly one message shows the one-message label in blue.
                if (item.messages?.size == 1) {
                    firstText.setText("(در انتظار پاسخ)")
                    firstText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue))
                } else if ((item.messages?.size ?: 0) > 1) {
                    when (item.readByUser == false) {
                        true -> {
                            firstText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue))
                            firstText.setText("(پاسخ داده شده)")
                        }
                        false -> {
                            firstText.setText("(پاسخ داده شده)")
                            firstText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.secondary_text))
                        }
                    }
                }

                // A new listener is set on every bind and replaces the one left by the holder's
                // previous ticket.
                container.setOnClickListener(RowClickListener(this@SupportTicketsAdapter, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        // The item_problem_list layout is bound as SupportTicketBinding and is not attached to the
        // parent, since the RecyclerView attaches it itself.
        val binding: SupportTicketBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_problem_list, parent, false
        )
        return TicketViewHolder(binding)
    }

    inner class TicketViewHolder(val binding: SupportTicketBinding) :
        RecyclerView.ViewHolder(binding.root)
}
