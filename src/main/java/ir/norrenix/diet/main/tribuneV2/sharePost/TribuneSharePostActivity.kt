/*
 * Sets up the screen that hosts the share-post flow. It reads the saved language and country from
 * shared preferences, applies them as the locale, and then inflates the share layout. The
 * ShareViewModel is created with viewModels(), so it lasts as long as this activity.
 */
package ir.norrenix.diet.main.tribuneV2.sharePost

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import sharepost.hilt.HiltSharePostActivity
import ir.norrenix.diet.R
import java.util.Locale
import app.locale.LocaleHelper

class TribuneSharePostActivity : HiltSharePostActivity(){


    private val viewModel:ShareViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the persisted language before the views are created
        val sharePref = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val lang = sharePref.getString("Locale.Helper.Selected.Language", "fa")
        val country = sharePref.getString("Locale.Helper.Selected.Country", "IR")
        // If either stored value is null, the code falls back to "fa" and "IR", so a first launch
        // with nothing saved still gets a full locale.
        setLocale(Locale(lang ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribune_share_post)
    }

}
