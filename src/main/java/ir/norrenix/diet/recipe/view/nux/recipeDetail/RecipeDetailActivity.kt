/*
 * Opens a recipe's detail screen: the recipe id comes from a view link or from intent extras and
 * is kept, with an optional image URL and name, in argumentsBundle, which becomes the argument
 * bundle of the nav host's graph. Unregistered users are sent to registration first. A new intent
 * replaces the arguments and sets the graph again. Back pops the nav stack and finishes the
 * activity once it is at the root.
 */
package ir.norrenix.diet.recipe.view.nux.recipeDetail

import app.diet.util.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import app.profile.CallbackAdapter
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.RecipeDetailBinding2
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import app.locale.LocaleHelper
import app.recipe.detail.HiltRecipeDetailActivity
import java.util.Locale

class RecipeDetailActivity : HiltRecipeDetailActivity() {
    /**
     * Both intent readers write into this one bundle, so a later intent overwrites the same three
     * keys instead of merging with them.
     */
    val argumentsBundle by lazy { Bundle() }
    private val viewModel by viewModels<RecipeDetailViewModel>()
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts.
     */
    private val userRegistrationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this))

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved language and country before the views are inflated
        val sharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val country = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        setLocale(Locale(language, country))
        super.onCreate(savedInstanceState)

        val binding: RecipeDetailBinding2 =
            DataBindingUtil.setContentView(this, R.layout.activity_recipe_detail)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        readIntentArguments(intent)
        // readIntentArguments finishes the activity when no id is found, so nothing further is
        // started in that case.
        if (isFinishing) return
        if (viewModel.preferences.isRegistered(false)) {
            startRecipeDetailGraph()
        } else {
            userRegistrationLauncher.launch(Intent(this, ActivityUserRegistration::class.java))
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readIntentArguments(intent)
        if (isFinishing) return
        startRecipeDetailGraph()
    }

    public override fun onBackPressed() {
        with(this.let { it as Activity }) {
            val navController = findNavController(R.id.nav_host_recipeDetail)
            // popBackStack returns false when nothing was popped, which means the current
            // destination is the graph's root.
            val isNavOnRoot = !navController.popBackStack()
            if (isNavOnRoot) {
                // The App flags are changed and the splash started only when the main activity was
                // never opened; the activity finishes in both cases.
                if (!App.mainActivityOpened) {
                    App.enabled = false
                    App.defaultDarkMode = 2
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                finish()
            }
        }
    }

    fun readIntentArguments(intent: Intent?) {
        var id: String? = null
        var imageUrl: String? = null
        var pageName: String? = null

        // A link with scheme http, https or bentoappscheme gives only its id query parameter, so
        // ?id=42 gives "42" while imageUrl and name stay null.
        if (Intent.ACTION_VIEW == intent?.action && (intent?.data?.scheme == "https" ||
                    intent?.data?.scheme == "http" ||
                    intent?.data?.scheme == "bentoappscheme")
        ) {
            id = intent?.data?.getQueryParameter("id")
        } else if (intent != null) {
            val extra = intent.extras
            if (extra != null) {
                id = extra.getString("id")
                imageUrl = extra.getString("image")
                pageName = extra.getString("name")
            }
        }

        // A missing id shows an error toast and finishes without touching argumentsBundle.
        if (id == null) {
            Toast.makeText(
                applicationContext,
                "خطا. لطفا دوباره تلاش کنید",
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        // The extra "image" is stored under the key "imageUrl".
        argumentsBundle.putString("id", id)
        argumentsBundle.putString("imageUrl", imageUrl)
        argumentsBundle.putString("name", pageName)
    }

    fun startRecipeDetailGraph() {
        // Logged on every graph start, from both onCreate and onNewIntent.
        AnalyticsTracker.getInstance(App.context)?.logEvent("recipe_details_visited")
        Navigation.findNavController(
            this as Activity, R.id.nav_host_recipeDetail
        ).setGraph(
            R.navigation.recipe_detail_graph,
            argumentsBundle
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
