/*
 * Same shape as DiseaseEntity: a string id and name, with nullable createdAt and updatedAt that
 * default to null.
 */
package ir.norrenix.diet.database.entities.dorlaVik

data class HatedFoodEntity(
    var id: String,
    var name: String,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
