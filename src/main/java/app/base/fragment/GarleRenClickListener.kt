/*
 * Routes each item from an adapter click stream to the fragment's tag or user navigation, chosen
 * by kind.
 */
package app.base.fragment

import io.reactivex.functions.Consumer
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch

internal class GarleRenClickListener(
    val owner: GarleRenMutualFragment,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Kind 0 expects TribuneTag and any other kind expects UserSearch; a null or mismatched
        // item makes the cast throw.
        when(kind) {
            0 -> (t as TribuneTag).also {
                owner.toTagsPost(it)
            }
            else -> (t as UserSearch).also {
                owner.toUserPost(it)
            }

        }
    }
}
