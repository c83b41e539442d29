/*
 * Mosby MVP fragment that only keeps an Int-keyed cache of views and empties it in onDestroyView,
 * leaving view creation to subclasses.
 */
package app.base

import android.view.View

/**
 * Base view fragment class.
 */
abstract class BaseMvpViewFragment<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V>> : com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P>() {

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Clears the view cache.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

}
