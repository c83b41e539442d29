package tribune.hashtags

import ae.m_2
import app.network.GarleRenTagsService
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags

/**
 * Passes each search straight to the service, with no caching or mapping of the result.
 */
class GarleRenTagsRepository(private val searchHashtags: GarleRenTagsService) :
    GarleRenTagsSource {
    override fun searchHashtags(token: String, text: String): m_2<ResponseGarleRenTags?> {
        return searchHashtags.searchTags(token, text)
    }

}
