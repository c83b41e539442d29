package app.profile

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.main.tribuneV2.userProfile.profile.view.TribuneUserProfileFragment
import app.blog.prefs.SecurePreferences

class UserBlockCallback(@JvmField val fragment: TribuneUserProfileFragment) : ConfirmDialogListener {
    override fun onPositive() {
        // The loading dialog is shown before the token and presenter checks.
        fragment.loadingDialog?.show()

        val token = SecurePreferences.getInstance(fragment.requireContext())
            .getToken("null")
        if (token != null) {
            val presenter = fragment.presenter as TribuneUserProfilePresenter?
            // A user blocked already is unblocked (the dialog asked so): the follow status goes back to none. Both
            // outcomes go to showEmptyState, which shows the new block state on the open profile.
            if (presenter != null && fragment.profileResponse?.relations?.source == "block")
                return presenter.tribuneUserProfileIntractorAbstraction.changeUserFollowStatus(token, fragment.profileResponse?.user?._id!!, "none")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(BlockStatusObserver(presenter))
            if (presenter != null)
                // Blocks the profile owner. `!!` throws if the profile has not loaded.
                presenter.tribuneUserProfileIntractorAbstraction.blockUser(
                    token,
                    fragment.profileResponse?.user?._id!!
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(BlockStatusObserver(presenter))
        }
    }

    /**
     * Declining sends nothing.
     */
    override fun onNegative() {}

}
