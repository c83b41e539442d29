package scroll

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import app.grocery.KitchenFragment
import app.shoppinglist.ShoppingListFragment
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel

/**
 * Tells the kitchen and shopping screen whether a list page has scrolled its header card out of
 * view; the host raises its tab card while it is (KitchenShoppingCallback type 3).
 */
class KitchenScrollListener(
    private val scrollView: NestedScrollView,
    private val scrollBounds: Rect,
    private val header: View,
    private val viewModel: KitchenShoppingViewModel
) : NestedScrollView.OnScrollChangeListener {

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: KitchenFragment) :
            this(scrollView, scrollBounds, fragment.binding!!.countBinding.root, fragment.shoppingViewModel)

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: ShoppingListFragment) :
            this(scrollView, scrollBounds, fragment.requireBinding.headerLayout.root, fragment.kitchenShoppingViewModel)

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The same Rect is refilled on every event with the scroll view's bounds.
        scrollView.getHitRect(scrollBounds)
        viewModel.isHeaderHidden.value = !header.getLocalVisibleRect(scrollBounds)
    }
}
