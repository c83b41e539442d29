/*
 * Mutable data holder for a target's title, emoji, goal and its Int list pageOrders, with id
 * defaulting to 0.
 */
package ir.norrenix.diet.database.entities.dorlaVik

data class TargetEntity(
    var id: Int = 0,
    var title: String,
    var emoji: String,
    var goal: String,
    var pageOrders: List<Int>
)
