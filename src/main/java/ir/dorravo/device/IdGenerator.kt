package ir.dorravo.device

import java.security.SecureRandom

/**
 * Random ids of lowercase letters and digits.
 */
internal object IdGenerator {
    private const val ALPHABET = "abcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    fun generateId(length: Int): String =
        String(CharArray(length) { ALPHABET[random.nextInt(ALPHABET.length)] })

    fun generate(length: Int) = generateId(length)

    fun generateForEvents(length: Int) = generateId(length)
}
