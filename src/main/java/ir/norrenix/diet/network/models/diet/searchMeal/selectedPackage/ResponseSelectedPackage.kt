/*
 * Jackson binds the reply's JSON key "package" to the packages list and inherits BaseResponse's
 * shared fields.
 */
package ir.norrenix.diet.network.models.diet.searchMeal.selectedPackage

import com.fasterxml.jackson.annotation.JsonProperty

import ir.norrenix.diet.network.models.BaseResponse

data class ResponseSelectedPackage(
    @JsonProperty("package")
    var packages: List<SelectedPackage>,
) : BaseResponse()
