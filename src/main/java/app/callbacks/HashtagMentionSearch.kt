package app.callbacks

import java.util.regex.Pattern

/**
 * Picks what the share-post caption is being completed with, the way the edit-post screen's
 * HashtagMentionWatcher does: the word after the last "#" (tags) or "@" (users) when the text
 * ends with it, otherwise nothing.
 */
object HashtagMentionSearch {

    fun execute(
        text: String,
        onTag: (String?) -> Unit,
        onUser: (String?) -> Unit,
        onNone: () -> Unit
    ) {
        val hashtags = matches("#(\\S+)", text)
        val mentions = matches("@(\\S+)", text)
        // Only the part after the last sign is searched: "a#b" gives "b".
        val tagKey = hashtags.lastOrNull()?.split("#")?.last() ?: ""
        val userKey = mentions.lastOrNull()?.split("@")?.last() ?: ""
        val endsWithTag = hashtags.isNotEmpty() && text.endsWith("#${hashtags.last()}")
        val endsWithUser = mentions.isNotEmpty() && text.endsWith("@${mentions.last()}")
        when {
            endsWithUser && userKey != "" -> onUser(userKey)
            endsWithTag && tagKey != "" -> onTag(tagKey)
            else -> onNone()
        }
    }

    private fun matches(regex: String, text: String): List<String> {
        val matcher = Pattern.compile(regex).matcher(text)
        val found = ArrayList<String>()
        while (matcher.find()) {
            found.add(matcher.group(1)!!)
        }
        return found
    }
}
