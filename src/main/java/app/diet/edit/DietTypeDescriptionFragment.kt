/*
 * Shows a single diet type's name, length in days, description and image, and wires the back
 * button, the submit button and the toolbar scroll listener. The diet type reaches the page
 * through its arguments, which onViewCreated copies into the constructor's object before it fills
 * the views. The presenter is the dietTypePresenter field; onViewCreated asks it for the overview,
 * which comes back through showOverview and is kept until the view is destroyed. A host activity
 * that is a ResultListener is told about every resume and is dropped again on detach.
 */
package app.diet.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import app.base.ActivityInjector
import app.base.createToolBarConfig
import app.base.ToolBarConfig
import app.diet.util.ResultListener
import app.dorlavik.callbacks.GenerateDataCallback
import app.diet.activitylevel.ToolbarOffsetListener
import coach.DispatchingClickListener
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import dorlaVik.presenter.DorlaVikOverviewPresenter2
import ir.norrenix.diet.R
import ir.norrenix.diet.dorlaVik.view.viewModel.DorlaVikOverviewViewModel
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

/**
 * Shows one diet type, given to the constructor, and passes it to DietTypeSubmitListener when submit is
 * tapped.
 */
class DietTypeDescriptionFragment(val preDefinedDiet: DietType) :
    MvpDialogFragment<GenerateDataCallback, DorlaVikOverviewPresenter2>(),
    GenerateDataCallback {
    /** The fragment manager rebuilds the screen with this, as after a rotation; the diet type comes back with the arguments. */
    constructor() : this(DietType("", "", 0, null, "", "", false, "", null))

    init {
        // The arguments outlive a rebuild; the fragment manager puts the saved ones back over these.
        arguments = Bundle().apply { putParcelable("dietType", preDefinedDiet) }
    }

    override fun getState(): ToolBarConfig = createToolBarConfig { isShowing = false }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gd_diet_type_description, parent, false)
    }

    fun showError() {
        Toast.makeText(context, "خطا.لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * Must be assigned before createPresenter reads it; reading this lateinit while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dietTypePresenter: DorlaVikOverviewPresenter2

    /**
     * Set only when the attached context is a ResultListener; otherwise it stays null and onResume
     * reports nothing.
     */
    private var listener: ResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultListener)
            this.listener = context
    }

    var dorlaVikViewModel: DorlaVikOverviewViewModel? = null

    /**
     * Only stores the overview; nothing on this page is redrawn from it.
     */
    override fun showOverview(dorlaVikOverviewViewModel: DorlaVikOverviewViewModel) {
        dorlaVikViewModel = dorlaVikOverviewViewModel
    }

    override fun onGenerateDataLoaded(data: Data?) {
    }

    /**
     * Hands over the injected presenter instead of building one, so the same field decides which
     * presenter the MVP delegate uses.
     */
    override fun createPresenter(): DorlaVikOverviewPresenter2 = dietTypePresenter


    override fun onRetry() {
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        fragmentManager?.let {
            // With two or fewer entries, the whole back stack is cleared and no OVERVIEW_TAG
            // lookup is done.
            if (it.backStackEntryCount <= 2) {
                //pop all back stack
                val backStackCount = it.backStackEntryCount
                // The count is read once before the loop, because each pop shrinks
                // backStackEntryCount while the loop runs.
                for (i in 0 until backStackCount) {
                    it.popBackStackImmediate()
                }
                return
            }
            // Pops from the top down to the first entry named OVERVIEW_TAG (any case) and keeps
            // that entry; index 0 is never checked or popped. Example: with five entries and
            // OVERVIEW_TAG at index 2, entries 4 and 3 are popped and the loop stops at 2. With no
            // match, only entry 0 is left.
            for (index in it.backStackEntryCount - 1 downTo 1) {
                val backEntry = it.getBackStackEntryAt(index)
                if (backEntry.name.equals("OVERVIEW_TAG", ignoreCase = true)) {
                    break
                } else it.popBackStackImmediate()
            }

        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onResume() {
        super.onResume()
        // Sends false, 0 and the nextStep string to the host on every resume, not just the first
        // one.
        listener?.onResult(false, 0, context?.resources?.getString(R.string.nextStep))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMvpDelegate().onViewCreated(view, savedInstanceState)
        // Replaces the layout's own label on the submit button for this page.
        requireView().findViewById<Button>(R.id.submit)?.text = "انتخاب"
        (presenter as DorlaVikOverviewPresenter2).loadOverview()
        // A rebuilt screen's diet type is the blank one above; it takes the values of the one in its arguments (until a
        // rebuild, the type itself), which the page shows and its submit stores.
        requireArguments().getParcelable<DietType>("dietType")!!.let {
            preDefinedDiet.createdAt = it.createdAt
            preDefinedDiet.description = it.description
            preDefinedDiet.days = it.days
            preDefinedDiet.type = it.type
            preDefinedDiet.id = it.id
            preDefinedDiet.image = it.image
            preDefinedDiet.isPersonal = it.isPersonal
            preDefinedDiet.name = it.name
            preDefinedDiet.fasting = it.fasting
        }
        val diet = preDefinedDiet
        requireView().findViewById<TextView>(R.id.hintToolbar).text = diet.name
        requireView().findViewById<TextView>(R.id.dietTitle).text = diet.name
        requireView().findViewById<TextView>(R.id.day).text = "${diet.days} روز"
        requireView().findViewById<TextView>(R.id.description).text = diet.description

        // The back button dispatches through this fragment rather than calling onBackPressed
        // directly.
        requireView().findViewById<ImageView>(R.id.base_back_button)
            ?.setOnClickListener(DispatchingClickListener(this))

        // A failed image load shows the bento_personal_diet_type drawable instead.
        Glide.with(requireContext())
            .load(diet.image)
            .error(R.drawable.bento_personal_diet_type)
            .into(requireView().findViewById<ImageView>(R.id.image))

        // The submit listener gets the filled-in diet object, so what it submits matches what the
        // page shows.
        requireView().findViewById<Button>(R.id.submit)
            ?.setOnClickListener(DietTypeSubmitListener(this, diet))

        (requireView().findViewById<AppBarLayout>(R.id.appBarLayout))
            .addOnOffsetChangedListener(ToolbarOffsetListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view; the next onViewCreated calls loadOverview again, and
        // showOverview sets it back.
        dorlaVikViewModel = null
    }

    override fun getInjector(): ActivityInjector? = null
}
