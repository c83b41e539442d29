/*
 * Shows the add-food menu for one meal and date, which arrive as navigation arguments. The ObnoLia
 * and search cards navigate on with the meal and date bundled, and the quick-add card opens a
 * bottom sheet for the same meal and date. View references are bound by hand in onCreateView, used
 * from onViewCreated and dropped in onDestroyView. When the bottom sheet reports an added food,
 * the fragment tracks an analytics event and sets the host activity's result to OK.
 */
package ir.norrenix.diet.foodAndLog.food.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.webengage.sdk.android.WebEngage
import io.sentry.Sentry
import app.food.navigation.AddFoodClickListener
import app.food.navigation.AddFoodFragmentArgs
import app.food.navigation.BaseAddFoodFragment
import databinding.FragmentAddFoodBinding
import adapters.blockingClickListener
import foodlog.quickadd.QuickAddBottomSheet
import ir.norrenix.diet.R
import app.diet.util.DateUtils
import androidx.viewbinding.ViewBindings
import java.util.HashMap

class AddFoodFragment : BaseAddFoodFragment(), QuickAddBottomSheet.OnFoodAddedListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * that window.
     */
    var binding: FragmentAddFoodBinding? = null
    /**
     * Supplies meal, date and persianMeal; reading any of them needs the arguments set by the
     * host's navigation graph.
     */
    val args: AddFoodFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_food, container, false)
        // Each lookup below first records its ID here, so after an early exit this holds the ID of
        // the first missing view.
        var missingId = R.id.appBarLayout
        // Looks up every required child view and stops at the first missing one
        run {
            val appBarLayout = ViewBindings.findChildViewById<View>(view, R.id.appBarLayout) as AppBarLayout? ?: return@run
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageView? ?: return@run
            missingId = R.id.base_toolbar_title
            val baseToolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.base_toolbar_title) as TextView? ?: return@run
            missingId = R.id.foodImage
            val foodImage = ViewBindings.findChildViewById<View>(view, R.id.foodImage) as ImageView? ?: return@run
            missingId = R.id.packageImage
            val packageImage = ViewBindings.findChildViewById<View>(view, R.id.packageImage) as ImageView? ?: return@run
            missingId = R.id.zenveZoContainer
            val zenveZoContainer =
                ViewBindings.findChildViewById<View>(view, R.id.zenveZoContainer) as CardView? ?: return@run
            missingId = R.id.obnoLiaContainer
            val obnoLiaContainer =
                ViewBindings.findChildViewById<View>(view, R.id.obnoLiaContainer) as CardView? ?: return@run
            missingId = R.id.quickAddContainer
            val quickAddContainer =
                ViewBindings.findChildViewById<View>(view, R.id.quickAddContainer) as CardView? ?: return@run
            missingId = R.id.quickAddImage
            val quickAddImage = ViewBindings.findChildViewById<View>(view, R.id.quickAddImage) as ImageView? ?: return@run
            missingId = R.id.search
            val search = ViewBindings.findChildViewById<View>(view, R.id.search) as ImageView? ?: return@run
            missingId = R.id.searchContainer
            val searchContainer =
                ViewBindings.findChildViewById<View>(view, R.id.searchContainer) as ConstraintLayout? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar? ?: return@run
            missingId = R.id.viewSpacer
            val viewSpacer = ViewBindings.findChildViewById<View>(view, R.id.viewSpacer) ?: return@run
            // This line is reached only when every lookup above found its view.
            val root = view as ConstraintLayout
            binding = FragmentAddFoodBinding(
                root, appBarLayout, back, baseToolbarTitle, foodImage, packageImage,
                zenveZoContainer, obnoLiaContainer, quickAddContainer, quickAddImage,
                search, searchContainer, toolbar, viewSpacer
            )
            return root
        }
        // Runs only when a lookup returned null; for example, if search is missing, missingId is
        // R.id.search and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Analytics errors are sent to Sentry and swallowed, so setting the result still happens even
     * when tracking fails.
     */
    override fun onFoodAdded() {
        try {
            val map = HashMap<String, String>()
            map["meal"] = args.meal
            map["type"] = "quick"
            WebEngage.get().analytics().track("food_log_added", map)
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
        // Tells whoever started the host activity that at least one food was logged; without this
        // the activity's result stays as it was.
        activity?.setResult(Activity.RESULT_OK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.back.setOnClickListener(AddFoodClickListener(this, 0))
        binding!!.zenveZoContainer.setOnClickListener(AddFoodClickListener(this, 1))
        // The ObnoLia screen gets the localized meal name along with the meal key and the date in
        // epoch-style long form.
        binding!!.obnoLiaContainer.blockingClickListener {
            val meal = args.meal
            val date = args.date
            val persianMeal = args.persianMeal
            val navController = findNavController()
            val bundle = Bundle()
            bundle.putString("meal", meal)
            bundle.putLong("date", date)
            bundle.putString("persianMeal", persianMeal)
            navController.navigate(R.id.action_addFoodFragment_to_obnoLiaFragment, bundle)
        }
        binding!!.searchContainer.blockingClickListener {
            val meal = args.meal
            val date = args.date
            val navController = findNavController()
            val bundle = Bundle()
            bundle.putString("meal", meal)
            bundle.putLong("date", date)
            // fromObnoLia is false here because this search is opened straight from the add-food
            // menu.
            bundle.putBoolean("fromObnoLia", false)
            navController.navigate(R.id.action_addFoodFragment_to_searchFoodFragment, bundle)
        }
        binding!!.quickAddContainer.blockingClickListener {
            // The sheet gets the same date and meal as this screen, so a quick-added food lands in
            // the meal being edited.
            val bottomSheet = QuickAddBottomSheet(args.date, args.meal)
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
        val titleView = binding!!.baseToolbarTitle
        val meal = args.meal
        val format = titleView.context.resources.getString(R.string.addFoodToMeal)
        // Uses the passed Persian meal name when present; when it is null, DateUtils.getMealTitle
        // derives a title from the meal key.
        titleView.text = String.format(format, args.persianMeal ?: DateUtils.getMealTitle(meal))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep references to views that no longer
        // exist.
        binding = null
    }

    companion object {
        const val DEFAULT_CODE = Activity.RESULT_CANCELED
    }
}
