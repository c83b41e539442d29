package lorrenor.callbacks

import ads.AdvertisingIdProvider
import android.view.View
import ir.norrenix.diet.user.data.remote.params.RegisterUserParams
import ir.norrenix.diet.user.view.height.LorreNorFragment

/**
 * Mode 0 acts as a back button; any other mode submits the registration and then shows the success
 * dialog.
 */
class LorreNorClickHandler(private val fragment: LorreNorFragment,private val mode: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{ fragment.activity?.onBackPressed() }
            else->{
                with(fragment){
                    // The parameters are built now, but the update request is sent only once the
                    // advertising id arrives in RegisterWithAdvertisingId.
                    AdvertisingIdProvider.fetchAdvertisingId(
                        RegisterWithAdvertisingId(RegisterUserParams(
                            shareViewModel.textLiveData.d()?.trim()?.toString() ?: "",
                            shareViewModel.genderLiveData.d() ?: "male",
                            shareViewModel.progressLiveData.d() ?: 90.5f,
                            shareViewModel.stringLiveData.d() ?: "684963000000",
                            shareViewModel.maxProgressLiveData.d() ?: 177,
                            code = shareViewModel.errorLiveData.d()?.trim()?.toString()
                        ), this)
                    )
                    // The dialog is posted as soon as the id fetch starts, without waiting for the
                    // request.
                    activity?.runOnUiThread(LorreNorRunnable(this,1))
                }
            }
        }

    }


}
