/*
 * Shows the questions of one FAQ sub-category, which arrives as a navigation argument.
 * onViewCreated sets the title, routes the adapter's click stream to ActionDispatcher, asks
 * FaqQuestionsViewModel to load by the sub-category id and observes its questions and error
 * LiveData. It also observes a result key on the current back stack entry. The binding and the
 * click subscription are kept until onDestroy, not onDestroyView.
 */
package ir.norrenix.diet.faq.view.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coach.ActionDispatcher
import app.databinding.FaqQuestionsBinding
import app.faq3.FaqBackClickListener
import faqquestions.FaqBaseFragment
import app.faq3.FaqQuestionsFragmentArgs
import app.faq3.FaqObserver
import ir.norrenix.diet.R
import app.ui.faq.FaqAdapter

class FaqQuestionsFragment : FaqBaseFragment() {

    lateinit var adapter: FaqAdapter

    val viewModel: FaqQuestionsViewModel by viewModels()
    val args: FaqQuestionsFragmentArgs by navArgs()
    var questionsDisposable: io.reactivex.disposables.Disposable? = null
    var binding: FaqQuestionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_questions, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is still set here because onDestroyView leaves it alone, and the adapter is
        // detached before the reference is dropped.
        binding!!.questionsRecycler.adapter = null
        binding = null
        questionsDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.questionsRecycler.adapter = null
        binding!!.titleText.text = args.subCategory.name
        binding!!.backButton.setOnClickListener(FaqBackClickListener(this, 0))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.questionsRecycler.layoutManager = layoutManager
        binding!!.questionsRecycler.adapter = adapter

        // The old subscription is released only in onDestroy, so without this a view rebuilt while
        // the fragment sits on the back stack would get a second subscriber.
        questionsDisposable?.dispose()
        questionsDisposable = adapter.clickStream
            .subscribe(ActionDispatcher(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        // A null id becomes an empty string. The view model skips the request when it already
        // holds questions for the same id, as on return from the back stack.
        viewModel.loadQuestions(args.subCategory.id.orEmpty())

        viewModel.questions.observe(viewLifecycleOwner, FaqObserver(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, FaqObserver(this, 2))

        // Result passed back through the back stack entry's saved state
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // When there is no current back stack entry, no result is observed.
        savedStateHandle?.getLiveData<Any>("key")?.observe(viewLifecycleOwner, FaqObserver(this, 0))
    }

    override fun onDestroyView() {
        // The binding is deliberately kept here; onDestroy clears it.
        super.onDestroyView()
    }
}
