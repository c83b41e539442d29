/*
 * Lets the user edit a bio: onViewCreated fills the text field from the navigation argument and
 * wires the back and submit views to TribuneBioClickListener with codes 0 and 1. The presenter is
 * injected and handed to the base class through createPresenter. onSessionExpired logs whether the
 * bio was added, deleted or changed, saves the trimmed text, closes the progress dialog, posts it
 * as a fragment result and navigates up. onFailure only closes the dialog and shows the message.
 */
package ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.blog.prefs.SecurePreferences
import app.dialog.ProgressDialog
import app.diet.util.AnalyticsTracker
import app.hilt.tribune.BaseTribuneUserBioFragment
import app.hilt.tribune.TribuneBioClickListener
import app.hilt.tribune.TribuneUserBioFragmentArgs
import app.registration.user.TribuneProfilePresenter
import blog3.BlogAuthListener
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import javax.inject.Inject

class TribuneUserBioFragment : BaseTribuneUserBioFragment<BlogAuthListener, TribuneProfilePresenter>(), BlogAuthListener {

    companion object {
        /**
         * Code passed for the back button; the submit button uses 1.
         */
        @JvmField
        val defaultValue = 0
    }

    /**
     * Created in onViewCreated and nulled in onDestroy, so the safe calls in the callbacks do
     * nothing afterwards.
     */
    var progressDialog: ProgressDialog? = null

    override fun onSessionExpired() {
        val bundle = Bundle()
        val context = requireContext()
        // "-1" marks no stored bio, which logs "added"; otherwise a field trimmed to empty, such
        // as "  ", logs "deleted", and any other text logs "changed".
        val status =
            SecurePreferences.getInstance(context).prefs.getString("blog_user_bio", "-1")
        status.let {
            if (status == "-1") {
                bundle.putString("status", "added")
            } else {
                val str =  requireView().findViewById<EditText>(R.id.editTextTextMultiLine).text.trim()
                if(str.toString() == ""){
                    bundle.putString("status", "deleted")
                }else{
                    bundle.putString("status", "changed")
                }
            }
            AnalyticsTracker.getInstance(App.context)
                ?.logEventWithParams("tribune_bio_changed", bundle)
        }

        val context1 = requireContext()
        SecurePreferences.getInstance(context1).setBio(
            requireView().findViewById<EditText>(R.id.editTextTextMultiLine).text.trim().toString()
        )
        progressDialog?.cancel()
        // Trimmed the same way as the saved value, so the listener on "TribuneUser" gets exactly
        // what was stored.
        setFragmentResult(
            "TribuneUser",
            bundleOf("bio" to requireView().findViewById<EditText>(R.id.editTextTextMultiLine)?.text.toString().trim())
        )
        // The result is set first so it is waiting when the previous destination becomes active
        // again.
        findNavController().navigateUp()
    }

    override fun onFailure(code: Int, message: String?) {
        progressDialog?.cancel()
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    @Inject
    lateinit var ixsaBexPresenter: TribuneProfilePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_tribune_user_bio, container, false)
    }

    override fun createPresenter(): TribuneProfilePresenter {
        // Relies on injection having run first, or reading the lateinit property throws
        // UninitializedPropertyAccessException.
        return ixsaBexPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog, which holds the activity it was built with.
        progressDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: TribuneUserBioFragmentArgs by navArgs()
        progressDialog = ProgressDialog(requireActivity())
        progressDialog?.setCancelable(false)
        view.findViewById<ImageView>(R.id.back)?.setOnClickListener(TribuneBioClickListener(defaultValue, this))

        val userBio = args.bio
        // When no bio argument is given, the field keeps its inflated content.
        userBio?.let {
            requireView().findViewById<EditText>(R.id.editTextTextMultiLine)?.setText(it)
        }
        view.findViewById<TextView>(R.id.submit)?.setOnClickListener(
            TribuneBioClickListener(
                1,
                this
            )
        )

    }
}
