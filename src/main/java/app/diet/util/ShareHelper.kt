/*
 * Builds plain-text ACTION_SEND intents and opens the system chooser for a message, for a suffix
 * on the share base URL, or for a recipe link. Each method catches any exception raised while
 * building or starting the intent and shows a short error toast instead. With a null context the
 * safe call skips startActivity and nothing is shown.
 */
package app.diet.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import ir.norrenix.diet.utils.Keys

class ShareHelper {
    companion object {
        fun shareText(context: Context?, shareMessage: String) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                context?.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری با ..."))
            } catch (e: Exception) {
                Toast.makeText(context, "خطا در اشتراک گذاری ", Toast.LENGTH_SHORT).show()
            }
        }


        fun shareBaseUrl(context: Context?, baseUrl: String?) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // The shared text is Keys.getBaseUrlShare() followed directly by baseUrl; a null
                // baseUrl is appended as the text null by Kotlin string concatenation.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Keys.getBaseUrlShare() + baseUrl)
                context?.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری با ..."))
            } catch (e: Exception) {
                Toast.makeText(context, "خطا در اشتراک گذاری پست", Toast.LENGTH_SHORT).show()
            }
        }



        fun shareRecipe(context: Context?, id: String, recipeName: String) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // The text is the recipe name inside a Persian sentence, followed by a link that
                // carries id as a query parameter exactly as given.
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "دستور پخت " + recipeName + " در کتاب آشپزی نمونه\n" + "https://cookbook.example/deeplink/recipe?id=" + id + "&market=play"
                )
                context?.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری با ..."))
            } catch (e : Exception) {
                Toast.makeText(context, "خطا در اشتراک گذاری", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
