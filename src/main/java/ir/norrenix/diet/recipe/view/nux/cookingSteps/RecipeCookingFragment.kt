/*
 * Shows a recipe's cooking instructions as ViewPager2 pages, one per instruction plus a final
 * page. onViewCreated copies the navigation arguments into fields, then sets up the pager, the
 * dots indicator, a page callback, two click listeners and an observer on isCompleted in the
 * activity-scoped RecipeCookingViewModel. The inner adapter reads those fields only when it
 * creates a page, so they must be filled before the pager asks for fragments. The binding and
 * viewsCache are dropped in onDestroyView.
 */
package ir.norrenix.diet.recipe.view.nux.cookingSteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.RecipeCookingBinding
import app.recipe.cooking.CookingFragment
import app.recipe.cooking.CookingStepClickListener
import app.recipe.cooking.CookingStepPageCallback
import app.recipe.cooking.InjectedLayoutFragment
import app.recipe.cooking.RecipeCookingFragmentArgs
import app.recipe.cooking.RecipeCookingStepsFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.data.remote.models.detail.Instruction
import observers.CookingDoneObserver
import app.diet.util.PersianOrdinals
import app.diet.util.ScreenUtils

class RecipeCookingFragment : InjectedLayoutFragment() {
    var binding: RecipeCookingBinding? = null
    /**
     * Must be set before onViewCreated, which uses it to get the screen width.
     */
    lateinit var screenUtils: ScreenUtils
    private lateinit var recipeId: String
    private lateinit var recipeName: String
    private var recipeSlug: String? = null
    private var hasNextRecipe : Boolean = false
    private val viewsCache = mutableMapOf<Int, View>()
    private val viewModel: RecipeCookingViewModel by activityViewModels()
    /**
     * Replaced from the arguments in onViewCreated; both the adapter's page count and the dot
     * width follow its size.
     */
    var instructions: MutableList<Instruction> = mutableListOf()
    private var imagePath:String = ""
    val navController by lazy { findNavController() }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.recipe_cooking_fragment, container, false
        )
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        val args: RecipeCookingFragmentArgs by navArgs()
        imagePath = args.imagePath
        recipeSlug = args.videoPath
        recipeId = args.recipeId
        recipeName = args.recipeName
        // The recipeBookmarked argument feeds hasNextRecipe, which reaches only the final page.
        hasNextRecipe = args.recipeBookmarked
        instructions = args.instructions.toMutableList()

        binding!!.viewPager.adapter =
                CookingStepsAdapter(this)
        binding!!.viewPager.isUserInputEnabled = true

        // Calculate dot width dynamically based on screen width and number of steps
        val screenWidthDp = screenUtils.getScreenWidthInDp()

        // For example, a width of 360 with 4 instructions gives 360 − 16 × 7 = 248, and 248 split
        // over 5 pages gives 49 when the width is an Int.
        val totalStepWidth =
                (screenWidthDp - 16 * (instructions.size + 2 + 1))
        val dotWidth = totalStepWidth / (instructions.size + 1)

        // Configure dots indicator
        binding!!.dotsIndicator.setViewPager2(binding!!.viewPager)
        // Without a context the width falls back to -1
        val currentContext = context
        // The dp width is multiplied by the display density to turn it into pixels.
        binding!!.dotsIndicator.setDotWidth(
                if (currentContext == null) -1f
                else dotWidth.toFloat() * currentContext.resources.displayMetrics.density
        )

        val ct = CookingStepPageCallback(this)
        binding!!.viewPager.registerOnPageChangeCallback(
            ct
        )

        // Both cards share one listener class, told apart by codes 0 and 1.
        binding!!.startCard.setOnClickListener(CookingStepClickListener(this, 0))

        binding!!.cardView.setOnClickListener(CookingStepClickListener(this, 1))

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed rather than
        // when the fragment is.
        viewModel.isCompleted.observe(
                viewLifecycleOwner,
                CookingDoneObserver(this)
        )
    }

    override fun onDestroyView() {
        // Cleared so that the fragment holds no views once its view is gone.
        binding = null
        viewsCache.clear()
        super.onDestroyView()
    }

    inner class CookingStepsAdapter(fragment: Fragment) :
            FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // The extra page is the final one, at index instructions.size.
            return instructions.size + 1
        }

        override fun createFragment(position: Int): Fragment {
            // The final page receives the recipe id, the name and the hasNextRecipe flag under
            // param, param1 and param2.
            val fragment: Fragment = if (position==instructions.size){
                val id = recipeId
                val name = recipeName
                val cookingFragment = CookingFragment()
                val bundle = Bundle()
                bundle.putString("param", id)
                bundle.putString("param1", name)
                bundle.putBoolean("param2", hasNextRecipe)
                cookingFragment.arguments = bundle
                cookingFragment
            }
            else {
                // recipeSlug comes from the videoPath argument and may be null.
                val stepTitle = recipeSlug
                val stepNumber = position + 1 // position is zero-based
                // Steps 1–9 use ordinalNames[n−1] and steps 10–19 use ordinalTeens[n−10].
                // For example, position 11 gives step 12 and teenOrdinals[2]. From step 20 on, the
                // ordinal is empty and the title is only the prefix.
                val ordinal = if (stepNumber <= 0) {
                    "اول"
                } else if (stepNumber < 10) {
                    "" + PersianOrdinals.ordinalNames[stepNumber - 1]
                } else if (stepNumber < 20) {
                    "" + PersianOrdinals.ordinalTeens[stepNumber - 10]
                } else {
                    ""
                }
                val fragmentTitle =
                        "مرحله " + ordinal

                val imagePathString = imagePath
                // On this branch position is below instructions.size, so the index is in range.
                val instruction = instructions[position]

                val stepsFragment = RecipeCookingStepsFragment()
                val bundle = Bundle()
                bundle.putString("param", stepTitle)
                bundle.putString("param1", fragmentTitle)
                bundle.putString("param3", imagePathString)
                // The keys differ from the final page's: here param2 holds the Parcelable
                // Instruction and param3 the image path.
                bundle.putParcelable("param2", instruction)
                stepsFragment.arguments = bundle
                stepsFragment
            }
            return fragment
        }
    }

    companion object {
        internal const val INITIAL_POSITION = 0
    }
}
