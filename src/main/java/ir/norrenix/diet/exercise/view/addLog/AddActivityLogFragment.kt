/*
 * Shows the add-activity screen: it inflates a layout, checks that each required child view
 * exists, and wraps them in a FragmentAddActivityLogBinding. That binding lives only from
 * onCreateView to onDestroyView. onViewCreated then wires the back, search and quick-add views to
 * AddActivityLogClickListener instances, which are told apart by an integer code. As a
 * QuickAddActivityLogFragment.OnLogAddedListener, the fragment reports each quick log to WebEngage
 * and marks the host activity's result as OK. A visit event is logged when the fragment attaches.
 */
package ir.norrenix.diet.exercise.view.addLog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.webengage.sdk.android.WebEngage
import io.sentry.Sentry
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import app.addlog.AddActivityLogClickListener
import app.addlog.AddActivityLogFragmentArgs
import app.addlog.InjectableFragment
import databinding.FragmentAddActivityLogBinding
import app.diet.util.AnalyticsTracker
import ixrilin.QuickAddActivityLogFragment
import androidx.viewbinding.ViewBindings
import java.util.HashMap

class AddActivityLogFragment : InjectableFragment(), QuickAddActivityLogFragment.OnLogAddedListener {
    /**
     * This is non-null only from a successful onCreateView until onDestroyView, and the !! uses in
     * onViewCreated rely on that order.
     */
    private var binding: FragmentAddActivityLogBinding? = null

    /**
     * These are the navigation arguments, resolved lazily on first read.
     */
    val navArgs: AddActivityLogFragmentArgs by navArgs()
    override fun onAttach(context: Context) {
        val analyticsTracker =
            AnalyticsTracker.getInstance(App.context)
        // The safe call skips the event when no tracker instance is returned, and it runs before
        // super.onAttach.
        analyticsTracker?.logEvent("diary_add_activity_visited")

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching to container, because the fragment manager adds
        // the returned root itself.
        val view = inflater.inflate(R.layout.fragment_add_activity_log, container, false)
        // Each required view is looked up in turn; the ID of the first missing one is reported
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageView?
            if (back != null) {
                missingId = R.id.base_toolbar_title
                val baseToolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.base_toolbar_title) as TextView?
                if (baseToolbarTitle != null) {
                    missingId = R.id.quickAddContainer
                    val quickAddContainer = ViewBindings.findChildViewById<View>(view, R.id.quickAddContainer) as CardView?
                    if (quickAddContainer != null) {
                        missingId = R.id.quickAddImage
                        val quickAddImage = ViewBindings.findChildViewById<View>(view, R.id.quickAddImage) as ImageView?
                        if (quickAddImage != null) {
                            missingId = R.id.search
                            val search = ViewBindings.findChildViewById<View>(view, R.id.search) as ImageView?
                            if (search != null) {
                                missingId = R.id.searchContainer
                                val searchContainer =
                                    ViewBindings.findChildViewById<View>(view, R.id.searchContainer) as ConstraintLayout?
                                if (searchContainer != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with a ClassCastException.
                                        binding = FragmentAddActivityLogBinding(
                                            view as ConstraintLayout, appBarLayout, back, baseToolbarTitle,
                                            quickAddContainer, quickAddImage, search, searchContainer, toolbar
                                        )
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. For example, if back is absent, missingId
        // still holds R.id.back, so that resource name appears in the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onLogAdded() {
        try {
            val properties: MutableMap<String, String> = HashMap()
            properties["type"] = "quick"
            WebEngage.get()
                .analytics()
                .track("exercise_log_added", properties)
        } catch (e: Exception) {
            // Analytics failures are sent to Sentry instead of propagating, so the activity result
            // below is still set.
            Sentry.captureException(e)
        }
        // activity is null once the fragment is detached, and in that case no result is set.
        activity?.setResult(Activity.RESULT_OK)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Codes 0, 1 and 2 let the one listener class tell which view was tapped. The mapping from
        // code to action is inside AddActivityLogClickListener.
        binding!!.back.setOnClickListener(AddActivityLogClickListener(this, 0))
        binding!!.search.setOnClickListener(AddActivityLogClickListener(this, 1))
        binding!!.quickAddContainer.setOnClickListener(AddActivityLogClickListener(this, 2))
    }

    override fun onDestroyView() {
        // The binding is cleared so it no longer holds the destroyed view hierarchy while the
        // fragment instance lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
