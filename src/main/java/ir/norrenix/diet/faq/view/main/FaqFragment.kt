/*
 * Shows the FAQ category list and acts as the host for the support contact sheet. onCreateView
 * inflates the data-bound layout, and onViewCreated wires the adapter's item and footer click
 * streams, starts the category load on FaqViewModel and observes its categories, error and
 * unread-count LiveData. The contact sheet calls back into call() or message(), and both clear
 * pendingDialog. The Rx subscriptions live from onViewCreated until onDestroyView.
 */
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
import app.databinding.FaqBinding
import app.faq2.ContactSheetFragment
import app.faq2.FaqClickListener
import app.faq2.FaqConsumer
import app.faq2.FaqObserver
import app.faq2.HiltFaqFragment
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import hilt.injection.SupportFaqFragment
import q.rorbin.badgeview.QBadgeView

class FaqFragment : HiltFaqFragment(), ContactSheetFragment.ContactSheetListener, SupportFaqFragment.SupportFaqHost {

    lateinit var adapter: FaqCategoryAdapter

    var categoriesDisposable: io.reactivex.disposables.Disposable? = null
    var retryDisposable: io.reactivex.disposables.Disposable? = null
    var binding: FaqBinding? = null

    val viewModel: FaqViewModel by viewModels()
    var pendingDialog: ContactSheetFragment? = null
    var badgeView: QBadgeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set from here until onDestroyView, which is why the binding!! accesses in
        // onViewCreated are valid.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false)
        binding?.lifecycleOwner = this
        binding?.setViewModel(viewModel)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the contact sheet and badge references so neither is held past detachment.
        pendingDialog = null
        badgeView?.hide(false)
        badgeView = null
    }

    override fun call() {
        pendingDialog = null
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        val getBytecode = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:02100000000")
        }
        startActivity(getBytecode)
    }

    override fun message() {
        pendingDialog = null
        val sheet = SupportFaqFragment()
        // sheet.tag is still null because the sheet has not been added yet; showing it through
        // childFragmentManager makes this fragment own it.
        sheet.show(childFragmentManager, sheet.tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.faqRecyclerView.layoutManager = layoutManager
        binding!!.faqRecyclerView.adapter = adapter

        // ON_ERROR_MISSING sends any stream error to RxJavaPlugins' global handler; each stream
        // gets its own FaqConsumer, built with a different integer.
        categoriesDisposable = adapter.itemClicks
            .subscribe(FaqConsumer(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        retryDisposable = adapter.footerClicks
            .subscribe(FaqConsumer(this, 1), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())

        // The load starts before the observers are attached, but LiveData hands its latest value
        // to each new observer, so a result set in between is still delivered.
        viewModel.loadCategories()

        viewModel.categories.observe(viewLifecycleOwner, FaqObserver(this, 0))
        viewModel.errorMessage.observe(viewLifecycleOwner, FaqObserver(this, 1))
        viewModel.unreadTicketCount.observe(viewLifecycleOwner, FaqObserver(this, 2))

        binding!!.iconView.setOnClickListener(FaqClickListener(this, 0))
        binding!!.emptyTextView.setOnClickListener(FaqClickListener(this, 1))
        binding!!.arrowView.setOnClickListener(FaqClickListener(this, 2))

        // getInstance may return null, and then the event is not logged.
        AnalyticsTracker.getInstance(App.context)?.logEvent("setting_faq_visited")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // These disposals pair with the subscriptions made in onViewCreated, so a recreated view
        // does not stack a second set of click handlers.
        categoriesDisposable?.dispose()
        retryDisposable?.dispose()
    }
}
