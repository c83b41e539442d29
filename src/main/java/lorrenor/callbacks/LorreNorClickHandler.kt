/*
 * Click listener for the registration fragment. Mode 0 acts as back; any other mode builds
 * registration parameters from the shared view model, runs the registration behind an internet
 * check, and then shows the success dialog.
 */
package lorrenor.callbacks

import app.diet.util.DateUtils
import android.view.View
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.view.height.LorreNorFragment

class LorreNorClickHandler(private val fragment: LorreNorFragment,private val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{ fragment.activity?.onBackPressed() }
            else->{
                with(fragment){
                    // Each missing shared value falls back to a fixed default, while the referrer
                    // stays null when unset.
                    DateUtils.checkInternetAndRun(
                        RegisterWithAdvertisingId(RegisterUserParams(
                            shareViewModel.textLiveData.value?.trim()?.toString() ?: "",
                            shareViewModel.genderLiveData.value ?: "male",
                            shareViewModel.progressLiveData.value ?: 90.5f,
                            shareViewModel.stringLiveData.value ?: "684963000000",
                            shareViewModel.maxProgressLiveData.value ?: 177,
                            referrer = shareViewModel.errorLiveData.value?.trim()?.toString()
                        ), this)
                    )
                    // The dialog is posted as soon as checkInternetAndRun returns, not from the
                    // update's success callback.
                    activity?.runOnUiThread(LorreNorRunnable(this,1))
                }
            }
        }

    }


}
