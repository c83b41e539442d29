/*
 * Applies a picked suggestion to the post text. Kind 0 treats the item as a TribuneTag; any other
 * kind treats it as a UserSearch. The text up to and including the last # or @ is kept, the chosen
 * title or user name is appended with a trailing space, and the suggestion adapter is given an
 * empty list. The suggestion panel is then hidden.
 */
package tribune.edit

import android.view.View
import ir.norrenix.diet.R
import ir.norrenix.diet.main.tribuneV2.editPost.view.TribuneEditPostFragment
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch
import ir.norrenix.diet.utils.PreventSoftKeyBoardEditText
import android.widget.RelativeLayout

class SuggestionSelectionConsumer(
    val fragment: TribuneEditPostFragment,
    val kind: Int,
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                val tagTitle = (result as TribuneTag).title
                val item = fragment.view?.findViewById<PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine)
                val currentText = item?.text.toString()
                // Empty text ends here, before the text is rewritten or the panel is reset.
                if (currentText == "") return
                val itemText = currentText.substring(0, (currentText.lastIndexOf("#"))+1)
                item?.setText("")
                item?.append("$itemText$tagTitle")
                item?.append(" ")
                val layoutmap = fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)
                fragment.suggestionAdapter?.addItems(ArrayList())
                layoutmap?.visibility = View.GONE
            }
            else -> {
                val userTitle = (result as UserSearch).userName
                val item = fragment.view?.findViewById<PreventSoftKeyBoardEditText>(R.id.editTextTextMultiLine)
                val currentText = item?.text.toString()
                if (currentText == "") return
                // Same replacement for the picked user name after the last @.
                val itemText = currentText.substring(0, (currentText.lastIndexOf("@"))+1)
                item?.setText("")
                item?.append("$itemText$userTitle")
                item?.append(" ")
                val layoutmap = fragment.view?.findViewById<RelativeLayout>(R.id.relSuggestion)
                fragment.suggestionAdapter?.addItems(ArrayList())
                layoutmap?.visibility = View.GONE
            }
        }
    }
}
