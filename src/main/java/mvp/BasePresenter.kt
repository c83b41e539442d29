package mvp

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Presenter base of the MVP screens: mosby's MvpBasePresenter, with the view calls open to the
 * helper classes that forward results to the view.
 */
open class BasePresenter<V : MvpView> : MvpBasePresenter<V>() {

    /**
     * A call on the view. An action written for a wider view type (for example Any) serves any
     * presenter.
     */
    interface ViewAction<V> : MvpBasePresenter.ViewAction<V>

    /**
     * Runs the action on the view if one is attached; with no view attached it is dropped. Public,
     * so observers outside the presenter can reach the view too.
     */
    fun runViewAction(action: MvpBasePresenter.ViewAction<in V>) {
        ifViewAttached { view -> action.run(view) }
    }

}
