package targets

import io.reactivex.Maybe

/**
 * How many diet goals the local table holds.
 */
interface GetTargetsCountEntity {
    fun target(): Maybe<Int>
}
