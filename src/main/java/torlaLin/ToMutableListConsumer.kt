/*
 * Stores a fresh mutable copy of each received list in the shared reference, replacing its
 * previous element.
 */
package torlaLin

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import kotlin.jvm.internal.Ref

class ToMutableListConsumer(
  private val foodLogsRef: Ref.ObjectRef<MutableList<FoodLog>>
): (MutableList<FoodLog>) -> Unit {

  override fun invoke(data: MutableList<FoodLog>) {
    foodLogsRef.element = data.toMutableList()
  }

}
