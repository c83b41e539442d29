/*
 * Base fragment that builds its view through createContentView, hands the getState() toolbar
 * config to the injector from getPresenter on each resume, and empties viewCache when the view is
 * destroyed.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base fragment class.
 */
abstract class BaseFragment : Fragment() {
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container, savedInstanceState)

    override fun onResume() {
        super.onResume()
        // Skipped when getPresenter returns null, and repeated after super.onResume on every
        // resume, not only the first.
        getPresenter()?.inject(getState())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun getPresenter(): ActivityInjector?

    abstract fun getState(): ToolBarConfig

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
}
