package app.fragment

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionConsumer
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.referrer.ReferrerUsersResponse
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment

/**
 * revision decides how t is read: 0 expects a ReferrerUsersResponse and fills the list, and any
 * other value expects a String for a toast. Any other type throws ClassCastException.
 */
class ReferrerObserver(val fragment: ReferrerFragment, val revision: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (revision) {
            0 -> {
                t as ReferrerUsersResponse
                val adapter = fragment.referrerUserAdapter
                // Two rows once there are six or more referrers
                val referrerUserSpanCount = if (t.users.size >= 6) 2 else 1
                fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
                    GridLayoutManager(
                        fragment.context,
                        referrerUserSpanCount,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                    adapter
                adapter.referrers = t.users
                adapter.notifyDataSetChanged()
                // Food events from the adapter go to ActionConsumer, and the fragment keeps the
                // subscription.
                // The one made for an earlier emission or view is released first.
                fragment.disposable?.dispose()
                fragment.disposable =
                    adapter.clicks.subscribe(ActionConsumer(fragment))
            }

            else -> {
                Toast.makeText(fragment.context, t as String, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
