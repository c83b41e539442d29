/*
 * Recipe search screen. It inflates a data-bound layout and connects two Rx streams to
 * RecipeSearchConsumer: item picks from the adapter go to type 1, and debounced text changes go to
 * type 0. Search results come back through the view model's searchResult LiveData, and scroll
 * changes go to RecipeSearchScrollListener along with the grid layout manager. Both subscriptions
 * are kept in fields and disposed in onDestroyView. On view creation the input takes focus and the
 * keyboard is forced open.
 */
package recipe.search

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecipeSearchBinding
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableMap
import recipe.list.RecipeNuxAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.recipe.view.search.RecipeSearchViewModel
import java.util.concurrent.TimeUnit

class RecipeSearchFragment : BindingFragment() {

    /**
     * Must be initialized before onViewCreated reads it. Otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecipeNuxAdapter
    /**
     * Set in onCreateView and cleared in onDetach. Every use below dereferences it with !!, so it
     * must not be touched after detach.
     */
    var binding: RecipeSearchBinding? = null
    private var searchDisposable: Disposable? = null
    private var textDisposable: Disposable? = null
    val viewModel: RecipeSearchViewModel by viewModels()

    /**
     * toggleSoftInput flips the keyboard: it shows the keyboard when hidden and hides it when
     * shown. The cast throws if the fragment has no context, so callers must run this while
     * attached.
     */
    fun toggleKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recipe_search,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData used in the layout's expressions update the
        // views. The view model is exposed to those expressions on the next line.
        binding!!.setLifecycleOwner(this)
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {

        super.onDetach()


        // Disposal happens in onDestroyView, which runs before onDetach. Here the reference is
        // only dropped.
        searchDisposable = null
        binding = null
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {


        // The two-column grid is shared by the result list and the scroll listener.
        val layoutManager = GridLayoutManager(
            context,
            2
        )

        binding!!.resultList.layoutManager = layoutManager
        binding!!.resultList.adapter = adapter


        // A recipe picked in the adapter opens the detail screen through consumer type 1.
        searchDisposable = adapter.nuxObservable.subscribe(
            RecipeSearchConsumer(
                this,
                1
            ),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )


        binding!!.scrollContainer.let { nestedScrollView ->
            val rect = Rect()
            nestedScrollView.setOnScrollChangeListener(
                RecipeSearchScrollListener(
                    nestedScrollView,
                    rect,
                    this@RecipeSearchFragment,
                    layoutManager
                )
            )
        }


        // Changes to the input's text, debounced by 400 ms and with blank text dropped, feed the
        // query consumer (type 0) as strings.
        val searchObservable = RxTextView.textChanges(binding!!.searchInput).debounce(
                    400,
                    TimeUnit.MILLISECONDS
                ).filter { it.trim().isNotEmpty() }.map { it.toString() }


        textDisposable = searchObservable.subscribe(
            RecipeSearchConsumer(
                this,
                0
            ),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )


        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.searchResult.observe(
            viewLifecycleOwner,
            RecipeSearchResultObserver(this)
        )





        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer<String> { }
        )

        // Tapping the empty text closes the activity, via type 0. Tapping the results card clears
        // the query, via type 1.
        binding!!.emptyText.setOnClickListener(
            RecipeSearchClickListener(
                this,
                0
            )
        )
        binding!!.resultsCard.setOnClickListener(
            RecipeSearchClickListener(
                this,
                1
            )
        )

        // The keyboard is forced open with focus on the input. toggleKeyboard later flips it
        // closed before a recipe is opened.
        binding!!.searchInput.requestFocus()
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )


    }


    /**
     * Both streams are disposed here, so no text or item events reach the consumers after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchDisposable?.dispose()
        textDisposable?.dispose()
    }
}
