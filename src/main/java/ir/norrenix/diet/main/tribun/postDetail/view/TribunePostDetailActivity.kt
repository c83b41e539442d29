/*
 * Shows one tribune post by hosting BlogDetailFragment, which gets a post id, a comment id or a
 * serialized post from a link intent or from extras. onCreate applies the stored locale before
 * super.onCreate and reads the intent. It then adds the fragment at once, or first sends an
 * unregistered user to registration and adds the fragment only when that returns OK. onNewIntent
 * replaces the fragment and pushes the old one on the back stack. onBackPressed therefore pops
 * those first, then closes a suggestion panel, and finally removes the post and leaves.
 */
package ir.norrenix.diet.main.tribun.postDetail.view

import app.diet.util.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.hilt.android.AndroidEntryPoint
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.main.tribuneV2.userActivityiesLog.TribuneUserActivitiesActivity
import ir.norrenix.diet.network.models.blog.posts.BlogPost
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import java.util.Locale
import javax.inject.Inject
import app.locale.LocaleHelper
import app.blog.postdetail.BaseHiltActivity
import app.blog.postdetail.BlogDetailFragment
import app.prefs.UserPreferences

@AndroidEntryPoint
class TribunePostDetailActivity : BaseHiltActivity() {

    var blogPost: BlogPost? = null
    var postId: String? = null
    var commentId: String? = null
    /**
     * Set true only for link intents and read with !! in handleIncomingIntent and onBackPressed,
     * both of which run before onDestroy sets it to null.
     */
    var fromDeepLink: Boolean? = false

    @Inject
    lateinit var bentoMainPreferences:UserPreferences

    /**
     * A RESULT_OK from registration shows the post, and any other result ends the screen with an
     * error toast.
     */
    val userRegistrationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult ->
            if (RESULT_OK == result.resultCode) {
                showPostDetailFragment()
            } else {
                Toast.makeText(applicationContext, "خطا. لطفا دوباره تلاش کنید", Toast.LENGTH_LONG)
                    .show()
                finish()
            }
        }
    )

    /**
     * Takes postId and commentId from the query of a VIEW intent whose scheme is http, https or
     * bentoappscheme, and otherwise takes them and blogPost from the extras.
     */
    fun handleIncomingIntent(intent: Intent?) {
        val appLinkAction: String? = intent?.action

        val appLinkData: Uri? = intent?.data

        if (Intent.ACTION_VIEW == appLinkAction &&
            (appLinkData?.scheme == "https" || appLinkData?.scheme == "http" || appLinkData?.scheme == "bentoappscheme")
        ) {
            postId = appLinkData?.getQueryParameter("postId")
            commentId = appLinkData?.getQueryParameter("commentId")
            fromDeepLink = true
        } else {
            intent?.extras?.let {
                postId = it.getString("PostId")
                commentId = it.getString("CommentId")
                if (intent.hasExtra("BlogPost")) {
                    // The BlogPost extra is a JSON string, parsed by a new Jackson mapper.
                    blogPost = ObjectMapper().readValue(
                        intent.getStringExtra("BlogPost"),
                        BlogPost::class.java
                    )
                }
                if (intent.hasExtra("Notification")) {
                    val firebaseTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
                    firebaseTracker?.logEvent("tribune_activity_clicked")
                }
            }
        }
        // finish() only schedules the close, so onCreate checks isFinishing afterwards to skip
        // adding the fragment.
        if (postId == null && blogPost == null) {
            Toast.makeText(applicationContext, "خطا. لطفا دوباره تلاش کنید", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
        // Launches from a link also set App.enabled to false and App.defaultDarkMode to 4, and
        // other intents leave both untouched.
        if (fromDeepLink!!) {
            App.enabled = false
            App.defaultDarkMode = 4
        }
    }

    private fun showPostDetailFragment() {
        supportFragmentManager.beginTransaction().run {
            // Tagged BLOG_DETAIL so that onBackPressed and the check in onCreate can find it, and
            // the commit is allowed after state has been saved.
            add(R.id.frameLayout, BlogDetailFragment(blogPost, postId, commentId), "BLOG_DETAIL")
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") != null) {
            if ((supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment).isSuggestionVisible()) {
                (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment).hideSuggestion()
            } else {
                supportFragmentManager.beginTransaction().run {
                    remove(supportFragmentManager.findFragmentByTag("BLOG_DETAIL") as BlogDetailFragment)
                    commit()
                }
                // If neither the main screen nor the user activities screen is flagged open in
                // App, a link launch goes to SplashActivity and any other launch opens
                // TribuneUserActivitiesActivity before this screen finishes.
                if (!App.mainActivityOpened && !App.tribuneUserActivitiesOpened) {
                    if (fromDeepLink !!){
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                    else {
                        startActivity(
                            Intent(
                                this,
                                TribuneUserActivitiesActivity::class.java
                            )
                        )
                    }
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale comes from the preferences file named after LocaleHelper, defaults to fa and
        // IR, and must be set before super.onCreate.
        val localePreferences: SharedPreferences =
            getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val languageCode =
            localePreferences.getString("Locale.Helper.Selected.Language", "fa")
                ?: "fa"
        val countryCode =
            localePreferences.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        val locale = Locale(languageCode, countryCode)
        setLocale(locale)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribun_detail)
        handleIncomingIntent(intent)
        if (isFinishing) return
        // A screen the system rebuilds, as after a rotation, already holds its restored post fragment.
        if (supportFragmentManager.findFragmentByTag("BLOG_DETAIL") != null) return
        // A registered user sees the post at once, and anyone else goes through registration,
        // whose launcher adds the fragment on success.
        if (bentoMainPreferences.isRegistered(false)) {
            showPostDetailFragment()
        } else {
            userRegistrationLauncher.launch(
                Intent(this, ActivityUserRegistration::class.java)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        postId = null
        blogPost = null
        commentId = null
        fromDeepLink = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents that are not links overwrite postId and commentId from the extras, so a missing
        // PostId extra leaves postId null and no fragment is shown. blogPost is never updated
        // here.
        if (Intent.ACTION_VIEW != intent?.action) {
            this.postId = intent?.getStringExtra("PostId")
            this.commentId = intent?.getStringExtra("CommentId")
            if (intent?.hasExtra("Notification") == true){
            val firebaseTracker: AnalyticsTracker? = AnalyticsTracker.getInstance(App.context)
            firebaseTracker?.logEvent("tribune_activity_clicked")
            }
        } else {
            // Link intents go through the full parser, which may finish the activity when it finds
            // no id.
            handleIncomingIntent(intent)
        }
        if (postId != null) {
            try {
                supportFragmentManager.beginTransaction().run {
                    // The new fragment gets only the ids, not blogPost, and is tagged with the
                    // post id instead of BLOG_DETAIL, so back pops it through the back stack.
                    replace(
                        R.id.frameLayout,
                        BlogDetailFragment(null, this@TribunePostDetailActivity.postId, commentId),
                        postId!!
                    )
                    addToBackStack(null)
                    commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
