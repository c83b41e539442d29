package app.usecase

import de.a_2
import de.b_2

abstract class UseCaseBase {
    /**
     * Holds only the most recent subscription from execute. Earlier ones are kept only in
     * compositeDisposable.
     */
    var disposable: b_2? = null
    val compositeDisposable = a_2()
}
