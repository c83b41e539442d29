/*
 * Base for bottom sheet dialogs that run Mosby's MVP setup. A FragmentMvpDelegateImpl is built on
 * first use, with this fragment as both the fragment and the delegate callback. Each lifecycle
 * override forwards to the matching delegate method, after super except in onViewCreated, which
 * calls only the delegate. The delegate gets the presenter from the subclass's createPresenter,
 * stores it through setPresenter and binds it to getMvpView, which is the fragment itself.
 * onDestroyView also empties the view cache through clearViewCache, which subclasses may override.
 */
package username

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback

abstract class MvpBottomSheet<V : MvpView, P : MvpPresenter<V>> : BottomSheetDialogFragment(),
    MvpDelegateCallback<V, P>, MvpView {
    private var mvpDelegate: FragmentMvpDelegate<V, P>? = null
    private var presenter: P? = null
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    override fun getMvpView(): V {
        // Unchecked cast: a subclass must itself implement V, or the mistake shows up as a
        // ClassCastException only where the result is used as V.
        return this as V
    }

    override fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    override fun getPresenter(): P {
        // Throws if read before the delegate has called setPresenter.
        return presenter!!
    }

    fun getMvpDelegate(): FragmentMvpDelegate<V, P> {
        if (mvpDelegate == null) {
            // Created lazily, so whichever lifecycle callback arrives first builds it; later calls
            // reuse the same instance.
            mvpDelegate = FragmentMvpDelegateImpl(this, this, true, true)
        }
        return mvpDelegate!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getMvpDelegate().onActivityCreated(savedInstanceState)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        getMvpDelegate().onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onStart()
    }

    override fun onDetach() {
        super.onDetach()
        getMvpDelegate().onDetach()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onResume()
    }

    override fun onPause() {
        super.onPause()
        getMvpDelegate().onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMvpDelegate().onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // For a retained fragment, the dialog's dismiss message is cleared before the view goes
        // away, so no stored message is sent when that dialog is dismissed.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
        getMvpDelegate().onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
