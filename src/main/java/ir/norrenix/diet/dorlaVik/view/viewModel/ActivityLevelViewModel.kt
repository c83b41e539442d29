/*
 * Holds one activity-level option as mutable fields: an id, text fields, two emoji strings and a
 * level string.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel

data class ActivityLevelViewModel(
    var id:Int,
    var title:String,
    var emoji:String,
    var emojiMale:String,
    var description:String,
    var level: String
)
