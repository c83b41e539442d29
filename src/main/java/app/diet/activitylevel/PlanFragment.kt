/*
 * Fragment that shows one diet type's description and sends the user on into the generation flow.
 * onViewCreated asks the injected presenter to load the overview. The presenter's showOverview
 * callback then fills in the title, day count, description and image, wires the back and submit
 * buttons, and subscribes DorlaVikObserver2 to the interactor's diet data, computed off the main
 * thread and observed on it. openDietTypeFragment, which DietTypeSelectLambda calls, logs an
 * analytics event and replaces the content container with a fragment taken from
 * FragmentOrderHolder.
 */
package app.diet.activitylevel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.webengage.sdk.android.WebEngage
import io.sentry.Sentry
import app.base.ActivityInjector
import app.base.ToolBarConfig
import app.base.createToolBarConfig
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.diet.util.AnalyticsTracker
import app.diet.util.ResultListener
import app.diet.generate.FragmentOrderHolder
import app.dorlavik.callbacks.GenerateDataCallback
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import coach.DispatchingClickListener
import dorlaVik.presenter.DorlaVikObserver2
import dorlaVik.presenter.DorlaVikOverviewPresenter2
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType
import java.util.HashMap

class PlanFragment() : HiltPlanFragment<GenerateDataCallback, DorlaVikOverviewPresenter2>(), GenerateDataCallback {
    var toolBarChange: ActivityInjector? = null
    var dietType: DietType? = null
    /**
     * Tri-state flag: false at start, true once onGenerateDataLoaded gets non-null data, and null
     * after onDestroy.
     */
    var dataLoaded: Boolean? = false

    /**
     * Returned by createPresenter, so it must be assigned before the MVP delegate asks for the
     * presenter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dietTypePresenter: DorlaVikOverviewPresenter2
    var listener: ResultListener? = null

    /**
     * Stores the injector that getInjector returns; the no-argument constructor leaves it null.
     */
    constructor(toolBarChange: ActivityInjector) : this() {
        this.toolBarChange = toolBarChange
    }

    override fun getState(): ToolBarConfig {
        return createToolBarConfig { this.isShowing = false }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_diet_type_description, viewGroup, false)
    }

    override fun getInjector(): ActivityInjector? {
        return toolBarChange
    }

    fun openDietTypeFragment(dietType2: DietType) {
        // Analytics failures are caught and reported to Sentry, so they do not stop the navigation
        // below.
        try {
            val attributes = HashMap<String, Any?>()
            attributes["diet_name"] = dietType2.name
            // A diet type with a null type is reported as "preDefined" in the diet_type attribute.
            var type = dietType2.type
            if (type == null) {
                type = "preDefined"
            }
            attributes["diet_type"] = type
            WebEngage.get().analytics().track("diet_generation_started", attributes)
        } catch (e: Exception) {
            Sentry.captureException(e, "diet_generation_started_Attributes")
        }

        // Non-personal diet types with no type open fragmentOrders[0]; personal types, or those
        // with a type, open allFragmentList[1]. Both paths do nothing when the fragment has no
        // activity.
        if (!(dietType2.isPersonal) && dietType2.type == null) {
            if (getActivity() != null) {
                val supportFragmentManager = getActivity()!!.getSupportFragmentManager()
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_left,
                    R.anim.slide_out_left
                )
                beginTransaction.replace(
                    R.id.content,
                    FragmentOrderHolder.fragmentOrders.get(0),
                    null
                )
                // Adding to the back stack lets Back return to this screen using the pop
                // animations set above.
                beginTransaction.addToBackStack(null)
                beginTransaction.commit()
                return
            }
            return
        }
        if (getActivity() != null) {
            val supportFragmentManager2 = getActivity()!!.getSupportFragmentManager()
            val beginTransaction2 = supportFragmentManager2.beginTransaction()
            beginTransaction2.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_left
            )
            beginTransaction2.replace(
                R.id.content,
                FragmentOrderHolder.allFragmentList.get(1),
                null
            )
            beginTransaction2.addToBackStack(null)
            beginTransaction2.commit()
        }
        return
    }

    override fun onRetry() {
    }

    /**
     * Shows a short toast with a fixed message.
     */
    fun onLoadError() {
        Toast.makeText(context, "\u062e\u0637\u0627.\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host as listener only when it implements ResultListener; otherwise listener
        // keeps its previous value.
        if (context is ResultListener) {
            listener = context
        }
    }

    override fun onGenerateDataLoaded(responseDate: Data?) {
        // A null response leaves dataLoaded unchanged instead of resetting it.
        if (responseDate != null) {
            dataLoaded = true
        }
    }

    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        val dietType2 = dorlaVikOverviewViewModel.dietType
        // With no diet type, it shows a toast and finishes the host activity, and none of the view
        // setup below runs.
        if (dietType2 == null) {
            Toast.makeText(context, "\u062e\u0637\u0627 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show()
            getActivity()?.finish()
        }

        else {
            dietType = dietType2

            // The !! after each lookup throws if the view is already gone, or the id is missing,
            // when the presenter calls back.
            view?.findViewById<TextView>(R.id.hintToolbar)!!.text = dietType2.name
            view?.findViewById<TextView>(R.id.dietTitle)!!.text = dietType2.name
            // The day count is followed by a fixed suffix, so 14 becomes "14 روز".
            view?.findViewById<TextView>(R.id.day)!!.text = dietType2.days.toString() + " روز"
            view?.findViewById<TextView>(R.id.description)!!.text = dietType2.description
            view?.findViewById<ImageView>(R.id.base_back_button)?.setOnClickListener(DispatchingClickListener(this))

            // Glide shows the bento_personal_diet_type drawable if the image fails to load; the
            // cast throws if the image view is missing.
            Glide.with(requireContext()).load(dietType2.image).error(R.drawable.bento_personal_diet_type).into(view?.findViewById<ImageView>(R.id.image) as ImageView)

            // Submit passes this diet type to PlanSubmitClickListener.
            view?.findViewById<Button>(R.id.submit)
                ?.setOnClickListener(PlanSubmitClickListener(this, dietType2))

            (presenter as DorlaVikOverviewPresenter2).interactor.getDietData().subscribeOn(
                Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(DorlaVikObserver2(presenter as DorlaVikOverviewPresenter2))
        }
    }


    /**
     * Gives the MVP delegate the injected presenter instead of building a new one.
     */
    override fun createPresenter(): DorlaVikOverviewPresenter2 {
        return dietTypePresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag to null marks a destroyed fragment, which is distinct from false (not
        // yet loaded).
        this.dataLoaded = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The Mosby delegate's onViewCreated runs before loadOverview, so the presenter has this
        // view attached when it calls showOverview.
        getMvpDelegate().onViewCreated(view, bundle)

        (presenter as DorlaVikOverviewPresenter2).loadOverview()

        val dioAppbar: AppBarLayout = view.findViewById(R.id.appBarLayout)
        // ToolbarOffsetListener receives every scroll offset change of the app bar for this
        // fragment.
        dioAppbar.addOnOffsetChangedListener(ToolbarOffsetListener(this))

        // The safe call skips logging when AnalyticsTracker.getInstance returns null.
        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("plan_diet_description_visited")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
