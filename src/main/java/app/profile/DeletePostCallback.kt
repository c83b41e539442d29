/*
 * Handles a confirm dialog's positive answer by showing the fragment's loading dialog and asking
 * the presenter's interactor to delete the fragment's selected post. The request runs on the io
 * scheduler, and its result comes back on the main thread to a DeletePostObserver. A negative
 * answer does nothing.
 */
package app.profile

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import app.blog.prefs.SecurePreferences

class DeletePostCallback(@JvmField val fragment: TribuneUserProfileFragment) : ConfirmDialogListener {
    override fun onPositive() {
        fragment.loadingDialog?.show()
        val token =
            SecurePreferences.getInstance(fragment.requireContext()).getToken("null")
        if (token != null) {
            val presenter = fragment.presenter as TribuneUserProfilePresenter?
            if (presenter != null)
                // selectedPost must already be set, as the consumer's options action does; a null
                // selection or _id throws here.
                presenter.tribuneUserProfileIntractorAbstraction.deleteUserPost(token, fragment.selectedPost?._id!!)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(DeletePostObserver(presenter))
        }
    }

    override fun onNegative() {}

}
