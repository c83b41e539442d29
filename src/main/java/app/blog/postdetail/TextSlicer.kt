/*
 * Returns string from start up to offset plus length, exclusive.
 */
package app.blog.postdetail

object TextSlicer {
    fun substring(offset: Int, length: Int, string: String, start: Int, message: String): String {
        return string.substring(start, offset + length)
    }
}
