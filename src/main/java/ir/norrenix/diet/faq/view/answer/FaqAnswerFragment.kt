/*
 * Shows one FAQ question and its answer, taken from the navigation arguments, and lets the user
 * vote, share or ask for support. onViewCreated copies the question into the view model's
 * LiveData, which the data-bound layout and the toast observer read, and records an impression for
 * it. The three action buttons end up with FaqAnswerClickListener instances that are given this
 * fragment. A system back press writes the view model's likedState into the question and hands it
 * to the previous back-stack entry's SavedStateHandle under "key" before popping.
 */
package ir.norrenix.diet.faq.view.answer

import app.faq.hilt.FaqAnswerClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FaqAnswerBinding
import app.faq.hilt.FaqAnswerFragmentArgs
import app.faq.hilt.HiltFaqAnswerFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.FaqsItem
import hilt.injection.SupportFaqFragment

class FaqAnswerFragment : HiltFaqAnswerFragment(), SupportFaqFragment.SupportFaqHost {
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below relies on
     * that window.
     */
    private var binding: FaqAnswerBinding? = null

    val args: FaqAnswerFragmentArgs by navArgs()

    val viewModel: FaqAnswerViewModel by viewModels()
    /**
     * Assigned in onViewCreated before the back callback is registered, so handleOnBackPressed
     * always finds it set.
     */
    lateinit var question: FaqsItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faq_answer,
            container,
            false
        )
        // Lets the layout's bindings to the view model's LiveData update as the values change.
        binding?.lifecycleOwner = this
        binding!!.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The impression is recorded only when the question has an id, and the lambdas passed are
        // empty.
        args.question.id?.let {
            viewModel.useCaseSetImpression.execute({}, {}, {}, it)
        }

        // A question with a null isLiked starts as "none", the same as the view model's default.
        viewModel.likedState.value = args.question.isLiked ?: "none"

        question = args.question
        binding!!.titleText.text = args.question.subcategory?.name
        viewModel.questionText.value = args.question.question
        viewModel.answerText.value = args.question.answer
        binding!!.imageView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding!!.shareButton.setOnClickListener {
            findNavController().navigate(
                FaqAnswerFragmentDirections.actionShareQuestion(
                    args.question.question ?: ""
                )
            )
        }

        binding!!.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Each value posted to message shows as a short toast while the view exists.
        viewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // A view keeps only one click listener, so the FaqAnswerClickListener calls below replace
        // this one and the backButton and shareButton listeners above; only imageView keeps its
        // popBackStack listener.
        binding!!.actionButton.setOnClickListener {
            findNavController().navigate(FaqAnswerFragmentDirections.actionSupport())
        }
        // The binding draws the dislike icon on backButton and the like icon on shareButton.
        binding!!.backButton.setOnClickListener(FaqAnswerClickListener(this, 2))
        binding!!.shareButton.setOnClickListener(FaqAnswerClickListener(this, 3))
        // The support sheet opens as this answer's child: its host (SupportFaqHost) is this fragment.
        binding!!.actionButton.setOnClickListener(FaqAnswerClickListener(this, 1))

        // Bound to viewLifecycleOwner, so the callback goes away with the view, and enabled from
        // the start, so it takes over back handling. Only this path returns the question; the
        // imageView arrow pops without it.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // hand the question with its current vote back to the previous screen
                    question.isLiked = viewModel.likedState.value
                    // With no previous entry, the ?. chain skips handing back the question, but
                    // the pop still runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("key", question)
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view, for example while
        // it sits on the back stack.
        binding = null
    }

    companion object {
        const val defaultIndex = 0
    }
}
