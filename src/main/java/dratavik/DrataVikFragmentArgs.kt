/*
 * Reads the required drataVik ticket argument out of a navigation Bundle, failing fast when it is
 * absent, null or of an unsupported type.
 */
package dratavik

import android.os.Bundle
import android.os.Parcelable
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import java.io.Serializable

data class DrataVikFragmentArgs(
    val drataVik: SuppotTicketsItem
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrataVikFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel SuppotTicketsItem; without
            // it, reading a custom Parcelable can fail.
            bundle.classLoader = DrataVikFragmentArgs::class.java.classLoader
            val __drataVik : SuppotTicketsItem?
            if (bundle.containsKey("drataVik")) {
                // Only Parcelable or Serializable types can be read from a Bundle this way; this
                // checks the class, not the stored value.
                if (Parcelable::class.java.isAssignableFrom(SuppotTicketsItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuppotTicketsItem::class.java)) {
                    __drataVik = bundle.get("drataVik") as SuppotTicketsItem?
                } else {
                    throw UnsupportedOperationException(
                        SuppotTicketsItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key present with a null value is rejected just like a missing key, because the
                // property is non-null.
                if (__drataVik == null) {
                    throw IllegalArgumentException("Argument \"drataVik\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"drataVik\" is missing and does not have an android:defaultValue")
            }
            return DrataVikFragmentArgs(__drataVik)
        }
    }
}
