/*
 * Holds a use case's latest Disposable and a CompositeDisposable gathering them.
 */
package app.usecase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class UseCaseBase {
    var disposable: Disposable? = null
    val compositeDisposable = CompositeDisposable()
}
