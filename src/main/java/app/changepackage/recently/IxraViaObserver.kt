/*
 * Applies view-model changes to the fragment's adapter. Kind 0 receives the whole package list and
 * makes it the adapter's items. Any other kind receives one removed package, takes it out of items
 * with a remove animation or, if it is not found, a full refresh, and then resets selectedPackage
 * to null. The null that follows is skipped by the null check.
 */
package app.changepackage.recently

import androidx.lifecycle.Observer
import ixravia.RecentlyPackageModel

class IxraViaObserver(
    private val fragment: RecentlyPackageFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(kind){
            0->{
                val list = data as MutableList<RecentlyPackageModel>
                with(fragment.adapter) {
                    items = list

                    notifyDataSetChanged()
                }

            }

            else->{
                val newValue = data as RecentlyPackageModel?
                if (newValue != null) {
                    with(fragment.adapter) {
                        // If the package was already removed from ixraVia and the new list already
                        // delivered, this is -1 and the full-refresh path runs.
                        val removeIndex = items.indexOf(newValue)
                        if (removeIndex != -1 && removeIndex < items.size) {
                            items.removeAt(removeIndex)
                            notifyItemRemoved(removeIndex)
                            notifyItemRangeChanged(removeIndex, getItemCount())
                        } else
                            notifyDataSetChanged()
                    }
                    fragment.viewModel.selectedPackage.setValue(null)

                }
            }
        }



    }
}
