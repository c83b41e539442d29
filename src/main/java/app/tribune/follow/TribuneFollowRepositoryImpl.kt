package app.tribune.follow

import ae.a_2
import ae.m_2

import app.tribune.service.TribuneFollowersApi

import tribune.api.TribuneCommentActionApi
import tribune.api.TribuneFollowApi

import ir.norrenix.diet.network.models.tribune.user.followers.ResponseTribuneUserFollowers

class TribuneFollowRepositoryImpl(
    val tribuneGetUserFollowRequests: TribuneFollowersApi,
    val tribuneFollowUser: TribuneFollowApi,
    val tribuneChangeUserFollowStatus: TribuneCommentActionApi
) : TribuneFollowRepository {
    override fun changeFollowStatus(token: String,userId:String, status: String): a_2 {
        // Status changes are sent through submitCommentAction, with userId as its second argument.
        return tribuneChangeUserFollowStatus.submitCommentAction(token,userId,status)
    }

    override fun getFollowRequests(
        token: String,
        page: Int,
        limit: Int
    ): m_2<ResponseTribuneUserFollowers> {
        // Token, page and limit are passed on unchanged to the followers API.
        return tribuneGetUserFollowRequests.getTribuneFollowers(
            token, page, limit
        )
    }


}
