/*
 * Holds the arguments for the followers and following screen, built from a Bundle by fromBundle.
 * Each key that is absent from the Bundle falls back to the same default as the constructor
 * parameter. A string key that is present but holds null throws IllegalArgumentException.
 */
package followers

import android.os.Bundle
import androidx.navigation.NavArgs

data class TribuneUserFollowersAndFollowingFragmentArgs(
    val userId:String = "\"\"",
    val userName:String = "\"\"",
    val followersCount:Int = 0,
    val followingCount:Int = 0,
    val followersIsDefaultTab:Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):TribuneUserFollowersAndFollowingFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = TribuneUserFollowersAndFollowingFragmentArgs::class.java.classLoader
            return TribuneUserFollowersAndFollowingFragmentArgs(
           if (bundle.containsKey("userId")) {
               // A present "userId" key whose value is null is treated as an error, not as absent.
               bundle.getString("userId")
                  ?: throw IllegalArgumentException ("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
               "\"\""
            },bundle.run { if (bundle.containsKey("userName")) {
               bundle.getString("userName")
                  ?: throw IllegalArgumentException ("Argument \"userName\" is marked as non-null but was passed a null value.")
            } else {
               "\"\""
            } },bundle.let {
               if (it.containsKey("followersCount")) {
                   // getInt is used only when the key exists, so an absent count becomes 0 rather
                   // than whatever getInt would return for a missing key.
                   it.getInt("followersCount")
               } else {
                   0
               }
           },bundle.run {
               if (this.containsKey("followingCount")) {
                   this.getInt("followingCount")
               } else {
                   0
               }
           },bundle.run { if (this.containsKey("followersIsDefaultTab")) {
               // When "followersIsDefaultTab" is absent, the default is true.
               this.getBoolean("followersIsDefaultTab")
            } else {
               true
            } },
            )
        }
    }
}
