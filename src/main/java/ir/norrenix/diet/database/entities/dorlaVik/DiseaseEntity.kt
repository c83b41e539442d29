/*
 * Mutable data holder for a disease, keyed by a string id; createdAt and updatedAt are optional
 * and default to null.
 */
package ir.norrenix.diet.database.entities.dorlaVik

data class DiseaseEntity(
    var id: String,
    var name: String,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
