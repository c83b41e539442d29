package ir.norrenix.diet.foodAndLog.zenveZo.data.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is non-null and has no default, so all nutrients are always sent and an unknown
 * amount goes out as 0. Only some amounts are Double; trans fat is Int although the other fats are
 * Double. An Int field cannot carry a fractional value, and changing a field's type changes the
 * number form in the JSON.
 */
data class FoodFactCreate /*Facts about the food.*/(
    /*Amount of calcium.*/
    @JsonProperty("calciumAmount")
    var calciumAmount: Int,
    /*Amount of calories.*/
    @JsonProperty("calorieAmount")
    var calorieAmount: Int,
    /*Amount of carbohydrate.*/
    @JsonProperty("carbohydrateAmount")
    var carbohydrateAmount: Int,
    /*Amount of cholesterol.*/
    @JsonProperty("cholesterolAmount")
    var cholesterolAmount: Int,
    /*Amount of fat.*/
    @JsonProperty("fatAmount")
    var fatAmount: Double,
    /*Amount of fiber.*/
    @JsonProperty("fiberAmount")
    var fiberAmount: Int,
    /*Amount of iron.*/
    @JsonProperty("ironAmount")
    var ironAmount: Double,
    /*Amount of magnesium.*/
    @JsonProperty("magnesiumAmount")
    var magnesiumAmount: Int,
    /*Amount of monounsaturated fat.*/
    @JsonProperty("monounsaturatedFatAmount")
    var monounsaturatedFatAmount: Double,
    /*Amount of phosphor.*/
    @JsonProperty("phosphorAmount")
    var phosphorAmount: Int,
    /*Amount of polyunsaturated fat.*/
    @JsonProperty("polyunsaturatedFatAmount")
    var polyunsaturatedFatAmount: Double,
    /*Amount of potassium.*/
    @JsonProperty("potassiumAmount")
    var potassiumAmount: Int,
    /*Amount of protein.*/
    @JsonProperty("proteinAmount")
    var proteinAmount: Int,
    /*Amount of saturated fat.*/
    @JsonProperty("saturatedFatAmount")
    var saturatedFatAmount: Double,
    /*Amount of sodium.*/
    @JsonProperty("sodiumAmount")
    var sodiumAmount: Int,
    /*Amount of sugar.*/
    @JsonProperty("sugarAmount")
    var sugarAmount: Double,
    /*Amount of trans fat.*/
    @JsonProperty("transFatAmount")
    var transFatAmount: Int
)
