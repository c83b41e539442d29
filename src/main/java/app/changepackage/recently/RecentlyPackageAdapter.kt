/*
 * RecyclerView adapter for recent packages, where each row's title is the item's food names joined
 * with an Arabic comma. Rows report clicks through two PublishSubjects: tapping the row emits the
 * item on selectRelay, and tapping its icon emits it on removeRelay. The fragment subscribes to
 * these through selections and removals. The adapter never changes items itself, so whoever
 * replaces or edits it must send the matching notify call.
 */
package app.changepackage.recently

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitledItemBinding
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ixravia.RecentlyPackageModel
import io.reactivex.subjects.PublishSubject

class RecentlyPackageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectRelay = PublishSubject.create<RecentlyPackageModel>()
    val removeRelay = PublishSubject.create<RecentlyPackageModel>()
    /**
     * These are read-only views of the subjects for subscribers, while the subjects stay public so
     * ItemClickListener can call onNext.
     */
    val selections: Observable<RecentlyPackageModel> get() = selectRelay
    val removals: Observable<RecentlyPackageModel> get() = removeRelay
    /**
     * IxraViaObserver both replaces this list and edits it in place.
     */
    var items: MutableList<RecentlyPackageModel> = mutableListOf()

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The cast assumes this layout inflates to a TitledItemBinding; any other binding type
        // throws ClassCastException.
        val binding: TitledItemBinding = RowInflater.inflate(
            viewGroup,
            "viewGroup",
            R.layout.item_change_plan_package_2,
            viewGroup,
            false
        ) as TitledItemBinding

        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PackageViewHolder
        val item = items[position]
        with(h.binding) {

            setVisible(true)
            setTitle(item.foods.joinToString("، ", transform = FoodNameFunction))
        }
    }

    inner class PackageViewHolder(
        val binding: TitledItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are created once per holder, not on each bind, and read the current
            // position when clicked.
            binding.root.setOnClickListener(ItemClickListener(this@RecentlyPackageAdapter,this,0))
            binding.icon.setOnClickListener(ItemClickListener(this@RecentlyPackageAdapter,this,1))
        }
    }
}
