/*
 * Shows a list whose rows each wrap either a recent-exercise entity or an exercise. The wrapper's
 * non-null field picks both the view type and the holder. `setRecentItems` replaces the whole list
 * with recent-only wrappers. Clicks from holders flow back through the two `PublishSubject`s,
 * which callers read through the `Observable` views.
 */
package talsalor

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.RecentlyExerciseEntity
import app.ui.listeners2.RowClickListener
import exerciselog.RecentlyExerciseAndActivityLogModel
import ir.norrenix.diet.R
import ir.norrenix.diet.exercise.data.remote.models.Exercise
import io.reactivex.subjects.PublishSubject

class RecentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	val searchViewType = 1
	/**
	 * Any view type other than `recentViewType` gets an `ExerciseViewHolder` in
	 * `onCreateViewHolder`.
	 */
	val recentViewType = 2
	
	/**
	 * A `PublishSubject` delivers only to current subscribers, so clicks emitted before a
	 * subscription are lost.
	 */
	val exerciseClicks = PublishSubject.create<Pair<Exercise, Boolean>>()
	val recentClicks = PublishSubject.create<RecentlyExerciseAndActivityLogModel>()
	
	val exerciseClickStream: Observable<Pair<Exercise, Boolean>> = exerciseClicks
	val recentClickStream: Observable<RecentlyExerciseAndActivityLogModel> = recentClicks
	
	var items: MutableList<RecentlyExerciseAndActivityLogModel> = mutableListOf()
	override fun getItemCount() = items.size
	
	/**
	 * When both fields are set, the row is treated as recent.
	 */
	override fun getItemViewType(position: Int) =
		if (items[position].recentlyExerciseEntity != null) recentViewType else searchViewType
	
	fun setRecentItems(recently: List<RecentlyExerciseEntity>)
	{
		// Each entity becomes the recent slot of a wrapper whose other constructor argument is
		// null.
		val temp = recently.map { RecentlyExerciseAndActivityLogModel(null, it) }
		items = temp.toMutableList()
		// The whole list is rebound, because items are replaced rather than diffed.
		notifyDataSetChanged()
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
	{
		when(holder)
		{
			is ExerciseViewHolder ->
			{
				// This holder exists only when the recent entity is null, so the exercise must be
				// non-null here or `!!` throws.
				val item = items[position].exercise!!
				holder.titleView.text = item.name
			}
			
			is RecentViewHolder  ->
			{
				val item = items[position].recentlyExerciseEntity!!
				holder.titleView.text = item.name
			}
		}
	}
	
	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		when(viewType)
		{
			recentViewType ->
				RecentViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recently_exercises, viewGroup, false),
					this)
			
			else           ->
				ExerciseViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_meal, viewGroup, false),
					this)
		}
	
	class ExerciseViewHolder(view : View, adapter : RecentAdapter) : RecyclerView.ViewHolder(view)
	{
		val titleView = itemView.findViewById<TextView>(ir.dorravo.R.id.title)
		
		init
		{
			view.setOnClickListener(RowClickListener(this,adapter))
		}
		
		
		companion object
		{
			const val DEFAULT_TYPE = 0
		}
	}
	
	class RecentViewHolder(view : View, adaapter : RecentAdapter) : RecyclerView.ViewHolder(view)
	{
		val titleView = itemView.findViewById<TextView>(ir.dorravo.R.id.title)
		
		init
		{
			val deleteRecent = itemView.findViewById<ImageView>(R.id.delete)
			// Type 0 handles a row click and type 1 handles the delete icon. Both read the
			// adapter's current items at click time.
			view.setOnClickListener(RecentClickListener(this, adaapter, 0))
			deleteRecent.setOnClickListener(RecentClickListener(this, adaapter, 1))
		}
	}
	
}
