/*
 * One Observer serves several LiveData streams of the create screen, choosing its reaction by kind
 * and casting the untyped value to what that kind expects. Kind 0 refreshes the ratio adapter; 1
 * and 3 toast a string, and 3 also closes; 2 finishes with RESULT_OK; 4 hides the keyboard; 5 sets
 * selectedUnitIndex; any other kind scrolls on true.
 */
package app.zenvezo

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity

class ZenveZoObserver(private val activity:CreateZenveZoActivity,private val kind:Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(arg:Any?) {
        when(kind){
            0->{
                val adapter=activity.ratioAdapter
                // A value of another type makes the cast throw; list elements are not checked.
                adapter.units=arg as List<FoodUnitRatioArray>
                adapter.notifyDataSetChanged()
            }
            1->Toast.makeText(activity.applicationContext, arg as String, Toast.LENGTH_SHORT).show()
            2->{
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            3->{
                Toast.makeText(activity.applicationContext,arg as String,Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            4->{
                activity.hideKeyboardFrom(activity.binding.nameInput)
            }
            5->{
                // Whitespace-only text yields -2, anything else 0; for example "  " trims to
                // length 0 and gives -2.
                activity.viewModel.selectedUnitIndex.value=if((arg as String).trim().length>0){
                    0
                }else{
                    -2
                }
            }
            else->if(arg as Boolean){
                activity.viewModel.isSaving.value=false
                try {
                    // Target is the grandparent's top plus leftContainer's top, e.g. 400 + 30
                    // scrolls to y=430; a failed cast is caught and printed.
                    val frameHeight=(activity.binding.leftContainer.parent.parent as View).top
                    activity.binding.scrollView.smoothScrollTo(0, frameHeight+ activity.binding.leftContainer.top, 250)
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
