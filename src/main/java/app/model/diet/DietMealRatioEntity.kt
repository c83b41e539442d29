/*
 * One meal's ratio within a diet, linked by dietId; meal_txt, type, min and max may be null.
 */
package app.model.diet

data class DietMealRatioEntity(

    var _id: String,
    var dietId: String,
    var meal: String,
    var meal_txt: String? = null,
    var type: String? = null,
    var ratio: Float,
    var min: Float? = null,
    var max: Float? = null
)
