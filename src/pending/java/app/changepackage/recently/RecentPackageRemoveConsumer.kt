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
                    val find =
                        this@with.ixraVia.d()?.findLast { it.recentlyPackageEntity.id == value.recentlyPackageEntity.id }
                    val removeIndex =
                        this@with.ixraVia.d()?.indexOf(find)
                    // This is null when ixraVia holds no value; then nothing is removed or
                    // deleted.
                    if (removeIndex != null) {
                        this@with.ixraVia.d()?.removeAt(removeIndex)
                        this@with.ixraVia.setValue(this@with.ixraVia.d())
                        this@with.deleteRecent(mutableListOf(value))
                    }
                }

                fragment.viewModel.selectedPackage.setValue(value)
            }
        }


    }



}
