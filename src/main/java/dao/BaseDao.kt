package dao

import ae.a_2
import ae.f_2

interface BaseDao<T> {

    /**
     * Every DAO below inherits these three insert forms.
     */
    fun insert(entry: T): f_2<Long>

    fun insertAll(elements: List<T>): f_2<List<Long>>

    fun insertAllCompletable(elements: List<T>): a_2
}
