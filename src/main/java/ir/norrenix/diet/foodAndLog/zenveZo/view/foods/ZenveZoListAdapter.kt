package ir.norrenix.diet.foodAndLog.zenveZo.view.foods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

/** Rows of the personal foods list: the row or its add icon picks the food, the edit icon edits it. */
class ZenveZoListAdapter : RecyclerView.Adapter<ZenveZoListAdapter.FoodViewHolder>() {

    var items: List<Food> = listOf()
    private val picks = PublishSubject.create<Food>()
    private val edits = PublishSubject.create<Food>()
    val itemClicks: Observable<Food> = picks
    val editClicks: Observable<Food> = edits

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder =
        FoodViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_personal_food, parent, false))

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        holder.binding.setImagePath(items[position].name)
    }

    inner class FoodViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { picks.onNext(items[adapterPosition]) }
            binding.rightIcon.setOnClickListener { picks.onNext(items[adapterPosition]) }
            binding.leftIcon.setOnClickListener { edits.onNext(items[adapterPosition]) }
        }
    }
}
