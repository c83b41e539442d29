package app.intro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoBinding
import intro.IntroData
import ir.norrenix.diet.R

/**
 * Pages of the onboarding intro: one image, title and description each (intro_items_layout).
 */
class IntroAdapter : RecyclerView.Adapter<IntroAdapter.ViewHolder>() {

    var items: MutableList<IntroData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.intro_items_layout, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setInfoViewModel(items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: InfoBinding) : RecyclerView.ViewHolder(binding.root)
}
