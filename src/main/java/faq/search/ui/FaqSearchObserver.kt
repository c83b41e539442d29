package faq.search.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ir.norrenix.diet.faq.data.remote.models.ResponseSearchFaq
import ir.norrenix.diet.faq.view.search.FaqSearchFragment

/**
 * kind 0 shows the questions found (none when the result has no list); 1 and 2 show the error
 * or message text.
 */
class FaqSearchObserver(val fragment: FaqSearchFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val list = fragment.binding?.list ?: return
                if (list.adapter == null) {
                    list.layoutManager = LinearLayoutManager(fragment.context)
                    list.adapter = fragment.adapter
                }
                fragment.adapter.items = (value as ResponseSearchFaq?)?.faqs.orEmpty().toMutableList()
                fragment.adapter.notifyDataSetChanged()
                fragment.showResults()
            }
            else -> (value as String?)?.let {
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
