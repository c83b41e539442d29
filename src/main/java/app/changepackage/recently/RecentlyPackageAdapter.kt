package app.changepackage.recently

import ae.i_2
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitledItemBinding
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ixravia.RecentlyPackageModel
import app.subject.a_2

class RecentlyPackageAdapter : RecyclerView.f_2() {

    val selectRelay = a_2<RecentlyPackageModel>()
    val removeRelay = a_2<RecentlyPackageModel>()
    /**
     * These are read-only views for subscribers. The row click listeners push into the relays
     * behind them.
     */
    val selections: i_2<RecentlyPackageModel> get() = selectRelay
    val removals: i_2<RecentlyPackageModel> get() = removeRelay
    /**
     * IxraViaObserver both replaces this list and edits it in place.
     */
    var items: MutableList<RecentlyPackageModel> = mutableListOf()

    override fun c(): Int {

        return items.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.c0_2 {
        val binding: TitledItemBinding = RowInflater.inflate(
            viewGroup,
            "viewGroup",
            R.layout.item_change_plan_package_2,
            viewGroup,
            false
        ) as TitledItemBinding

        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.c0_2, position: Int) {
        val h = holder as PackageViewHolder
        val item = items[position]
        with(h.binding) {

            setVisible(true)
            // Food names are joined with the Arabic comma, so rice and salad become "rice، salad".
            setTitle(item.foods.joinToString("، ", transform = FoodNameFunction))
        }
    }

    inner class PackageViewHolder(
        val binding: TitledItemBinding
    ) : RecyclerView.c0_2(binding.e) {
        /**
         * Listeners are attached once per holder. The item is looked up from the holder at click
         * time, not captured at bind time.
         */
        init {
            binding.e.setOnClickListener(ItemClickListener(this@RecentlyPackageAdapter,this,0))
            // The icon sends a removal, and a click anywhere else on the row sends a selection.
            binding.icon.setOnClickListener(ItemClickListener(this@RecentlyPackageAdapter,this,1))
        }
    }
}
