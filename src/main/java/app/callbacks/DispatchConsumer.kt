package app.callbacks

import android.content.Intent
import blog.search.GarleRenTagsFragment
import io.reactivex.functions.Consumer
import ir.norrenix.diet.main.tribun.tagPosts.view.TagPostsActivity
import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag

/**
 * A tapped hashtag of the search results opens the posts of that tag.
 */
class DispatchConsumer(private val fragment: GarleRenTagsFragment) : Consumer<TribuneTag> {
    override fun accept(tag: TribuneTag) {
        val intent = Intent(fragment.context, TagPostsActivity::class.java)
        intent.putExtra("Tag", tag.title)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(intent)
    }
}
