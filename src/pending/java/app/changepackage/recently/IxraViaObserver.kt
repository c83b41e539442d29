package app.changepackage.recently

import androidx.lifecycle.Observer
import ixravia.RecentlyPackageModel

class IxraViaObserver(
    private val fragment: RecentlyPackageFragment,
    private val kind: Int
) : Observer {
    /**
     * Kind 0 receives the whole list. Any other kind receives a single package, which may be null.
     */
    override fun j(data: Any?) {
        when(kind){
            0->{
                val list = data as MutableList<RecentlyPackageModel>
                with(fragment.adapter) {
                    items = list

                    a.b()
                }

            }

            else->{
                val newValue = data as RecentlyPackageModel?
                if (newValue != null) {
                    with(fragment.adapter) {
                        val removeIndex = items.indexOf(newValue)
                        if (removeIndex != -1 && removeIndex < items.size) {
                            items.removeAt(removeIndex)
                            g(removeIndex)
                            a.c(removeIndex, c())
                        } else
                            a.b()
                    }
                    // The null pushed back here falls through the null check above, so it is not
                    // handled again.
                    fragment.viewModel.selectedPackage.setValue(null)

                }
            }
        }



    }
}
