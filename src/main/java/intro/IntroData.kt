/*
 * Holds one intro page's Int image value, title and description.
 */
package intro

data class IntroData(
    val Image: Int,
    val title: String,
    val description: String,
)
