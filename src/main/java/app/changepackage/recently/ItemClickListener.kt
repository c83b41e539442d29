/*
 * Click listener for one adapter row: action 0 publishes the row's item on selectRelay, and any
 * other action publishes it on removeRelay.
 */
package app.changepackage.recently

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickListener(private val adapter: RecentlyPackageAdapter, private val holder: RecentlyPackageAdapter.PackageViewHolder, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is NO_POSITION while the row is being removed or laid out, and indexing
        // items with it would throw.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        when (action) {
            0 -> {
                val item = adapter.items[holder.bindingAdapterPosition]
                adapter.selectRelay.onNext(item)
            }
            else -> {
                val item = adapter.items[holder.bindingAdapterPosition]
                adapter.removeRelay.onNext(item)
            }
        }
    }
}
