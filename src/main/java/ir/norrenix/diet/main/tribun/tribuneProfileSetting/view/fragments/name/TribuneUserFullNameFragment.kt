/*
 * Lets the user edit a full name. The layout is inflated, the EditText is filled from the
 * navigation argument name, and the back and submit views each get a TribuneFullNameClickListener
 * tagged with one of the companion flags. The injected presenter reaches the base class through
 * createPresenter. Of the BlogAuthListener callbacks, onSessionExpired stores the trimmed text,
 * returns it to the caller as a fragment result and pops the back stack, while onFailure only
 * dismisses the dialog and shows a toast.
 */
package ir.norrenix.diet.main.tribun.tribuneProfileSetting.view.fragments.name

import android.content.Context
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
import app.registration.user.TribuneProfilePresenter
import blog3.BlogAuthListener

import fullname.HiltUserFullNameFragment
import gn.TribuneFullNameClickListener
import gn.TribuneUserFullNameFragmentArgs

import ir.norrenix.diet.R


import javax.inject.Inject

class TribuneUserFullNameFragment : HiltUserFullNameFragment<BlogAuthListener, TribuneProfilePresenter>(),
    BlogAuthListener {
    // Views of fragment_tribune_user_name.
    val editText get() = view?.findViewById<EditText>(R.id.editText)

    /**
     * Set by injection and returned from createPresenter; being lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var ixsaBexPresenter: TribuneProfilePresenter

    var progressDialog: ProgressDialog? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tribune_user_name, group, false)
    }

    override fun createPresenter(): TribuneProfilePresenter {
        return ixsaBexPresenter
    }

    override fun onDetach() {
        super.onDetach()
        progressDialog = null
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        mvpDelegate.onViewCreated(view, bundle)

        // The navArgs delegate is lazy, so the arguments bundle is read only when args.name is
        // accessed below.
        val args: TribuneUserFullNameFragmentArgs by navArgs()

        // A new dialog is built for each view and made non-cancelable, so the back key does not
        // dismiss it; onDetach drops the reference.
        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
        }

        view.findViewById<ImageView>(R.id.back)
            ?.setOnClickListener(TribuneFullNameClickListener(this, FLAG_DEFAULT))


        val fullName = args.name

        view.findViewById<EditText>(R.id.editText)?.setText(fullName)


        view.findViewById<TextView>(R.id.submit)
            ?.setOnClickListener(TribuneFullNameClickListener(this, FLAG_SUBMIT_FULL_NAME))

    }


    override fun onSessionExpired() {
        SecurePreferences.getInstance(requireContext()).setUserName(
            editText!!.text.trim().toString()
        )
        progressDialog.let { it?.cancel() }
        // The trimmed text goes out under the key name with request key TribuneUser; the username
        // fragment uses the same request key with userName instead.
        setFragmentResult(
                "TribuneUser",
                bundleOf("name" to editText?.text.toString().trim())
        )
        findNavController().popBackStack()
    }

    override fun onFailure(code: Int, message: String?) {
        progressDialog.let { it?.cancel() }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Actions handled by the shared click listener
        const val FLAG_DEFAULT = 0
        const val FLAG_SUBMIT_FULL_NAME = 1
    }
}
