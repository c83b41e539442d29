/*
 * Lets the user search FAQ questions by typing, and opens the answer for a tapped result. Typing
 * is read through RxBinding, debounced and passed to FaqSearchConsumer, while taps come from the
 * adapter's click stream. Results, errors and messages from FaqSearchViewModel are sent to
 * FaqSearchObserver under codes 0, 1 and 2. Both Rx subscriptions are created in onViewCreated and
 * disposed in onDestroyView, and the keyboard is forced open on entry and hidden on exit.
 */
package ir.norrenix.diet.faq.view.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FaqSearchBaseBinding
import app.ui.faq.FaqAdapter
import coach.DispatchingClickListener
import io.reactivex.disposables.Disposable
import faq.search.ui.BaseSearchFragment
import faq.search.ui.FaqSearchConsumer
import faq.search.ui.FaqSearchObserver
import ir.norrenix.diet.R
import java.util.concurrent.TimeUnit

class FaqSearchFragment : BaseSearchFragment() {

    val viewModel: FaqSearchViewModel by viewModels()
    private var disposable: Disposable? = null
    private var textDisposable: Disposable? = null
    var binding: FaqSearchBaseBinding? = null
    lateinit var adapter: FaqAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FaqSearchBaseBinding>(
            inflater, R.layout.fragment_faq_search, container, false
        )?.apply {
            lifecycleOwner = this@FaqSearchFragment
            setViewModel(this@FaqSearchFragment.viewModel)
        }
        return binding!!.root
    }

    /**
     * Must run while binding is still set, because it needs the edit text's window token;
     * onDestroyView calls it before nulling binding.
     */
    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding!!.edittext.windowToken, 0)
    }

    /**
     * Also called from onResume, so returning from an answer shows the result list again instead
     * of the recent searches.
     */
    fun showResults() {
        binding!!.list.visibility = View.VISIBLE
        binding!!.recentSearchContainer.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        showResults()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showResults()
        // Focus is requested before the keyboard is forced open, so typed input lands in the
        // search field.
        binding!!.edittext.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        //end of edit text request ui
        binding!!.btnNewSearch.setOnClickListener(DispatchingClickListener(this))
        // Emissions wait until typing pauses for 400 ms, so typing "diet" quickly yields one
        // query, "diet", not four. Empty text is dropped, so clearing the field and the empty
        // value emitted when subscribing send no query. The map turns each CharSequence into a
        // String for the consumer.
        val textWatcherListener = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding!!.edittext)
            .debounce(400, TimeUnit.MILLISECONDS)
            .filter { t: CharSequence -> t.isNotEmpty() }
            .map { t: CharSequence -> t.toString() }

        // subscribes with the default error, completion and subscription callbacks
        textDisposable = textWatcherListener.subscribe(FaqSearchConsumer(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
        // A tapped result opens its answer, as a question of a category does.
        disposable = adapter.clickStream.subscribe { (item, _) ->
            if (item != null) findNavController().navigate(R.id.action_faqSearchFragment_to_faqAnswerFragment, Bundle().apply { putParcelable("question", item) })
        }
        // Observed with the view lifecycle, so a recreated view does not keep the old observers.
        with(viewModel) {
            searchResultLiveData.observe(viewLifecycleOwner, FaqSearchObserver(this@FaqSearchFragment, 0))
            errorLiveData.observe(viewLifecycleOwner, FaqSearchObserver(this@FaqSearchFragment, 1))
            messageLiveData.observe(viewLifecycleOwner, FaqSearchObserver(this@FaqSearchFragment, 2))
        }
    }

    /**
     * Both subscriptions are disposed here because they were made per view; without this, text
     * events or clicks could reach a fragment that has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        disposable?.dispose()
        textDisposable?.dispose()
        binding = null
    }

    /**
     * Declared here but not read anywhere in this class.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
