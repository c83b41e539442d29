package targets

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity

/**
 * Writes the diet goals to the local table; the result carries one row id per target.
 */
interface SaveTargetsEntity {
    fun insertTargets(targets: List<TargetEntity>): Maybe<List<Long>>
}
