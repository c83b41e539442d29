/*
 * Observes LiveData for the FAQ fragment, reading the value according to kind. Kind 0 copies a
 * category list into the adapter and redraws it; kind 1 shows an error message on the loading view
 * with a FaqClickListener of kind 3 as the retry action. Any other kind treats the value as an Int
 * badge count and rebuilds or hides the badge stored in the fragment's badgeView.
 */
package app.faq2

import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.Observer
import q.rorbin.badgeview.QBadgeView
import ir.norrenix.diet.faq.data.remote.models.CategoriesItem
import ir.norrenix.diet.faq.view.main.FaqFragment

// kind: 0 receives the category list, 1 an error message, anything else the badge count.
class FaqObserver(
    val fragment: FaqFragment,
    val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null list is ignored, so the previously shown categories stay; otherwise the
                // adapter gets a mutable copy.
                val items = (value as List<CategoriesItem>?)?.toMutableList()
                if (items != null) {
                    val adapter = fragment.adapter
                    adapter.categories = items
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> fragment.binding!!.loadingView.showError(value as String?, FaqClickListener(fragment, 3))
            else -> {
                // Throws on a null value, since it is cast to a non-null Int.
                val count = value as Int
                if (count > 0) {
                    // The old badge is hidden before a new one is made and stored, so counts 3
                    // then 5 hide the badge showing 3 and bind a new one showing 5; a count of 0
                    // or below only hides.
                    fragment.badgeView?.hide(false)
                    val badge = QBadgeView(fragment.context)
                    fragment.badgeView = badge
                    badge.setBadgeNumber(count)
                    badge.setBadgeBackgroundColor(Color.parseColor("#0073Ff"))
                    badge.setBadgeGravity(Gravity.TOP or Gravity.START)
                    badge.badgeTextColor = Color.parseColor("#ffffff")
                    badge.invalidate()
                    badge.setGravityOffset(10.0f, 1.0f, true)
                    badge.setBadgePadding(20.0f, false)
                    badge.bindTarget(fragment.binding!!.separatorView)
                } else {
                    fragment.badgeView?.hide(false)
                }
            }
        }
    }
}
