package app.changepackage.recently

import io.reactivex.functions.Consumer
import ixravia.RecentlyPackageModel

class RecentPackageRemoveConsumer(private val fragment: RecentlyPackageFragment,private val kind: Int) :
Consumer<Any?>{
    override fun accept(t: Any?) {

        // Kind 0 forwards a selection to the listener. Other kinds remove the package from
        // ixraVia and delete it.
        when(kind) {
            0-> {

                val model = t as RecentlyPackageModel?
                fragment.listener?.onPackageSelected(model!!)

            }

else->{
                val value = t as RecentlyPackageModel
                with(fragment.viewModel) {
                    // Matches by entity id rather than by equality, and takes the last match.
                    val list = this@with.ixraVia.value?.toMutableList()
                    val find =
                        list?.findLast { it.recentlyPackageEntity.id == value.recentlyPackageEntity.id }
                    val removeIndex =
                        list?.indexOf(find)
                    // This is null when ixraVia holds no value; then nothing is removed or
                    // deleted.
                    if (removeIndex != null && removeIndex >= 0) {
                        list.removeAt(removeIndex)
                        this@with.ixraVia.setValue(list)
                        this@with.deleteRecent(mutableListOf(value))
                    }
                }

                fragment.viewModel.selectedPackage.setValue(value)
            }
        }


    }



}
