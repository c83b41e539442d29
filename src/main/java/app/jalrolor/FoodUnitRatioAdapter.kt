/*
 * Lists a food's unit ratios in a RecyclerView. Each row's title is the unit name, and its
 * subtitle is the formatted ratio followed by the gram unit text. Each row's root view gets a
 * RowClickListener built from the holder and this adapter. mutableUnits is a PublishSubject
 * exposed read-only as unitsLiveData, so subscribers only receive items emitted after they
 * subscribe.
 */
package app.jalrolor

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import app.diet.util.DateUtils
import app.ui.listeners2.RowClickListener
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import io.reactivex.subjects.PublishSubject

class FoodUnitRatioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class JalroLorViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(RowClickListener(this, this@FoodUnitRatioAdapter))
        }
    }

    val mutableUnits = PublishSubject.create<FoodUnitRatioArray>()
    val unitsLiveData: Observable<FoodUnitRatioArray> = mutableUnits

    /**
     * Replacing this list does not notify the adapter by itself.
     */
    var units: List<FoodUnitRatioArray> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The inflated binding is cast to TitleSubtitleBinding, so the layout must produce that
        // binding type.
        val binding = RowInflater.inflate(viewGroup, "viewGroup", R.layout.item_personal_food_ratio, viewGroup, false) as TitleSubtitleBinding
        return JalroLorViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as JalroLorViewHolder).binding.apply {
            val item = units[position]
            setTitle(item.unitId.name)
            // The ratio is converted to Double before formatting, e.g. a ratio of 250 is shown as
            // the formatted number plus the gram unit text.
            setSubtitle("${DateUtils.formatNumber(item.ratio.toDouble())} گرم")
        }
    }

    override fun getItemCount(): Int {
        return units.size
    }
}
