/*
 * Declares one call that takes a token and a tag and returns a Single of ResponseGarleRenTags.
 */
package app.network;

import io.reactivex.Single;

import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags;

public interface GarleRenTagsService {
    Single<ResponseGarleRenTags> searchTags2(final String token, final String tag);
}
