/*
 * Applies the saved language and country, then either hosts the liked-list navigation graph or
 * closes at once. The intent extras, including "postId", become the graph's start arguments, so
 * the fragment reads the post id through its navigation arguments.
 */
package ir.norrenix.diet.main.tribuneV2.postLikedList.view

import android.content.Context
import android.os.Bundle
import androidx.navigation.findNavController
import ir.norrenix.diet.R
import tribune.likedposts.PostLikedListActivityBase
import app.locale.LocaleHelper
import java.util.Locale

class TribunePostLikedListActivity : PostLikedListActivityBase() {

    /**
     * Reads from the preference file named after LocaleHelper's class; missing values fall back,
     * so nothing stored gives Locale("fa", "IR").
     */
    private fun setLocaleFromPrefs() {
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val lang = prefs.getString("Locale.Helper.Selected.Language", "fa")
        val country = prefs.getString("Locale.Helper.Selected.Country", "IR")
        val locale = Locale(lang ?: "fa", country ?: "IR")
        setLocale(locale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the locale is set before the layout is
        // inflated.
        setLocaleFromPrefs()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribune_post_liked_list)
        // An intent without the extra, or with a null value for it, finishes the activity and no
        // graph is set.
        val postId = if (intent.hasExtra("postId")) intent.getStringExtra("postId") else null
        if (postId != null) {
            findNavController(R.id.nav_host_userLikedList)
                .setGraph(R.navigation.tribune_post_liked_list, intent.extras)
        } else {
            finish()
        }
    }
}
