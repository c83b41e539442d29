/*
 * Stores one food's nutrient amounts as a mutable record, tied to its food by foodId; the
 * package's two mappers copy it to and from FoodFact field by field.
 */
package app.database.foodfact

/**
 * Every amount is a non-null Double and the timestamps are plain strings, so nothing here checks
 * units, ranges or date format.
 */
data class FoodFactEntity(
        var id: String,
        var foodId: String,
        var calorieAmount: Double,
        var fiberAmount: Double,
        var ironAmount: Double,
        var proteinAmount: Double,
        var fatAmount: Double,
        var carbohydrateAmount: Double,
        var sugarAmount: Double,
        var sodiumAmount: Double,
        var potassiumAmount: Double,
        var calciumAmount: Double,
        var magnesiumAmount: Double,
        var cholesterolAmount: Double,
        var phosphorAmount: Double,
        var saturatedFatAmount: Double,
        var polyunsaturatedFatAmount: Double,
        var transFatAmount: Double,
        var monounsaturatedFatAmount: Double,
        var createdAt: String,
        var updatedAt: String
)
