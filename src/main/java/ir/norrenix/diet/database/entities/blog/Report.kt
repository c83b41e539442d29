/*
 * Data holder pairing a numeric id (default 0) with a string _id, a reason and a type, plus a
 * constant "report" tableName.
 */
package ir.norrenix.diet.database.entities.blog

data class Report(
    var id: Long = 0,
    var _id: String,
    var reason: String,
    var type: String,
) {
    companion object {
        const val tableName = "report"
    }
}
