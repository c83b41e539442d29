package app.intro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norrenix.diet.user.view.intro.IntroFragment

/**
 * Moves the page indicator to the intro page that is fully in view after a swipe.
 */
class IntroScrollListener(val fragment: IntroFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val position = manager.findFirstCompletelyVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION) {
            fragment.binding?.pageIndicator?.selection = position
        }
    }
}
