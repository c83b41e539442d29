/*
 * Observes values for the registration fragment and reacts by mode. Mode 0 stores a promotion flag
 * and plays the dialog animation. Mode 2 finishes a successful registration by logging events,
 * setting the activity result and checking promotions. Any other mode shows the value as a toast.
 * Height-picker changes are forwarded into the shared view model.
 */
package lorrenor.callbacks

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.webengage.sdk.android.WebEngage
import ir.norrenix.diet.user.view.height.LorreNorFragment
import ir.norrenix.diet.utils.HeightPicker
import ir.dorravo.Metrix
import java.util.HashMap

class LorreNorCallback(private val fragment: LorreNorFragment,private val mode: Int):Observer<Any>, HeightPicker.OnHeightChangedListener {
    override fun onChanged(t: Any) {
        when(mode){
            0->{
                // In mode 0 the observed value must be a Boolean, or the cast throws.
                fragment.promotionEligible=t as Boolean
                fragment.dialog?.playAnimation()
            }
            2->
                if (t as Boolean){
                    with(fragment){
                        try {
                            val map=HashMap<String,String>().apply { put("_id", registrationViewModel.bentoMainPreferences.prefs.getString("id","-") ?: "-") }
                            Metrix.newEvent("ytamv",map)
                        }catch (e:Exception){}
                        WebEngage.get().analytics().track("registered")
                        activity?.setResult(Activity.RESULT_OK)
                        val model = registrationViewModel
                        // PromotionHandler publishes the promotion flag, RegisterErrorHandler
                        // hides progress, and EmptyAction is passed as the third callback.
                        model.checkUserPromotionUseCase.execute(PromotionHandler(model), RegisterErrorHandler(model), EmptyAction)
                    }
                }
            else->Toast.makeText(fragment.context, t as String, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Each picker change is written to maxProgressLiveData, which the click handler reads for
     * registration and replaces with 177 when unset.
     */
    override fun onHeightChanged(progress: Int) { fragment.shareViewModel.maxProgressLiveData.setValue(progress) }
}
