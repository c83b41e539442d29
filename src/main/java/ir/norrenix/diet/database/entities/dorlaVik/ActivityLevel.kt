/*
 * Mutable data holder for an activity level's title, two emojis, description and level text, with
 * id defaulting to 0.
 */
package ir.norrenix.diet.database.entities.dorlaVik

data class ActivityLevel(
    var id: Int = 0,
    var title: String,
    var emoji: String,
    var emojiMale: String,
    var description: String,
    var level: String
)
