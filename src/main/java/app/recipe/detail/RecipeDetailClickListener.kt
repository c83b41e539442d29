/*
 * Handles clicks on the recipe detail screen with one listener class, where the action code given
 * at construction picks the behaviour: going back, opening the food detail sheet, opening the
 * video player, adding or removing a bookmark, or swapping the heart icons. Each branch works on
 * the fragment's fields and view model through with(fragment), so it must run while the fragment's
 * binding is set.
 */
package app.recipe.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.sheet.FoodDetailSheet
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetail2Fragment

class RecipeDetailClickListener(
    private val fragment: RecipeDetail2Fragment,
    private val action: Int
): View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> run {
                with(fragment) {
                    activity?.onBackPressed()
                }}
            1 -> run {
                with(fragment) {
                    // The sheet is created and kept on the fragment only when the recipe name has
                    // loaded; otherwise the field becomes null and the show call below is skipped.
                    foodDetailSheet = fragmentViewModel.recipeName.value?.let { FoodDetailSheet(it) }
                    foodDetailSheet?.show(childFragmentManager, foodDetailSheet?.tag)
                }}
            2 -> run {
                with(fragment) {
                    // All three values must have loaded before this click, since each !! throws
                    // NullPointerException on null; they reach the video player destination in a
                    // bundle.
                    val imagePath = fragmentViewModel.imagePath.value!!
                    val videoPath = fragmentViewModel.recipeDetail.value?.recipeDetail?.video!!
                    val recipeName = fragmentViewModel.recipeName.value!!
                    val bundle = Bundle()
                    bundle.putString("imagePath", imagePath)
                    bundle.putString("videoPath", videoPath)
                    bundle.putString("recipeName", recipeName)
                    findNavController().navigate(R.id.action_recipeDetailFragment_to_recipeVideoPlayerFragment, bundle)
                }}
            3 -> run {
                with(fragment) {
                    fragmentViewModel.addBookmark()
                    refreshBookmarkResult()
                }}
            4 -> run {
                with(fragment) {
                    fragmentViewModel.removeBookmark()
                    refreshBookmarkResult()
                }}
            5 -> run {
                with(fragment) {

                    // A bookmarked recipe gets the outline heart on both image views and an
                    // unbookmarked one the yellow filled heart; any code other than 0 to 4 takes
                    // this same path.
                    if (fragmentViewModel.bookmarked.value == true) {
                        binding!!.imageView.setImageResource(R.drawable.ic_heart_nux)
                        binding!!.shareIcon.setImageResource(R.drawable.ic_heart_nux)
                    } else {
                        binding!!.imageView.setImageResource(R.drawable.ic_heart_yellow_nux) // Heart filled image
                        binding!!.shareIcon.setImageResource(R.drawable.ic_heart_yellow_nux)
                    }
                    updateHeartIcons()
                }}
            else -> run {
                with(fragment) {
                    if (fragmentViewModel.bookmarked.value == true) {
                        binding!!.imageView.setImageResource(R.drawable.ic_heart_nux)
                        binding!!.shareIcon.setImageResource(R.drawable.ic_heart_nux)
                    } else {
                        binding!!.imageView.setImageResource(R.drawable.ic_heart_yellow_nux) // Heart filled image
                        binding!!.shareIcon.setImageResource(R.drawable.ic_heart_yellow_nux)
                    }
                    updateHeartIcons()
                }}
        }
    }
}
