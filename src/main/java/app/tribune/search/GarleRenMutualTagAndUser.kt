/*
 * Pairs an optional search user with an optional tribune tag, both null by default.
 */
package app.tribune.search

import ir.norrenix.diet.network.models.blog.searchBlog.TribuneTag
import ir.norrenix.diet.network.models.tribune.search.UserSearch

data class GarleRenMutualTagAndUser(
        var user : UserSearch ?= null,
        var tribuneTag : TribuneTag ?=null
)
