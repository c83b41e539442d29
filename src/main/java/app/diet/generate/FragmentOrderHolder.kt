/*
 * Keeps a shared fragment pool and an ordered list built from it by index. fragmentCount reports
 * the size of that ordered list.
 */
package app.diet.generate

import androidx.fragment.app.Fragment

class FragmentOrderHolder {
    companion object {
        var allFragmentList = ArrayList<Fragment>(12)
        var fragmentOrders = ArrayList<Fragment>()

        fun reorderFragments(orderList: List<Int>, result: (Boolean) -> Unit) {
            fragmentOrders.clear()
            // Every index must exist in allFragmentList. A bad index throws after the clear,
            // leaving fragmentOrders partly filled and result never called.
            orderList.forEach { position -> fragmentOrders.add(allFragmentList[position]) }
            result(true)
        }

        fun fragmentCount() = fragmentOrders.size

        fun setOrder(orderList: List<Int>, result: (Boolean) -> Unit) = reorderFragments(orderList, result)
    }
}
