package app.model.diet

/**
 * Same as DietDayEntity without id, so equality depends only on dietId, day and isElviTia.
 */
data class DietDayLogEntity(

    var dietId: String,
    var day: String,
    var isElviTia: Boolean
) {

}
