/*
 * Two arrays of Persian ordinal words. The first runs from first to ninth and the second from
 * tenth to nineteenth, with index 0 as the lowest.
 */
package app.diet.util

object PersianOrdinals {
    val ordinalNames = arrayOf("اول", "دوم", "سوم", "چهارم", "پنجم", "ششم", "هفتم", "هشتم", "نهم")
    val ordinalTeens = arrayOf("دهم", "یازدهم", "دوازدهم", "سیزدهم", "چهاردهم", "پانزدهم", "شانزدهم", "هفدهم", "هیجدهم", "نوزدهم")
}
