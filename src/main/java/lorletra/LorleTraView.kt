package lorletra

import mvp.BaseView
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

interface LorleTraView : BaseView {
    /**
     * lorleTra may be null, so implementations must handle that.
     */
    fun showLorleTra(lorleTra: List<AverageFactModel>?)
}
