/*
 * Appends one activity name to the tracker's activityNames list and returns the list's add result.
 */
package ir.dorravo.network

import java.util.concurrent.Callable

internal class AddActivityNameTask(private val tracker: ActivityResumeTracker, private val activityName: String) : Callable<Boolean> {
    override fun call(): Boolean =
        tracker.activityNames.add(activityName)
}
