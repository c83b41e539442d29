/*
 * One diet day record with its own id, linked to a diet through dietId.
 */
package app.model.diet

data class DietDayEntity(

    var id: String,
    var dietId: String,
    var day: String,
    var isElviTia: Boolean
)
