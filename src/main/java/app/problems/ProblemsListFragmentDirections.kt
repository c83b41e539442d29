/*
 * Navigation directions out of the problem list, where DrataVikAction carries one ticket item to
 * its destination under the key drataVik.
 */
package app.problems

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import java.io.Serializable

class ProblemsListFragmentDirections {
  companion object

  class DrataVikAction(
    public val drataVik: SuppotTicketsItem
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_problemsListFragment_to_drataVikFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The storage form is chosen by a type check at run time: Parcelable first, else
        // Serializable, and if the item type is neither, building the arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SuppotTicketsItem::class.java)) {
          result.putParcelable("drataVik", this.drataVik as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuppotTicketsItem::class.java)) {
          result.putSerializable("drataVik", this.drataVik as Serializable)
        } else {
          throw UnsupportedOperationException(SuppotTicketsItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Classes must match exactly, so an instance of another class never equals this action even
      // when it holds the same item.
      if (other == null || other::class != this::class) return false

      other as DrataVikAction

      if (drataVik != other.drataVik) return false

      return true
    }

    /**
     * The hash depends on the item alone, matching equals, which compares only the item.
     */
    public override fun hashCode(): Int {
      return drataVik.hashCode()
    }

    public override fun toString(): String =
        "ActionProblemsListFragmentToDrataVikFragment(drataVik=$drataVik)"
  }
}
