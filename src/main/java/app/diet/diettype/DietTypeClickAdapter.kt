/*
 * Forwards a clicked DietType into the category adapter's selectionSubject, which passes it on to
 * subscribers of selectionObservable.
 */
package app.diet.diettype

import ir.norrenix.diet.plan.data.remote.models.dietTyps.DietType

class DietTypeClickAdapter(
    val adapter: DietTypeCategoryAdapter
) : DietTypeAdapter.OnItemClickListener {
    override fun onItemClick(item: DietType) {
        adapter.selectionSubject.onNext(item)
    }
}
