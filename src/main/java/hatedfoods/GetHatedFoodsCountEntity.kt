package hatedfoods

import io.reactivex.Maybe

/**
 * How many disliked foods the local table holds.
 */
interface GetHatedFoodsCountEntity {
    fun hatedFoods(): Maybe<Int>
}
