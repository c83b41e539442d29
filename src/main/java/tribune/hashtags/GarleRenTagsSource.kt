/*
 * Contract for searching hashtags by text with a token, answered as a Single.
 */
package tribune.hashtags

import io.reactivex.Single
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags

interface GarleRenTagsSource {
    fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags>
}
