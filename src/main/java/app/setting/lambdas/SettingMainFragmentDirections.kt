/*
 * Navigation directions from the settings screen. Each nested class supplies one action id and
 * packs its single argument into a Bundle, under "meal" or "weight". Equality and hashing follow
 * that argument, so two directions built from equal arguments compare equal and hash alike.
 */
package app.setting.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.norrenix.diet.R
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import java.io.Serializable

class SettingMainFragmentDirections {
    class ActionToMealFragment(
        val meals: Array<VelveLinEntity>,
    ) : NavDirections {
        override fun getActionId() = R.id.action_settingMainFragment_to_mealFragment

        override fun getArguments(): Bundle =
            Bundle().apply {
                putParcelableArray("meal", meals)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToMealFragment

            // contentEquals compares the arrays element by element. Two directions holding
            // different arrays of equal entities are therefore equal, where a plain array
            // comparison would check identity.
            if (!meals.contentEquals(other.meals)) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode matches contentEquals, so equal directions give equal hashes.
            return meals.contentHashCode()
        }

        override fun toString(): String {
            return "ActionSettingMainFragmentToMealFragment(meal=${meals.contentToString()})"
        }
    }

    public class ActionToWeightFragment(
        val weight: WeightReminderEntity,
    ) : NavDirections {
        override fun getActionId() = R.id.action_settingMainFragment_to_weightFragment5

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type check runs at runtime. Parcelable wins when the entity is both Parcelable
            // and Serializable. If it is neither, the exception is thrown only when the arguments
            // are requested, not at construction.
            if (Parcelable::class.java.isAssignableFrom(WeightReminderEntity::class.java)) {
                result.putParcelable("weight", weight)
            } else if (Serializable::class.java.isAssignableFrom(
                    WeightReminderEntity::class.java)
            ) {
                result.putSerializable("weight", weight as Serializable)
            } else {
                throw UnsupportedOperationException(WeightReminderEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionToWeightFragment

            // Equality depends entirely on WeightReminderEntity.equals, and hashCode depends on
            // its hashCode.
            if (weight != other.weight) return false

            return true
        }

        override fun hashCode(): Int {
            return weight.hashCode()
        }

        override fun toString(): String {
            return "ActionSettingMainFragmentToWeightFragment5(weight=$weight)"
        }
    }

    public companion object {
    }
}
