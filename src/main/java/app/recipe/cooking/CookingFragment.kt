/*
 * Fragment for the last cooking step. It reads three navigation arguments in onCreate, pushes them
 * into its own RecipeCookingLastStepViewModel once the view exists, and wires two click areas to
 * CookingButtonClickListener and two LiveData streams to CookingObserver. RecipeCookingViewModel
 * is scoped to the activity, so the loading and completion flags written here are shared with
 * anything else using that activity's store. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.recipe.cooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.databinding.RecipeCookingLastStepBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingLastStepViewModel
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingViewModel
import app.sheet.FeedbackSheet

class CookingFragment : InjectedFragment(), FeedbackSheet.FeedbackListener {
    var binding: RecipeCookingLastStepBinding? = null
    /**
     * Scoped to this fragment's own store and built by the default factory.
     */
    val lastStepViewModel: RecipeCookingLastStepViewModel by createViewModelLazy(RecipeCookingLastStepViewModel::class, { viewModelStore }, null)
    val cookingViewModel: RecipeCookingViewModel by createViewModelLazy(RecipeCookingViewModel::class, { requireActivity().viewModelStore }) { requireActivity().defaultViewModelProviderFactory }
    var videoPath: String? = null
    var imagePath: String? = null
    var bookmarked: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null all three stay null; a missing "param2" yields false and missing
        // string keys yield null.
        arguments?.let {
            imagePath = it.getString("param")
            videoPath = it.getString("param1")
            bookmarked = it.getBoolean("param2", false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_cooking_last_step_fragment, container, false)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setViewModel(lastStepViewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        imagePath = null
        videoPath = null
        bookmarked = null
    }

    override fun onResume() {
        super.onResume()
        // Clears the activity-wide loading flag each time this step resumes.
        cookingViewModel.isLoading.setValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // description takes imagePath and title takes videoPath, in that pairing.
        lastStepViewModel.description.setValue(imagePath)
        lastStepViewModel.title.setValue(videoPath)
        lastStepViewModel.isBookmarked.setValue(bookmarked)
        binding!!.thirdStepLayout.setOnClickListener(CookingButtonClickListener(this, 0))
        binding!!.secondStepLayout.setOnClickListener(CookingButtonClickListener(this, 1))
        // Mode 0 reacts to errorMessage and mode 1 to isLoading; both observers are bound to
        // viewLifecycleOwner, so they detach with the view.
        lastStepViewModel.errorMessage.observe(viewLifecycleOwner, CookingObserver(this, 0))
        lastStepViewModel.isLoading.observe(viewLifecycleOwner, CookingObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        binding = null
    }

    companion object
}
