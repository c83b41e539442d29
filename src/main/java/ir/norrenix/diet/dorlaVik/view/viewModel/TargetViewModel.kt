/*
 * Holds one target option; pageOrders is a list of integers kept exactly as given.
 */
package ir.norrenix.diet.dorlaVik.view.viewModel

data class TargetViewModel(
    var id:Int,
    var title:String,
    var emoji:String,
    var goal:String,
    var pageOrders: List<Int>
)
