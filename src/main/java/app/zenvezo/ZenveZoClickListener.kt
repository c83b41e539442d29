/*
 * Routes clicks by kind: 0 shows a UnitRatioBottomSheet over the view model's unit IDs, 1 finishes
 * the activity, and any other kind deletes the food remotely in edit mode or finishes otherwise.
 */
package app.zenvezo

import android.view.View
import app.ui.base.UnitRatioBottomSheet
import ir.norrenix.diet.foodAndLog.zenveZo.view.create.CreateZenveZoActivity

class ZenveZoClickListener(private val activity:CreateZenveZoActivity,private val kind:Int) : View.OnClickListener {
    override fun onClick(v:View?) {
        when(kind){
            0->{
                val sheet=UnitRatioBottomSheet(null, activity.viewModel.getUnitIds())
                sheet.show(activity.supportFragmentManager, sheet.tag)
            }
            1->activity.finish()
            else->{
                // In edit mode the food is deleted on the server, otherwise the screen just closes
                if(activity.viewModel.isEditMode.value==true){
                    val model=activity.viewModel
                    // The loading flag and selectedUnit of 50 are set before the request;
                    // ErrorResponseHandler puts selectedUnit back to 0.
                    model.isLoading.value=true
                    model.selectedUnit.value=50
                    // foodID must be non-null here, or !! throws.
                    model.deleteRemotePersonalFoodsUseCase.execute(DeleteFoodHandler(model), ErrorResponseHandler(model), { }, model.foodID.value!!)
                }else{
                    activity.finish()
                }
            }
        }
    }
}
