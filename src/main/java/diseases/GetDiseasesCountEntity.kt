package diseases

import io.reactivex.Maybe

/**
 * How many diseases the local table holds.
 */
interface GetDiseasesCountEntity {
    fun disease(): Maybe<Int>
}
