/*
 * Hosts the post editor by reapplying the stored locale, inflating a layout that holds a
 * navigation host, and starting the edit-post navigation graph with the incoming post as its start
 * argument under the key "post". The activity finishes at once when there is no "BlogPost" extra
 * or when setting up the graph throws.
 */
package ir.norrenix.diet.main.tribuneV2.editPost.view

import android.content.Context
import android.os.Bundle
import androidx.navigation.Navigation
import app.locale.LocaleHelper
import ir.norrenix.diet.R
import java.io.Serializable
import java.util.Locale
import tribune.edit.TribuneEditBaseActivity

class TribuneEditPostActivity : TribuneEditBaseActivity() {

    // Restores the language and country stored by the locale helper, defaulting to fa-IR
    private fun back2Locale() {
        val prefs = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        // The elvis fallbacks cover a null result, so with nothing stored the locale becomes
        // Locale("fa", "IR").
        val lang = prefs.getString("Locale.Helper.Selected.Language", "fa") ?: "fa"
        val countryCode = prefs.getString("Locale.Helper.Selected.Country", "IR") ?: "IR"
        setLocale(Locale(lang, countryCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the locale is changed before the base class does its own
        // creation work.
        back2Locale()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tribune_edit_post)

        if (intent.hasExtra("BlogPost")) {

            try {
                val post: Serializable? = intent.getSerializableExtra("BlogPost")
                val navHostFragment =
                    Navigation.findNavController(this, R.id.nav_host_editPostActivity)
                val bundle = Bundle()
                bundle.putSerializable("post", post)
                // The bundle becomes the start destination's arguments, which the fragment reads
                // back through TribuneEditPostFragmentArgs.
                navHostFragment.setGraph(R.navigation.tribune_edit_post_graph, bundle)

            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }

        } else {
            finish()
        }
    }

}
