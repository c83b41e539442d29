/*
 * Backs TribuneRepository with three injected APIs for user search, tag search and post upload,
 * forwarding each call and returning its Single. parseHashtagsAndMentions works only on the local
 * text. It hands the trailing #tag or @mention to a callback, letting the caller choose which
 * search to run. sendPost wraps the post text as a form body before uploading it with the file
 * part.
 */
package tribune.post

import io.reactivex.Single
import app.network.GarleRenTagsService
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.blog.addPost.TribuneAddPostParams
import ir.norrenix.diet.network.models.blog.searchBlog.ResponseGarleRenTags
import ir.norrenix.diet.network.models.tribune.search.ResponseGarleRenUser
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tribune.post2.TribunePostApi
import tribune.search.GarleRenApi
import java.util.regex.Pattern

class TribuneRepositoryImpl(
    private val tribuneSendPost: TribunePostApi,
    private val garleRenUser: GarleRenApi,
    private val searchHashtags: GarleRenTagsService
) : TribuneRepository {
    /**
     * Both searches forward the token and text unchanged and return the API's Single as is.
     */
    override fun searchUsers(token: String, text: String): Single<ResponseGarleRenUser> {
        return garleRenUser.searchUsers2(token, text)
    }

    override fun searchHashtags(token: String, text: String): Single<ResponseGarleRenTags?> {
        return searchHashtags.searchTags2(token, text)
    }

    // Reports the hashtag or mention the text currently ends with, or calls noting when there is none
    override fun parseHashtagsAndMentions(
        s: String,
        tag: (tag: String) -> Unit,
        user: (tag: String) -> Unit,
        noting: () -> Unit
    ) {
        // Blank or whitespace-only text skips all parsing and goes straight to noting.
        if (s.trim().isNotEmpty()) {
            // \S+ runs up to the next whitespace, so "#a#b" is a single match whose group is
            // "a#b". Every match in the text is collected in order.
            val mkDbMainUseCase = Pattern.compile("#(\\S+)").matcher(s)
            val hashTags: MutableList<String> = ArrayList<String>()
            while (mkDbMainUseCase.find()) {
                hashTags.add(mkDbMainUseCase.group(1)!!)
            }
            val mentionPattern = Pattern.compile("@(\\S+)").matcher(s)
            val mentionsTags: MutableList<String> = java.util.ArrayList<String>()
            while (mentionPattern.find()) {
                mentionsTags.add(mentionPattern.group(1)!!)
            }
            // Only the last tag of each kind counts, and only if the text ends with it. "#diet
            // now" has a tag but ends elsewhere, so noting is called.
            if (hashTags.isEmpty() && mentionsTags.isEmpty()) {
                noting.invoke()
            } else if (hashTags.isNotEmpty() && s.endsWith("#" + hashTags[hashTags.size - 1]) || (mentionsTags.isNotEmpty() && s.endsWith(
                    "@" + mentionsTags[mentionsTags.size - 1]
                ))
            ) {
                val hashTagRaw: String = if (hashTags.isNotEmpty()) {
                    val str = hashTags[hashTags.size - 1]
                    // This keeps the part after the last '#' inside the match. "a#b" yields "b",
                    // while "a#" splits to ["a", ""] and yields an empty string.
                    val tmp = str.split("#")
                    if (tmp.isNotEmpty()) {
                        tmp[tmp.size - 1]
                    } else {
                        hashTags[hashTags.size - 1]
                    }
                } else {
                    ""
                }
                val mentionsTagsRaw: String = if (mentionsTags.isNotEmpty()) {
                    val str = mentionsTags[mentionsTags.size - 1]
                    val tmp = str.split("@")
                    if (tmp.isNotEmpty()) {
                        tmp[tmp.size - 1]
                    } else {
                        mentionsTags[mentionsTags.size - 1]
                    }
                } else {
                    ""
                }
                // When both kinds were found, this is a mention only if the text ends with "@"
                // plus its raw part; otherwise it is a hashtag exactly when no mention part
                // exists. Example: "#food @sam" ends with "@sam", so isHashTag is false and user
                // receives "sam".
                val isHashTag: Boolean =
                    if (mentionsTagsRaw != "" && hashTagRaw != "") {
                        mentionsTagsRaw == "" || !s.endsWith("@$mentionsTagsRaw")
                    } else {
                        mentionsTagsRaw == ""
                    }
                val rawTag: String =
                    if (isHashTag) {
                        hashTagRaw
                    } else {
                        mentionsTagsRaw
                    }
                // An empty raw tag, as from text ending in "#a#", calls no callback at all, not
                // even noting.
                if (rawTag.isNotEmpty()) {
                    if (isHashTag)
                        tag.invoke(rawTag)
                    else
                        user.invoke(rawTag)
                }
            } else {
                noting.invoke()
            }
        } else {
            noting.invoke()
        }
    }

    override fun sendPost(
        token: String,
        part: MultipartBody.Part?,
        tribuneAddPostParams: TribuneAddPostParams
    ): Single<BaseResponse> {
        // The post text is sent as a multipart/form-data body. The file part is passed through
        // even when it is null.
        val postRequestBody = RequestBody.create(MultipartBody.FORM, tribuneAddPostParams.text)
        return tribuneSendPost.tribuneSendPost(
            token, part, postRequestBody
        )
    }

}
