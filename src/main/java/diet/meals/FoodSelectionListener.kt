package diet.meals

class FoodSelectionListener(private val adapter: DietMealAdapter, private val holder: DietMealAdapter.DietMealViewHolder) : FoodAdapter.FoodQueryListener {
    override fun onFoodSelected(id: String?) {
        // A null id emits nothing; otherwise the id is paired with holder.bindingAdapterPosition.
        id?.run {
            adapter.foodPairSubject.onNext(Pair(this,holder.bindingAdapterPosition))
        }
    }
}
