/*
 * Groups a package with its editable list of foods and their entry ids.
 */
package ir.norrenix.diet.foodAndLog.obnoLia.domain.models

import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLia

data class ObnoLiaWithFoodsModel(
    var obnoLia: ObnoLia,
    var foods: MutableList<FoodWithPackageFoodEntityId>
)
