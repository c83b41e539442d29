package app.base

import android.view.View

/**
 * Base view fragment class.
 */
abstract class BaseMvpViewFragment<V : zb.e_2, P : zb.b_2<V>> : zb.c_2<V, P>() {

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views of the destroyed layout are not kept.
        clearViewCache()
    }

    /**
     * Clears the view cache.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

}
