package ir.norrenix.diet.faq.view.main

import app.diet.util.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import faq.ui.FaqCategoryAdapter
import databinding.FragmentFaqBinding
import app.faq2.ContactSheetFragment
import app.faq2.FaqClickListener
import app.faq2.FaqConsumer
import faqmain.FaqObserver
import app.faq2.HiltFaqFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import hilt.injection.SupportFaqFragment

class FaqFragment : HiltFaqFragment(), ContactSheetFragment.ContactSheetListener, SupportFaqFragment.SupportFaqHost {

    /**
     * Must be assigned before onViewCreated, which hands it to the RecyclerView; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FaqCategoryAdapter

    var categoriesDisposable: io.reactivex.disposables.Disposable? = null
    var retryDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads outside that window throw.
     */
    var binding: FragmentFaqBinding? = null

    val viewModel: FaqViewModel by viewModels()
    var pendingDialog: ContactSheetFragment? = null
    var pendingRequest: xu.c_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false)
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        return binding!!.root
    }

    override fun e3() {
        super.e3()
        pendingDialog = null
        // The pending request receives e(false) before the reference is dropped; with nothing
        // pending the call is skipped.
        pendingRequest?.e(false)
        pendingRequest = null
    }

    override fun call() {
        pendingDialog = null
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed.
        val getBytecode = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:02100000000")
        }
        E3(getBytecode)
    }

    override fun message() {
        pendingDialog = null
        val sheet = SupportFaqFragment()
        sheet.M3(B2(), sheet.J)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(C2(), RecyclerView.VERTICAL, false)
        binding!!.faqRecyclerView.layoutManager = layoutManager
        binding!!.faqRecyclerView.adapter = adapter

        // Both subscriptions are created anew with each view and disposed in onDestroyView, so
        // clicks stop reaching a fragment without a view.
        categoriesDisposable = adapter.categoryClicks
            .j(FaqConsumer(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        retryDisposable = adapter.retryClicks
            .j(FaqConsumer(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        // Runs on every view creation, but the view model refetches only while its category list
        // is null or empty.
        viewModel.loadCategories()

        viewModel.categories.observe(Q2(), FaqObserver(this, 0))
        viewModel.errorMessage.observe(Q2(), FaqObserver(this, 1))
        viewModel.unreadTicketCount.observe(Q2(), FaqObserver(this, 2))

        binding!!.iconView.setOnClickListener(FaqClickListener(this, 0))
        binding!!.emptyTextView.setOnClickListener(FaqClickListener(this, 1))
        binding!!.arrowView.setOnClickListener(FaqClickListener(this, 2))

        // Logged once per view creation; if getInstance returns null, nothing is logged.
        AnalyticsTracker.getInstance(App.getContext())?.logEvent("setting_faq_visited")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        categoriesDisposable?.dispose()
        retryDisposable?.dispose()
    }
}
