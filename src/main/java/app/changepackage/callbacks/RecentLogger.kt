/*
 * Long callback that ignores its value and logs one fixed debug line.
 */
package app.changepackage.callbacks

import android.util.Log

object RecentLogger:(Long) -> Unit {
	override fun invoke(meal: Long) {
		Log.d("TAG", "addToRecent: ")
	}
}
