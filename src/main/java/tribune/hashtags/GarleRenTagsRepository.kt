/*
 * Implements GarleRenTagsSource by forwarding the token and search text to
 * GarleRenTagsService.searchTags2 and returning its Single unchanged.
 */
package tribune.hashtags

import io.reactivex.Single
import app.network.GarleRenTagsService
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags

class GarleRenTagsRepository(private val searchHashtags: GarleRenTagsService) :
    GarleRenTagsSource {
    override fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags> {
        return searchHashtags.searchTags2(token, text)
    }

}
