/*
 * Shows a list of meals, each row holding its own nested list of foods, and turns every click into
 * an event on one of the adapter's PublishSubjects. onBindViewHolder takes the title from ratios
 * or DateUtils, fills the row binding, and gives the row a fresh FoodAdapter that uses the shared
 * recycledViewPool. The listener classes keep the adapter and the holder, and read
 * holder.bindingAdapterPosition when clicked, so they index meals at click time rather than at
 * bind time. meals and ratios are read only while binding, so the owner must notify the adapter
 * after replacing them.
 */
package diet.meals

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileActionsBinding
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import io.reactivex.subjects.PublishSubject

/**
 * Meal rows that each host a nested FoodAdapter; every row and food event leaves through an PublishSubject
 * subject, also exposed as Observable.
 */
class DietMealAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only in onBindViewHolder: showHeader sets divider visibility and showFooter sets badge
     * visibility, so a change shows only after a rebind.
     */
    var showHeader = false
    var showFooter = false
    var meals:List<DietMealModel> = arrayListOf()
    var ratios:List<DietMealRatio> = arrayListOf()
    /**
     * PublishSubjects pass events only to observers subscribed at that moment, so clicks made
     * before anyone subscribes are dropped.
     */
    val mealClickSubject = PublishSubject.create<Pair<String,DietMealModel>>()
    val firstActionSubject = PublishSubject.create<DietMealModel>()
    val secondActionSubject = PublishSubject.create<DietMealModel>()
    val thirdActionSubject = PublishSubject.create<DietMealModel>()
    val buttonClickSubject = PublishSubject.create<Any>()
    val rowClickSubject = PublishSubject.create<Any>()
    val foodPairSubject = PublishSubject.create<Pair<String,Int>>()
    /**
     * These are the same subjects upcast to Observable, so subscribers using them can't push
     * events.
     */
    val mealClickObservable:Observable<Pair<String,DietMealModel>> = mealClickSubject
    val firstActionObservable:Observable<DietMealModel> = firstActionSubject
    val secondActionObservable:Observable<DietMealModel> = secondActionSubject
    val thirdActionObservable:Observable<DietMealModel> = thirdActionSubject
    val buttonClickObservable:Observable<Any> = buttonClickSubject
    val rowClickObservable:Observable<Any> = rowClickSubject
    val foodPairObservable:Observable<Pair<String,Int>> = foodPairSubject
    /**
     * One pool is shared by every row's nested itemList, so food views can be reused across meal
     * rows.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()


    override fun getItemCount(): Int {
        return meals.size
    }

    /**
     * Read at bind time and passed to setIconVisible.
     */
    var showDivider = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DietMealViewHolder
        //bind view
        val package_ = meals[position]
        // If several ratios share the meal, the last one wins; with none, the title comes from
        // DateUtils.getMealTitle.
        val ratio = ratios.lastOrNull {
            it.meal == package_.meal
        }
        val title = ratio?.meal_txt ?: DateUtils.getMealTitle(package_.meal)
        holder.binding.setPrimaryText(title)
        holder.binding.setSecondaryText(package_.status)
        holder.binding.setIconVisible(showDivider)
        holder.binding.setDividerVisible(showHeader)
        holder.binding.setBadgeVisible(showFooter)
        // Uses the last lorleTra entry; a null or empty list, entry or amount gives 0.
        holder.binding.setCount(package_.lorleTra?.lastOrNull()?.amount?.toInt() ?:  0)
        with(holder.binding) {
            // A new FoodAdapter and layout manager are made on each bind; FoodSelectionListener
            // keeps the holder, so the position it emits is the one current at click time.
            val adapter = FoodAdapter().apply {
                listener = FoodSelectionListener(this@DietMealAdapter,holder)
            }
            itemList.layoutManager = LinearLayoutManager(itemList.context)
            itemList.adapter = adapter
            itemList.setRecycledViewPool(recycledViewPool)
            // foods must be non-null or this throws; the copy goes to the FoodAdapter setter,
            // which calls notifyDataSetChanged.
            adapter.foods = package_.foods!!.toMutableList()
            // These listeners capture title at bind time, so a rebind is needed to refresh it; the
            // listeners set in DietMealViewHolder init are created once per holder.
            this.wrapper.setOnClickListener(MealFoodClickListener(this@DietMealAdapter,title,holder,0))
            this.cancelButton.setOnClickListener(MealFoodClickListener(this@DietMealAdapter,title,holder,1))
            this.messageText.setOnClickListener(MealRowClickListener(this@DietMealAdapter,holder,0))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowBinding = DataBindingUtil.inflate<ProfileActionsBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_diet_package, viewGroup, false)
        return DietMealViewHolder(rowBinding)
    }

    inner class DietMealViewHolder(val binding:ProfileActionsBinding):RecyclerView.ViewHolder(binding.root) {
        init {
            binding.extraButton.setOnClickListener (MealButtonClickListener(this@DietMealAdapter,0))
            binding.container.setOnClickListener(MealButtonClickListener(this@DietMealAdapter,1))
            binding.actionsLayout.setOnClickListener(MealRowClickListener(this@DietMealAdapter,this@DietMealViewHolder,1))
            binding.confirmButton.setOnClickListener(MealRowClickListener(this@DietMealAdapter,this@DietMealViewHolder,2))
        }
    }
}
