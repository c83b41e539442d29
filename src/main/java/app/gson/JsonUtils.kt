/*
 * Serializes an Int list to a JSON array with a new Gson, e.g. listOf(1, 2) gives "[1,2]".
 */
package app.gson

import com.google.gson.Gson

object JsonUtils {

  @JvmStatic
  fun toJson2(list: List<Int>): String =

    Gson().toJson(list)
}
