/*
 * Click handler for the last cooking step: mode 0 shares the recipe through ShareHelper with the
 * fragment's image and video paths, and any other mode opens a FeedbackSheet for the image path.
 */
package app.recipe.cooking

import android.view.View
import app.sheet.FeedbackSheet
import app.diet.util.ShareHelper

class CookingButtonClickListener(val fragment: CookingFragment, val mode: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0){
            ShareHelper.shareRecipe(fragment.context, fragment.imagePath!!, fragment.videoPath?:"")
        }else{
            val feedbackSheet = FeedbackSheet(fragment.imagePath)
            feedbackSheet.show(fragment.childFragmentManager, feedbackSheet.tag)
        }
    }
}
