/*
 * Turns clicks on a recent-exercise row into stream events. Type 0 rebuilds an `Exercise` from the
 * row's entity and emits it paired with false. Any other type emits the whole wrapper on
 * `recentClicks` for deletion.
 */
package talsalor

import android.view.View
import ir.norrenix.diet.exercise.data.remote.models.Exercise

class RecentClickListener(private val viewHolder: RecentAdapter.RecentViewHolder, private val adapter: RecentAdapter, private val type: Int) : View.OnClickListener
{
	override fun onClick(v: View?)
	{
		// 0: the row itself was clicked, otherwise its delete button
		when(type)
		{
			0 ->
			{
				// `adapterPosition` is -1 while the holder is unbound, and may point past the list
				// after a change, so both bounds are checked.
				if (viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < adapter.items.size)
				{
					val item = adapter.items[viewHolder.adapterPosition]
					val temp = item.recentlyExerciseEntity
					if (temp != null)
						// Rows without a recent entity emit nothing.
						adapter.exerciseClicks.onNext(
							Pair(
								Exercise(
									temp.createdAt, false,
									temp.id, temp.met,
									temp.name, temp.updatedAt
								), false
							)
						)
				}
			}
			
			else ->
			{
				if (viewHolder.adapterPosition >= 0 && viewHolder.adapterPosition < adapter.items.size)
					adapter.recentClicks.onNext(adapter.items[viewHolder.adapterPosition])
				
			}
		}
	}
}
