/*
 * Wraps a given water log list in a Maybe that emits that same list once and then completes.
 */
package app.hilt.waterhistory

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import java.util.ArrayList

object WaterLogListFactory {

    @JvmStatic
    fun fromList(list: java.util.ArrayList<WaterLog>, label: String): io.reactivex.Maybe<ArrayList<WaterLog>> {
        return io.reactivex.Maybe.just(list)
    }

}
