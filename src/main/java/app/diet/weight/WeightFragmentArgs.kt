/*
 * Holds the one required navigation argument, the weight reminder entity, and rebuilds it from a
 * Bundle under the key "weight". Any missing, null or unstorable value makes fromBundle throw
 * instead of returning.
 */
package app.diet.weight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import java.io.Serializable

data class WeightFragmentArgs(
    val weight: WeightReminderEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeightFragmentArgs {
            // The Bundle needs the app's class loader to unmarshal the Parcelable or Serializable
            // entity stored in it.
            bundle.setClassLoader(WeightFragmentArgs::class.java.classLoader)
            val __weight : WeightReminderEntity?
            if (bundle.containsKey("weight")) {
                // Only Parcelable or Serializable types can be read from a Bundle this way, and
                // any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WeightReminderEntity::class.java) ||
                   Serializable::class.java.isAssignableFrom(WeightReminderEntity::class.java)) {
                    __weight = bundle.get("weight") as WeightReminderEntity?
                } else {
                    throw UnsupportedOperationException(WeightReminderEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, because the property is
                // non-null.
                if (__weight == null) {
                    throw IllegalArgumentException("Argument \"weight\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue")
            }
            return WeightFragmentArgs(__weight)
        }
    }
}
