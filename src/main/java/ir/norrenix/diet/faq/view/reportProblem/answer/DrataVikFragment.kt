/*
 * Shows one support ticket passed in through navigation arguments: the first message as the body
 * and, when there is one, the second message and its date as the answer. On view creation it sets
 * the view model's current and previous reaction and asks the view model to mark an unread ticket
 * as read. It then wires the three reaction icons and three LiveData observers to helpers that
 * receive this fragment and an index. Back presses go to saveResultAndGoBack, which copies the
 * view model's reaction into the ticket and hands it to the previous back-stack entry before
 * popping.
 */
package ir.norrenix.diet.faq.view.reportProblem.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.DrataVikBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.faq.data.remote.models.SuppotTicketsItem
import dratavik.BaseFragment
import dratavik.DrataVikFragmentArgs
import dratavik.DrataVikObserver
import dratavik.ReactionClickListener
import app.diet.util.DateUtils

class DrataVikFragment : BaseFragment() {
    companion object {
        const val ZERO = 0
    }

    val viewModel: DrataVikViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses hold only between those
     * two callbacks.
     */
    var binding: DrataVikBinding? = null
    val args by navArgs<DrataVikFragmentArgs>()
    /**
     * Kept so saveResultAndGoBack can update and return the argument ticket; cleared in onDestroy.
     */
    var ticket: SuppotTicketsItem? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_problem_answer, container, false
        )
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        ticket = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before readTicket below, which reads userReaction.value with !!; a null
        // reaction becomes noReaction here.
        viewModel.userReaction.value = args.drataVik.userReaction ?: "noReaction"
        viewModel.previousReaction.value =
            args.drataVik.userReaction ?: "noReaction"
        // Only an explicit false read flag triggers the read call; a null flag or a null id skips
        // it.
        args.drataVik.readByUser?.let {
            if (!it) {
                args.drataVik.id?.let { it1 -> viewModel.readTicket(it1, true) }
            }
        }
        ticket = args.drataVik
        binding!!.dateText.text = DateUtils.formatPersianDateString(args.drataVik.createdAt.toString())
        binding!!.answerBody.text = args.drataVik.messages?.get(0)?.text
        // With exactly one message there is no reply, so the answer section is hidden; otherwise
        // the second message fills it.
        if (args.drataVik.messages?.size == 1) {
            binding!!.answerLabel.visibility = View.GONE
            binding!!.answerContainer.visibility = View.GONE
        } else {
            binding!!.answerLabel.visibility = View.VISIBLE
            binding!!.answerContainer.visibility = View.VISIBLE
            val dateTime = args.drataVik.messages?.get(1)?.dateTime
            binding!!.answerLabel.text = DateUtils.formatPersianDateString(dateTime.toString())
            binding!!.questionText.text = args.drataVik.messages?.get(1)?.text
        }

        binding!!.apply {
            // reaction buttons, told apart by index
            answerIcon.setOnClickListener(ReactionClickListener(this@DrataVikFragment, 0))

            actionIcon.setOnClickListener(ReactionClickListener(this@DrataVikFragment, 1))

            statusIcon.setOnClickListener(ReactionClickListener(this@DrataVikFragment, 2))

            viewModel.loading.observe(viewLifecycleOwner, DrataVikObserver(this@DrataVikFragment, 0))

            viewModel.errorMessage.observe(viewLifecycleOwner, DrataVikObserver(this@DrataVikFragment, 1))

            viewModel.readByUser.observe(viewLifecycleOwner, DrataVikObserver(this@DrataVikFragment, 2))

            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            val backButtonCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    saveResultAndGoBack()
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backButtonCallback
            )
        }
    }

    // hands the updated ticket back to the previous screen and leaves
    fun saveResultAndGoBack() {
        ticket?.apply {
            userReaction = viewModel.userReaction.value
        }
        findNavController().apply {
            // The previous screen can read the updated ticket from its saved state under "key".
            previousBackStackEntry?.savedStateHandle?.set("key", ticket)
            popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
