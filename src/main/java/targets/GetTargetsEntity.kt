package targets

import io.reactivex.Maybe
import ir.norrenix.diet.database.entities.dorlaVik.TargetEntity

/**
 * The diet goals (targets) kept in the local table.
 */
interface GetTargetsEntity {
    fun getTargets(): Maybe<List<TargetEntity>>
}
