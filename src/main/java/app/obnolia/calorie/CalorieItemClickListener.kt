package app.obnolia.calorie

import android.view.View

// position 0 forwards the bound item to clickSubject, any other value to actionSubject
class CalorieItemClickListener(
    val adapter: ObnoLiaCalorieAdapter,
    val holder:ObnoLiaCalorieAdapter.CalorieViewHolder,
    val position:Int
):View.OnClickListener {
    /**
     * The item index is read from the holder at click time; the constructor's position only picks
     * which subject gets it.
     */
    override fun onClick(v: View) {
        val index = holder.adapterPosition
        if (index < 0) return
        when (position) {
            0 -> adapter.clickSubject.onNext(adapter.items[index])
            else -> adapter.actionSubject.onNext(adapter.items[index])
        }
    }
}
