/*
 * Success callback for the recent-packages load. A null or empty result sets isEmpty. Otherwise
 * the first ten packages go to ixraVia and any beyond ten are passed to deleteRecent.
 */
package app.changepackage.recently

import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel
import ixravia.RecentlyPackageModel

class ItemsLoadedHandler(private val viewModel: RecentlyPackageViewModel): (List<RecentlyPackageModel>?) -> Unit {
    override fun invoke(p1: List<RecentlyPackageModel>?) {
        with(viewModel){
            if (p1.isNullOrEmpty()) {
                this.isEmpty.setValue(true)
            } else {
                this.isEmpty.setValue(false)
                // With 13 results, indices 0–9 are shown and 10–12 are deleted.
                if (p1.size > 10) {
                    this.ixraVia.setValue(p1.subList(0, 10))
                    this.deleteRecent(p1.subList(10, p1.size))
                } else
                    this.ixraVia.setValue(p1)

            }
        }
    }

}
