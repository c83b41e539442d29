/*
 * Renders the shopping items of one group in one of two row layouts. One is a checkable shopping
 * row; the other is a kitchen row that shows an expiry date and an editability flag. Each bind
 * builds a quantity text from the item's amount, its unit id or free unit description, and the
 * food's unit list, then attaches click listeners. Shopping rows hand taps to ItemClickListener,
 * which flips the item's selected flag and reports it to listener. The items list is filled by the
 * owning group adapter.
 */
package app.diet.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChoiceItemBinding
import app.databinding.EditUnitBindingBase
import app.databinding.RadioItemBinding3
import app.diet.util.DateUtils
import app.ui.listeners2.RowClickListener
import ir.norrenix.diet.R
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

class IngredientAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: IngredientListener? = null
    var items: MutableList<ShoppingItemWithFood> = mutableListOf()
    var isKitchenMode: Boolean = false
    var isEditable: Boolean = false

    override fun getItemCount(): Int = this.items.size

    /**
     * The type depends only on isKitchenMode and never on position, so every row in one list uses
     * the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (isKitchenMode) return KITCHEN_VIEW_TYPE
        return SHOPPING_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShoppingItemViewHolder) {
            val item = this.items[position]
            val shoppingListItem = item.shoppingListItem
            val quantity = shoppingListItem.amount
            val food = item.food
            // A null selected becomes false here, before any tap can happen, so ItemClickListener
            // can negate it with !!.
            if(shoppingListItem.selected == null){
                shoppingListItem.selected = false
            }
            // With no food the text is empty. With a unit id but no unitDescription, it is the
            // amount plus the unit label, or the label alone when the amount is null or at most
            // zero. Otherwise it is unitDescription, prefixed by the amount when that is positive.
            // For example, amount 2.0 with a description set gives the formatted 2.0, a space,
            // then the description.
            val quantityString = if (food == null) "" else if (shoppingListItem.unitDescription == null && shoppingListItem.unit != null) {
                var u = "گرم"
                // An empty unit id or the one excluded id keeps the default label. Any other id is
                // looked up in the food's unit ratios, where no match gives an empty label; a null
                // or empty ratio list keeps the default.
                if (shoppingListItem.unit != null && !hasUnit(
                        item, ""
                    ) && !hasUnit(item, "5e1c595d883a966e03fb4530")) {
                    val unitArray = food.foodUnitRatioArray
                    if (unitArray != null && unitArray.isNotEmpty()) {
                        u = unitArray.firstOrNull { it.unitId.id == shoppingListItem.unit }?.unitId?.name ?: ""
                    }
                }
                if (quantity != null && quantity > 0.0) {
                    "${DateUtils.formatNumber(quantity)} $u"
                } else {
                    u
                }
            } else if (quantity == null || quantity <= 0.0) {
                shoppingListItem.unitDescription ?: ""
            } else {
                "${DateUtils.formatNumber(quantity)} ${shoppingListItem.unitDescription ?: ""}"
            }
            // The radio button and the whole row both toggle selection; the last argument only
            // tags the source as 0 or 1.
            holder.binding.radioButton.setOnClickListener(ItemClickListener(this, holder, item, 0))
            holder.binding.root.setOnClickListener(ItemClickListener(this, holder, item, 1))
            holder.binding.setSubtitle(quantityString)
            holder.binding.setLabel(shoppingListItem.description)
            holder.binding.setChecked(shoppingListItem.selected)
            // Non-empty quickAdd text takes the place of the food's name.
            holder.binding.setTitle(if (shoppingListItem.quickAdd != null && shoppingListItem.quickAdd != "") shoppingListItem.quickAdd else food?.name)

            holder.binding.container.setOnClickListener(RowClickListener(this, item))
        } else if (holder is KitchenItemViewHolder) {
            val item = this.items[position]
            val shoppingListItem = item.shoppingListItem
            val quantity = shoppingListItem.amount
            val food = item.food
            var u = "گرم"
            // Kitchen rows show no quantity when amount or food is null. Unlike shopping rows,
            // they still print a zero or negative amount together with its unit.
            val quantityString = if (quantity == null || food == null) "" else if (shoppingListItem.unitDescription == null && shoppingListItem.unit != null) {

                if (shoppingListItem.unit != null && !hasUnit(
                        item, ""
                    ) && !hasUnit(item, "5e1c595d883a966e03fb4530")) {
                    val unitArray = food.foodUnitRatioArray
                    if (unitArray != null && unitArray.isNotEmpty()) {
                        u = unitArray.firstOrNull { it.unitId.id == shoppingListItem.unit }?.unitId?.name ?: ""
                    }
                }
                "${DateUtils.formatNumber(quantity)} $u"
            } else {
                "${DateUtils.formatNumber(quantity)} ${shoppingListItem.unitDescription ?: ""}"
            }

            holder.binding.setEnabled(shoppingListItem.selected)
            holder.binding.setSelected(isEditable)

            holder.binding.setLabel(shoppingListItem.description)
            // The expiry date goes through DateUtils.toIranianDate, and a missing date leaves the
            // subtitle empty.
            val subtitle = shoppingListItem.expireDate?.let { DateUtils.toIranianDate(it) } ?: ""
            holder.binding.setSubtitle(subtitle)

            val hint = if (shoppingListItem.quickAdd != null && shoppingListItem.quickAdd != "") shoppingListItem.quickAdd else "${quantityString} ${food?.name}"

            holder.binding.setHint(hint)
            holder.binding.root.setOnClickListener(KitchenItemClickListener(this, holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than the kitchen one inflates the shopping row layout.
            KITCHEN_VIEW_TYPE -> KitchenItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.kitchen_list_item, parent, false))
            else -> {
                ShoppingItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.shopping_list_item, parent, false))
            }
        }
    }

    companion object {
        const val KITCHEN_VIEW_TYPE = 1
        const val SHOPPING_VIEW_TYPE = 2
    }

    inner class ShoppingItemViewHolder(val binding: ChoiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class KitchenItemViewHolder(val binding: EditUnitBindingBase) : RecyclerView.ViewHolder(binding.root)


    interface IngredientListener {
        fun onItemToggled(item: ShoppingItemWithFood)
        fun onItemClicked(item: ShoppingItemWithFood)
    }

}
