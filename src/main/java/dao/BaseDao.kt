/*
 * Generic RxJava insert operations: one entry yields a Long, and a list yields Longs or just
 * completion.
 */
package dao

import io.reactivex.Completable
import io.reactivex.Maybe

interface BaseDao<T> {

    fun insert(entry: T): Maybe<Long>

    fun insertAll(elements: List<T>): Maybe<List<Long>>

    fun insertAllCompletable(elements: List<T>): Completable
}
