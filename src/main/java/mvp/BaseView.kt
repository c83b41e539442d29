package mvp

import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * View side of the MVP screens; the presenters reach it through BasePresenter.
 */
interface BaseView : MvpView
