/*
 * Holds four untyped fields filled by one of three constructors, and each callback method casts
 * them back to what its own constructor stored. The three roles are a scroll listener that
 * flattens or raises the filter card and requests the next recipe page, a task continuation that
 * starts a remote config fetch from installation results, and an apply that queries a database.
 * Calling a method on an instance built by another constructor throws ClassCastException.
 */
package app.util.callback

import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.z_2
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import ir.norrenix.diet.R
import java.util.Date
import recipe.search.RecipeSearchFragment
import app.util.callback.o_2

class CapturedCallback : o_2.b_2<Any, Any>,
    Continuation<Any, Any>, NestedScrollView.OnScrollChangeListener {

    /**
     * The order in which each constructor assigns first to fourth must match the casts in the
     * method that reads them.
     */
    private val first: Any
    private val second: Any
    private val third: Any
    private val fourth: Any

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: RecipeSearchFragment, layoutManager: GridLayoutManager){
        first=scrollView
        second=scrollBounds
        third=fragment
        fourth=layoutManager
    }

    constructor(
        fetchHandler: com.google.firebase.remoteconfig.internal.c_2,
        installationIdTask: Task<*>,
        installationTokenTask: Task<*>,
        currentTime: Date
    ){
        first = fetchHandler
        second = installationIdTask
        third = installationTokenTask
        fourth = currentTime
    }

    // The instance apply reads: the event store, the query, the metrics and their builder.
    constructor(eventStore: o_2, query: String, metrics: Map<String, String>, metricsBuilder: w4.a_2.a_3){
        first = eventStore
        second = query
        third = metrics
        fourth = metricsBuilder
    }

    override fun apply(t: Any): Any {
        val eventStore = first as o_2
        val query = second as String
        val metrics = third as Map<String,String>
        val metricsBuilder = fourth as w4.a_2.a_3
        t as SQLiteDatabase
        // No bind arguments are passed. The cursor and a new x4.a_2 built from the store, metrics
        // and builder go to o_2.w0, and its result is cast to w4.a_2.
        val cursor = t.rawQuery(query, emptyArray())
        return o_2.w0(cursor, x4.a_2(eventStore, metrics, metricsBuilder)) as w4.a_2

    }

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scrollView = first as NestedScrollView
        val scrollBounds = second as Rect
        val fragment = third as RecipeSearchFragment
        val layoutManager = fourth as GridLayoutManager
        scrollView.getHitRect(scrollBounds)
        // The divider's visible rect is written into scrollBounds. While any of the divider shows,
        // the card is flat; otherwise it takes the dimension resource as its elevation.
        if (fragment.binding!!.divider.getLocalVisibleRect(scrollBounds)) {
            fragment.binding!!.filterCard.cardElevation = 0F
        } else {
            fragment.binding!!.filterCard.cardElevation =
                scrollView.resources.getDimension(R.dimen.corner_radius_2)
        }
        // Guards against a view with no children, where getChildAt returns null.
        if (view.getChildAt(view.childCount - 1) != null) {
            // load the next page once the bottom is reached while scrolling down
            if (scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight &&
                scrollY > oldScrollY
            ) {
                // Example: with a last child 3000 px tall in a 1200 px view, this block runs once
                // scrollY reaches 1800 while scrolling down.
                val visibleItemCount: Int = layoutManager.x()
                val totalItemCount: Int = layoutManager.I()
                val pastVisibleItems: Int = layoutManager.W0()
                // Also requires that nothing is loading and that the server count exceeds the
                // adapter's item count. Each !! throws if its LiveData holds null.
                if (!fragment.viewModel.loading.value!!
                    &&        visibleItemCount + pastVisibleItems >= totalItemCount
                    && fragment.viewModel.serverCount.value!!.toInt() > fragment.getAdapter().getItemCount()
                ) {
                    // Integer division: 40 items with limit 20 give page 2, and 45 items also give
                    // 2.
                    fragment.viewModel.page.j((fragment.getAdapter().getItemCount() / fragment.viewModel.limit.value!!.toInt()))
                    fragment.viewModel.fetchRecipes()

                }
            }
        }
    }

    /**
     * The id task is checked before the token task. If n() is false on either, the method returns
     * a failed task wrapping that task's exception, and fetchHandler is never called.
     */
    override fun then(task: Task<Any>): Any {
        val fetchHandler = first as com.google.firebase.remoteconfig.internal.c_2
        val installationIdTask = second as Task<*>
        val installationTokenTask = third as Task<*>
        val currentTime = fourth as Date
        val fetchTask: Task<*>
        if (!installationIdTask.n()) {
            fetchTask = Tasks.forException<Any>(
                (FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception)))
            return fetchTask
        }
        if (!installationTokenTask.n()) {
            fetchTask = Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception))
            return fetchTask
        }
        val installationId = installationIdTask.result as String
        val installationToken: String = (installationTokenTask.result as com.google.firebase.installations.b_2).a()
        // A FirebaseRemoteConfigException from fetchHandler.a becomes a failed task rather than
        // escaping this method.
        return try {
            val fetchResponse = fetchHandler.a(
                installationId,
                installationToken,
                currentTime
            )
            // A nonzero a returns the response as a completed task. Zero chains fetchResponse.b
            // through fetchHandler.e.c and p, with a z_2 built on the response.
            if (fetchResponse.a != 0) {

                Tasks.forResult(fetchResponse)
            } else {

                fetchHandler.e.c(fetchResponse.b)
                    .p(fetchHandler.c, z_2(fetchResponse))
            }        } catch (e: FirebaseRemoteConfigException) {
            Tasks.forException<Any>(e)
        }
    }
}
