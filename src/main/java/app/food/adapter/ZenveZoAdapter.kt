/*
 * Lists foods, each paired with a package entity id, as title and subtitle rows. The subtitle
 * joins the formatted amount with the name of the food's primary unit. Each holder wires its row
 * click through RowClickListener, which is given the holder and this adapter. Subscribers listen
 * on clicks, which is clickSubject typed as an Observable.
 */
package app.food.adapter

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBinding
import app.diet.FoodUnitMatcher
import app.diet.util.DateUtils
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import io.reactivex.subjects.PublishSubject

class ZenveZoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var items: List<FoodWithPackageFoodEntityId> = ArrayList()
	/**
	 * A PublishSubject passes each emitted item only to the subscribers present at that moment, so
	 * earlier clicks are not replayed to later subscribers.
	 */
	val clickSubject = PublishSubject.create<FoodWithPackageFoodEntityId>()
	val clicks : Observable<FoodWithPackageFoodEntityId> = clickSubject

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// This cast holds because onCreateViewHolder only ever builds ZenveZoViewHolder.
		val viewHolder = holder as ZenveZoViewHolder
		val item = items[position]

		viewHolder.binding.title = item.food.name

		val primaryFoodUnit = item.food.primaryFoodUnit
		val ratio : String?
		// An empty or the default unit id, or no unit ratios, is shown as grams
		if (primaryFoodUnit != "" && primaryFoodUnit != "5e1c595d883a966e03fb4530") {
			// A list that is present but has no entry with the primary unit id gives grams too.
			if (!item.food.foodUnitRatioArray.isNullOrEmpty()) {
				// The unit name comes from the first ratio that FoodUnitMatcher.hasUnitId matches
				// to the primary unit id.
				ratio = item.food.foodUnitRatioArray?.firstOrNull { foodUnitRatio ->
					FoodUnitMatcher.hasUnitId(
						foodUnitRatio,
						primaryFoodUnit)
				}?.unitId?.name ?: "گرم"
			} else {
				ratio = "گرم"
			}
		} else {
			ratio = "گرم"
		}

		// The amount must be non-null here, because the !! throws otherwise; an amount of 150 with
		// no matching unit reads as formatNumber(150.0), a space, then گرم.
		viewHolder.binding.subtitle =
				"${DateUtils.formatNumber(item.food.amount!!.toDouble())} $ratio"
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<TitleSubtitleBinding>(LayoutInflater.from(parent.context), R.layout.item_personal_food_ratio, parent, false)

		return ZenveZoViewHolder(binding)
	}

	inner class ZenveZoViewHolder(val binding: TitleSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnClickListener(RowClickListener(this@ZenveZoViewHolder, this@ZenveZoAdapter))
		}
	}
}
