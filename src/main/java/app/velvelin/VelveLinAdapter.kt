/*
 * Shows meal entries in a RecyclerView, with the meal title and a zero-padded hour:minute time in
 * each row. Each bound row gets a click listener built from the adapter, the meal and the holder.
 * Click events are carried by a PublishSubject, which is public as mealClicks and is exposed as a
 * read-only Observable through mealClickEvents. The adapter does not notify itself when the meals
 * list changes.
 */
package app.velvelin

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding
import app.diet.util.DateUtils
import app.ui.faq.ItemClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import io.reactivex.subjects.PublishSubject

class VelveLinAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val mealClicks = PublishSubject.create<Pair<VelveLinEntity, Int>>()
        /**
         * This is the same subject as mealClicks, typed as Observable so that subscribers get only
         * the read side.
         */
        val mealClickEvents: Observable<Pair<VelveLinEntity, Int>> = mealClicks

        private var inflater: LayoutInflater? = null

        /**
         * Nothing here calls a notify method after this list changes, so callers must notify the
         * adapter themselves after replacing or editing it.
         */
        var meals = mutableListOf<VelveLinEntity>()

        // Pads single-digit non-negative values with a leading zero
        private fun setNumber(number: Int): String {
                return if (number in 0..9) "0$number" else number.toString()
        }

        override fun getItemCount(): Int {
                return meals.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because onCreateViewHolder only ever builds
                // VelveLinViewHolder.
                val velveLinViewHolder = holder as VelveLinViewHolder
                val meal = meals[position]
                velveLinViewHolder.binding.subtitleText.text = DateUtils.getMealTitle(meal.meal)
                // For example, hour 8 and minute 5 render as 08:05, while 14 and 30 stay 14:30.
                velveLinViewHolder.binding.titleText.text = setNumber(meal.hour) + ":" + setNumber(meal.minute)
                // A new listener is attached on every bind so that it captures the current meal
                // and holder for this position.
                velveLinViewHolder.binding.container.setOnClickListener(ItemClickListener(this, meal, velveLinViewHolder))

                // Only the last row hides its divider. Holders are recycled, so the else branch
                // must reset the divider to visible, or a reused row would keep a hidden divider.
                if (position == meals.size - 1) {
                        velveLinViewHolder.binding.dividerView.visibility = View.GONE
                } else {
                        velveLinViewHolder.binding.dividerView.visibility = View.VISIBLE
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The inflater is created on first use from the first parent's context and is
                // reused for later rows.
                if (inflater == null) {
                        inflater = LayoutInflater.from(parent.context)
                }
                val binding: ItemBaseBinding = DataBindingUtil.inflate(
                        inflater!!,
                        R.layout.meal_item_layout,
                        parent,
                        false
                )
                return VelveLinViewHolder(binding = binding)
        }

        class VelveLinViewHolder(val binding: ItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
                companion object {
                        const val VIEW_TYPE = 0
                }
        }
}
