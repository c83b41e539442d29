/*
 * Handles three kinds of clicks on the referrer screen, chosen by the action code given at
 * construction. Action 0 goes back through the host activity, action 1 copies the view model's
 * referrer code to the clipboard, and any other value shares it through a chooser. Each branch
 * reads the fragment's activity, context and view model when the click happens, not at
 * construction.
 */
package app.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragment

class ReferrerClickListener(val fragment: ReferrerFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // With no attached activity, ?. skips the call and the click does nothing.
                fragment.activity?.onBackPressed()
            }

            1 -> {
                // The elvis branch runs only when the code is null, because the let block ends in
                // show(), which returns Unit and not null. A code such as ABC123 is copied under
                // the clip label "text", and a long toast follows.
                fragment.viewModel.referrerCode.value?.let { code ->
                    val clipboard =
                        fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE)
                    (clipboard as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("text", code))
                    Toast.makeText(fragment.context, "کد معرف کپی شد", Toast.LENGTH_LONG).show()
                } ?: Toast.makeText(
                    fragment.context,
                    "خطا، لطفا دوباره تلاش کنید",
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {
                val context = fragment.context
                val code = fragment.viewModel.referrerCode.value
                // Starting the chooser can throw, for example when no activity can handle it. The
                // catch shows a short toast instead of letting the click crash.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "سلامتی را با «نمونه» تجربه کنید.\nبا نمونه می\u200cتوانید متناسب با مشخصات و سلیقه خود، برنامه غذایی دریافت کنید و به وزن ایده\u200cآل برسید.\nاپلیکیشن نمونه را از لینک زیر دریافت کنید:\n" +
                            // Download link depends on the store flavor
                            (if ("play" == "bazaar") "http://app.example/bazaar"
                            else "http://app.example/download") +
                            "\nکد معرف: " + code
                    )
                    context?.startActivity(Intent.createChooser(intent, "اشتراک گذاری با ..."))
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        "خطا در اشتراک گذاری کد معرف",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
