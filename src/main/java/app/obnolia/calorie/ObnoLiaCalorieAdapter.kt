/*
 * Shows ObnoLiaCalorieModel rows in a RecyclerView and reports taps as RxJava streams. Each holder
 * gets two CalorieItemClickListener instances when it is created. On a click, a listener looks up
 * the row in items by adapter position and pushes it to clickSubject or actionSubject. Outside
 * code sees these only as the Observables itemClicks and itemActions. Nothing in this class
 * changes items.
 */
package app.obnolia.calorie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import app.databinding.StatusBinding

class ObnoLiaCalorieAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var inflater: LayoutInflater? = null
    internal var items: MutableList<ObnoLiaCalorieModel> = mutableListOf()
    internal val clickSubject = io.reactivex.subjects.PublishSubject.create<ObnoLiaCalorieModel>()
    internal val actionSubject = io.reactivex.subjects.PublishSubject.create<ObnoLiaCalorieModel>()
    val itemClicks:io.reactivex.Observable<ObnoLiaCalorieModel> = clickSubject
    val itemActions:io.reactivex.Observable<ObnoLiaCalorieModel> = actionSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One inflater, taken from the first parent's context, is reused for every later row.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<StatusBinding>(inflater!!, R.layout.item_personal_package, parent, false)
        return CalorieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes items directly, so items must hold at least getItemCount() entries
        // whenever a bind happens.
        val item = items[position]
        (holder as CalorieViewHolder).binding.run {
            label = item.title
            badgeCount = item.calorie
            // The fields above are the binding's plain fields; a reused row is redrawn only when asked.
            invalidateAll()
        }
    }

    override fun getItemCount() = items.count()

    inner class CalorieViewHolder(val binding: StatusBinding) : RecyclerView.ViewHolder(binding.root){
        init{
            // The listeners are set once per holder, not on each bind. They read the adapter
            // position at click time, so a recycled row reports the item it now shows.
            binding.containerLayout.setOnClickListener(CalorieItemClickListener(this@ObnoLiaCalorieAdapter,this,0))
            binding.actionView.setOnClickListener(CalorieItemClickListener(this@ObnoLiaCalorieAdapter,this,1))
        }
    }
}
