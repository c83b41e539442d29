/*
 * Gson type token that captures List<Int?>? so lists deserialize with their element type.
 */
package app.gson

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int?>?>()
