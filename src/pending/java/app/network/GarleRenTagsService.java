package app.network;

import reactive.Single2;

import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags;

/**
 * Declares the tag search call. The caller supplies both token and tag.
 */
public interface GarleRenTagsService {
    Single2<ResponseGarleRenTags> searchTags2(final String token, final String tag);
}
