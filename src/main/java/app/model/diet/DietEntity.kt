/*
 * Holds one diet's settings, dates and food and disease lists as a data class, so equals and copy
 * cover every constructor property; isPersonal and dietTitle default to false and null.
 */
package app.model.diet

data class DietEntity(

    var id: String,

    var activity: String,
    var calorie: Int,
    var difficulty: String,
    var goal: String,
    var startWeight: Float,
    var isCanceled: Boolean,
    var deleted: Boolean,
    var diseases: List<String>,
    var hatedFoods: List<String>,
    var specialTypes: List<String>,
    var breastFeedingDate: Long,
    var pregnancyDate: Long,
    var startDate: Long,
    var endDate: Long,
    var createdAt: String,
    var updatedAt: String,
    var isPersonal: Boolean? = false,
    var dietTitle: String? = null
)
