/*
 * Shows found packages as rows titled with their foods' names joined by an Arabic comma, and
 * re-emits a clicked package through packagesSubject. Rows hold copies of the given packages, and
 * the list only grows until a caller clears it.
 */
package ui.searchpackage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.TitledItemBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.diet.searchMeal.Package

class PackageAdapter : RecyclerView.Adapter<PackageAdapter.PackageViewHolder>() {

    var packages = mutableListOf<Package>()
        private set

    /**
     * As a PublishSubject, it hands a package only to subscribers present when it is emitted.
     */
    val packagesSubject = io.reactivex.subjects.PublishSubject.create<Package>()
    val packagesObservable: io.reactivex.Observable<Package> = packagesSubject

    override fun getItemCount() = packages.size

    fun addPackages(list: List<Package>) {
        // An empty list is replaced and a filled one appended; each item is stored as its copy(),
        // so changing the caller's objects later leaves the rows untouched.
        if (this.packages.isEmpty()) this.packages = list.map { it.copy() }.toMutableList()
        else this.packages.addAll(list.map { it.copy() })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PackageViewHolder {
        val binding: TitledItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_change_plan_package_2,
            viewGroup,
            false
        )
        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PackageViewHolder, position: Int) {
        val pkg = packages[position]
        with(viewHolder) {
            binding.visible = false
            binding.title =
                pkg.foods.joinToString(prefix = "", separator = "\u060c ", postfix = "") { it.foodId.name }
        }
    }

    inner class PackageViewHolder(val binding: TitledItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(ActionClickListener(this@PackageAdapter, this))
        }

    }


}
