/*
 * Narrows a list of share items to those in the fragment's current category and keeps at most one
 * of them, the lowest by rank. Both actions use the same steps and differ only in the comparator
 * they pass. If no item matches, the whole input list is returned unchanged.
 */
package tribune.camera

import ir.norrenix.diet.main.tribuneV2.sharePost.camera.TribuneAddPostCaptureCameraFragment
import selection.ItemFilter
import selection.ShareItem

class ShareItemFilter(val fragment: TribuneAddPostCaptureCameraFragment, val action: Int) : ItemFilter {
    override fun filter(list: List<ShareItem>): List<ShareItem> {
        when (action) {
            0 -> {
                val temp = arrayListOf<ShareItem>()
                // currentCategory() is read again for each item in the list.
                list.forEach { if (it.category == fragment.getScreenUtils().currentCategory()) temp.add(it) }
                val sorted = temp.sortedWith(ShareItemValueComparator())
                // Example: ranks 5 and 2 match, so the result is only the rank 2 item; with one
                // match, that item is returned as is.
                return if (temp.isNotEmpty()) {
                    if (temp.size > 1) {
                        sorted.subList(0, 1)
                    } else temp
                } else {
                    list
                }
            }
            else -> {
                val temp = arrayListOf<ShareItem>()
                list.forEach { if (it.category == fragment.getScreenUtils().currentCategory()) temp.add(it) }
                val sorted = temp.sortedWith(ShareItemOrderComparator())
                return if (temp.isNotEmpty()) {
                    if (temp.size > 1) {
                        sorted.subList(0, 1)
                    } else temp
                } else {
                    list
                }
            }
        }
    }
}
