/*
 * Mosby MVP fragment with the same lifecycle hooks as BaseFragment: onCreateView delegates to
 * createContentView, onResume hands getState() to the ActivityInjector from getInjector, and
 * onDestroyView clears viewCache.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * MVP fragment class.
 */
abstract class BaseMvpFragment<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V>> : com.hannesdorfmann.mosby3.mvp.MvpFragment<V, P>() {
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container, savedInstanceState)

    override fun onResume() {
        super.onResume()
        getInjector()?.inject(getState())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied after super.onDestroyView so views of the torn-down hierarchy are
        // not kept; a subclass override of clearViewCache replaces this clear.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun getInjector(): ActivityInjector?

    abstract fun getState(): ToolBarConfig

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

}
