/*
 * One observer type serves three live data streams, picked by kind: 0 replaces the adapter's items
 * with a ticket list, 1 shows an error with a retry button, and any other kind copies read and
 * reaction fields from a changed ticket into the model's ticket list.
 */
package app.problems

import android.util.Log
import androidx.lifecycle.Observer
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment

class ProblemsObserver(
    private val fragment: ProblemsListFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<SuppotTicketsItem>?
                list?.toMutableList()?.let {
                    val adapter = fragment.adapter
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                // The retry listener uses kind 1, so a tap shows progress and requests the list
                // again.
                fragment.binding!!.progressView.showError(value as String?, ProblemsClickListener(fragment, 1))
            }
            else -> {
                val item = value as SuppotTicketsItem
                val vm = fragment.viewModel
                Log.d("TAG", "changeItem: ${item.readByUser}")
                // Every entry with a matching id is changed in place, with no new value posted;
                // the !! throws if the model's ticket list is null.
                for (i in 0 until vm.ticketsLiveData.value?.size!!) {
                    if (vm.ticketsLiveData.value?.get(i)?.id == item.id) {
                        Log.d("TAG", "changeItem: ${item.readByUser}")
                        vm.ticketsLiveData.value?.get(i)?.readByUser = item.readByUser
                        vm.ticketsLiveData.value?.get(i)?.userReaction = item.userReaction

                    }
                }
                fragment.observeViewModel()
            }
        }
    }
}
