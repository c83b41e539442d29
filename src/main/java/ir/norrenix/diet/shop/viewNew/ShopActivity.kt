/*
 * Shows the shop screen: a horizontally snapping carousel of plans backed by ShopViewModel,
 * together with the purchase paths for the selected plan. onCreate applies the stored locale and
 * inflates the data binding. For registered users it then calls setupViews; otherwise it first
 * launches registration. setupViews sizes the cards from the screen width, wires the adapter,
 * listeners and LiveData observers, and asks the view model for the plan list. The buy button
 * calls shop, which either starts an in-app billing flow whose result returns through
 * onActivityResult, or opens a web payment URL built by setUrl, depending on MARKET; onDestroy
 * releases the billing client.
 */
package ir.norrenix.diet.shop.viewNew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.profile.CallbackAdapter
import com.webengage.sdk.android.WebEngage
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ShopBinding2
import app.dialog.ProgressDialog
import discount.ShopDiscountBottomSheet
import adapters.blockingClickListener
import adapters.showCustomSnackbar
import app.shop.ShopGiftBottomSheet
import app.purchase.iab.IabResult
import io.sentry.Sentry
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.purchaseUtil.BillingClientWrapper
import ir.norrenix.diet.purchaseUtil.BillingHelper
import ir.norrenix.diet.purchaseUtil.PurchaseRecord
import ir.norrenix.diet.purchaseUtil.PurchaseResultHandler
import ir.norrenix.diet.shop.data.remote.model.InAppPurchaseParams
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import ir.norrenix.diet.splash.SplashActivity
import ir.norrenix.diet.user.view.ActivityUserRegistration
import ir.norrenix.diet.utils.recyclerview.CenterZoomLayoutManager
import ir.dorravo.Metrix
import app.locale.LocaleHelper
import org.json.JSONException
import app.purchase.ui.ShopSuccessBottomSheet
import recycler.setup
import security.PurchaseSecurity
import app.shop.adapter.BaseShopAdapter
import app.shop.adapter.ShopItemAdapter
import app.base.BaseActivity
import app.fragment.NoOpLambda
import shop.view.callbacks.ResponseMessageLambda
import shop.view.callbacks.ResponseSuccessLambda
import shop.view.callbacks.ShopActivityObserver
import shop.view.callbacks.ShopActivityRunnable
import shop.view.callbacks.ShopClickListener
import shop.view.callbacks.ShopItemClickListener
import shop.view.callbacks.ShopScrollListener
import shop.view.callbacks.ShopUrlLauncherLambda
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import app.diet.util.ScreenUtils
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale

class ShopActivity : ShopBaseActivity(), ShopDiscountBottomSheet.DiscountCallback,
    BillingHelper.Callback, ShopGiftBottomSheet.ShopGiftBottomSheetListener,
    ShopSuccessBottomSheet.PurchaseSuccessListener {
    /**
     * Backing field for the data binding; it is only non-null after onCreate calls setContentView.
     */
    private var _binding: ShopBinding2? = null
    /**
     * Throws on access before onCreate has inflated the layout, so every view access in this class
     * depends on onCreate having run.
     */
    val binding: ShopBinding2
        get() = _binding!!
    /**
     * Points at adapterA once setupViews runs; the recycler view, the item click listener and the
     * banner button all read through this reference.
     */
    lateinit var adapter: BaseShopAdapter
    /**
     * Must be assigned before setupViews runs, since it is a lateinit read directly there; an
     * unassigned read throws.
     */
    lateinit var adapterA: ShopItemAdapter

    /**
     * Used by setupViews for width-based sizing; like adapterA, it must be assigned before
     * setupViews runs.
     */
    lateinit var screenUtils: ScreenUtils
    lateinit var layoutManager: CenterZoomLayoutManager

    /**
     * Index of the plan the banner button buys; it is passed to adapter.getItemAt, which may yield
     * null, in which case the click does nothing.
     */
    var selectedPosition: Int = INITIAL_INDEX
    /**
     * Start value only; setupViews always overwrites it from the screen width before handing it to
     * the adapter.
     */
    private var itemWidth: Int = 288
    /**
     * Set by shop before any purchase path starts, so onPurchaseSuccess can attach the plan's
     * discount code; cleared in onDestroy.
     */
    var selectedItem: ShopItem? = null
    /**
     * Stays null unless MARKET is "bazaar" or "myket", and every billing path checks it before
     * use.
     */
    var purchaseHelper: BillingHelper? = null


    /**
     * Created lazily on first use in setupViews, which attaches it once so the carousel settles on
     * one card per fling.
     */
    val snapHelper by lazy {
        PagerSnapHelper()
    }

    val viewModel by viewModels<ShopViewModel>()


    /**
     * Non-cancelable while showing; onDestroy makes it cancelable just before cancelling it.
     */
    var loadingDialog: ProgressDialog? = null
    private var scenario: String? = null


    /**
     * Registered at construction time, as the Activity Result API requires registration before the
     * activity is started; the result goes to ShopActivityObserver with id 0.
     */
    private val registrationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShopActivityObserver(this, 0))

    var purchasePending: Boolean = false

    /**
     * Preconditions: binding is inflated, and adapterA and screenUtils are assigned. The order of
     * steps is sizing, then attaching the adapter, then observers, and only then loadShopList, so
     * data arriving from the load has a configured list to land in.
     */
    fun setupViews() {



        // Track initial screen load
        WebEngage.get().analytics().track("shop_visited")
        // Keeps updatePrice active; it only formats a price while this flag is true.
        viewModel.isLoadingDiscount.value = true
        // Initialize adapter and components

        adapter = adapterA
        // Initialize general components
        scenario = intent.getStringExtra("scenario") ?: "deepLink"

        loadingDialog = ProgressDialog(this).apply {
            setCancelable(false)
        }

        // Setup purchase helper for bazaar/myket
        if (MARKET == "bazaar" || MARKET == "myket") {
            // The empty string is passed as the billing key argument to both BillingHelper and
            // BillingClientWrapper.
            val helper = BillingHelper(this, this, "")
            purchaseHelper = helper
            try {
                helper.wrapper = BillingClientWrapper(this@ShopActivity, "")
                // Setup runs asynchronously and reports through CallbackAdapter. A synchronous
                // exception marks the helper not ready, which also makes onDestroy skip disposal.
                helper.wrapper?.startSetup(CallbackAdapter(helper))
            } catch (e: Exception) {
                helper.isReady = false
                helper.callback.onBillingError(e.cause)
            }
        }

        // Setup layout managers with responsive sizing
        layoutManager = CenterZoomLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false, "wide")


        // Picks the card width as a share of the screen. For example, a 411dp screen gives 75
        // (1080px wide gives 810px), 360dp gives 82, and 320dp gives 100, which is replaced below.
        val percentage = when {
            screenUtils.getScreenWidthInDp() > 390f -> 75
            screenUtils.getScreenWidthInDp() <= 390f && screenUtils.getScreenWidthInDp() > 340f -> 82
            else -> 100
        }

        // Wide screens (over 390dp) get 20sp text; all others get 16sp.
        val baseTextSize = if (screenUtils.getScreenWidthInDp() > 390f) 20f else 16f
        itemWidth = ((screenUtils.getScreenWidth() / 100f * percentage).toInt())

        // Set text sizes
        binding.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize)
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize)

        // Configure recycler view
        if (percentage == 100) {
            // At the 100% case a full-width card would touch the edges, so the width becomes the
            // screen width minus 48dp. With 720px and a density of 2, that is 720 - 96 = 624px.
            itemWidth = screenUtils.getScreenWidth() - screenUtils.dpToPx(48f).toInt()
        }
        // Set before the adapter is attached to the recycler view, so the first bind already uses
        // the computed width.
        adapter.itemWidth = itemWidth

        binding.recyclerView.apply {
            // The explicit this@ShopActivity qualifiers are needed inside apply, because there the
            // names layoutManager and adapter resolve to the RecyclerView's own properties.
            layoutManager = this@ShopActivity.layoutManager
            adapter = this@ShopActivity.adapter
            setup()
            snapHelper.attachToRecyclerView(this)
        }

        // Set adapter listeners
        adapter.listener = ShopItemClickListener(this)

        // Setup indicators

        binding.pageIndicator.setCount(1)
        // The indicator starts at one page with the first one selected; the real count depends on
        // the loaded plans.
        binding.pageIndicator.setSelection(0)

        // Follow scrolling of the plans list
        binding.recyclerView.addOnScrollListener(ShopScrollListener(this))

        // Track shop visited
        val bundle = Bundle().apply {
            putString("scenario", scenario.toString())
        }
        AnalyticsTracker.getInstance(App.context)?.logEventWithParams(
            "shop_visited",
            bundle
        )

        // Each LiveData gets its own ShopActivityObserver tagged with a distinct id from 1 to 6.
        // They are bound to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.shopItems.observe(
            this,
            ShopActivityObserver(this, 1)
        )

        viewModel.expireDate.observe(
            this,
            ShopActivityObserver(this, 2)
        )

        viewModel.message.observe(
            this,
            ShopActivityObserver(this, 3)
        )

        viewModel.loading.observe(
            this,
            ShopActivityObserver(this, 4)
        )

        viewModel.errorText.observe(
            this,
            ShopActivityObserver(this, 5)
        )

        viewModel.isSubscriptionLoading.observe(
            this,
            ShopActivityObserver(this, 6)
        )


        // Load initial data
        viewModel.loadShopList()

        // The safe call skips the listener when the layout's banner has no button; the blocking
        // click listener wraps the tap that buys the currently selected plan.
        binding.bannerView.button?.blockingClickListener {
            adapter.getItemAt(selectedPosition)?.let { shopItem ->
                shop(shopItem)
            }
        }
    }


    /**
     * Marks the result as OK for the caller and re-fetches the subscription state, then shows the
     * reward in a gift sheet.
     */
    override fun onRewardReceived(reward: Int) {
        setResult(Activity.RESULT_OK)
        viewModel.checkUserSubscription()
        val giftSheet = ShopGiftBottomSheet(reward)
        giftSheet.show(supportFragmentManager, giftSheet.tag)
    }

    /**
     * Formats with no decimal part and groups digits in threes. With comma grouping symbols,
     * 1250000.0 becomes "1,250,000". It is ignored entirely when isLoadingDiscount is not true.
     */
    fun updatePrice(price: Double) {
        if (viewModel.isLoadingDiscount.value == true) {
            val formatter = DecimalFormat("##,###,###")
            viewModel.lastDiet.value = formatter.format(price)
        }
    }

    /**
     * Replacing shopItems triggers the observer registered with id 1, so the carousel redraws with
     * the discounted plans before the confirmation snackbar appears.
     */
    override fun onPlansLoaded(plans: List<ShopItem>) {
        viewModel.shopItems.value = plans
        AnalyticsTracker.getInstance(App.context)?.logEvent("shop_discount_applied")
        binding.root.showCustomSnackbar(
            layoutInflater,
            "تخفیف اعمال شد.",
            resources.getString(R.string.underestand)
        ) {

        }
    }


    /**
     * Sends the billing token and SKU to the server for verification once connectivity is
     * confirmed. It uses the selected plan's discount code, "play" as the market, "-" when no
     * Metrix user id is stored, and the advertising id passed to the callback. Success and message
     * callbacks go to the view model.
     */
    override fun onPurchaseSuccess(sku: String, token: String) {
        DateUtils.checkInternetAndRun { advertisingId ->
            val model = viewModel
            val params = InAppPurchaseParams(
                token,
                sku,
                selectedItem?.discountCode,
                "play",
                viewModel.bentoMainPreferences.getMetrixUserId("-"),
                Metrix.getSessionId(),
                advertisingId
            )
            model.verifyInAppPurchaseUseCase.execute(
                ResponseSuccessLambda(model),
                ResponseMessageLambda(model),
                NoOpLambda,
                params
            )
        }
        // Posted to the UI thread independently of the verification callback, so it is not ordered
        // after the server reply.
        runOnUiThread(ShopActivityRunnable(this, 0))
    }

    // Builds the web payment URL for the given plan
    fun setUrl(shopItem: ShopItem, url: String, advertisingId: String?): String {
        val fullUrl = "$url?planId=${shopItem._id}&userId=${viewModel.getUserId()}&market=play" +
                "&metrixUserId=${viewModel.bentoMainPreferences.getMetrixUserId("-")}" +
                "&metrixSessionId=${Metrix.getSessionId()}&advertisingId=$advertisingId"
        return if (shopItem.discountCode != null) {
            "$fullUrl&discountCode=${shopItem.discountCode}"
        } else {
            fullUrl
        }
    }

    /**
     * Records the plan first, then logs analytics, then branches on MARKET. The store branch
     * starts the billing flow, while any other market opens the web payment page via
     * ShopUrlLauncherLambda.
     */
    fun shop(shopItem: ShopItem) {
        selectedItem = shopItem

        // First try to track with webengage
        try {
            val attributes: MutableMap<String, String> = HashMap()
            attributes["sku"] = shopItem.sku
            attributes["discount_percent"] = shopItem.discount.toString()
            // totalPrice is truncated toward zero, so 199.9 is reported as "199".
            attributes["amount"] = shopItem.totalPrice.toInt().toString()
            WebEngage.get().analytics().track("purchase_started", attributes)
        } catch (e: Exception) {
            Sentry.captureException(
                e,
                "purchase_started_Attributes"
            )
        }

        when (MARKET) {
            "bazaar", "myket" -> {
                purchaseHelper?.let { helper ->
                    val sku = shopItem.sku
                    val userId = viewModel.getUserId()
                    // Stored on the helper so later callbacks can tell which SKU the flow was for.
                    helper.currentSku = sku
                    if (helper.wrapper == null) {
                        helper.callback.onPurchaseError(Throwable("setup unsuccess or out of lifecycle"))
                    }
                    try {
                        val client = helper.wrapper!!
                        val listener = PurchaseResultHandler(helper, sku)
                        client.checkNotDisposed()
                        client.checkSetupDone("launchPurchaseFlow")
                        // This code is saved on the client because onActivityResult compares the
                        // incoming request code against client.requestCode to recognise the
                        // billing result.
                        client.requestCode = 85
                        client.purchaseFlow.launchPurchaseFlow(
                            client.context,
                            this,
                            sku,
                            "inapp",
                            85,
                            listener,
                            userId
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only the exception's cause is forwarded, which may be null when the
                        // exception has none.
                        helper.callback.onPurchaseError(e.cause)
                    }
                }
            }

            else -> {
                try {
                    // checkInternetAndRun runs the launcher only after its connectivity check; an
                    // exception thrown here shows the payment-gateway error snackbar instead of
                    // crashing.
                    DateUtils.checkInternetAndRun(ShopUrlLauncherLambda(this, shopItem))
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.root.showCustomSnackbar(
                        layoutInflater,
                        "خطا در انتقال به درگاه پرداخت",
                        resources.getString(R.string.underestand)
                    ) {}
                }
            }
        }

        AnalyticsTracker.getInstance(App.context)?.logEventWithParams(
            "shop_purchase_button_clicked",
            bundleOf("sku" to shopItem.sku)
        )
    }

    override fun onPurchaseError(throwable: Throwable?) {
        throwable?.printStackTrace()

    }

    // Handles the result of the in-app billing purchase flow
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val helper = purchaseHelper
        if (helper != null) {
            if (data != null && helper.wrapper != null) {
                val client = helper.wrapper!!
                var handled = false
                // Only results carrying the request code stored by shop are treated as billing
                // results.
                if (requestCode == client.requestCode) {
                    client.checkNotDisposed()
                    client.checkSetupDone("handleActivityResult")
                    val flow = client.purchaseFlow
                    val publicKey = client.publicKey
                    // Ends the flow's pending operation before decoding the intent, so a later
                    // purchase flow can start.
                    flow.endAsyncOperation()
                    val responseCode = flow.getResponseCodeFromIntent(data)
                    val purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA")
                    val dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE")
                    // The label lets each failure branch leave early with return@result while
                    // still reaching handled = true below.
                    run result@{
                        if (resultCode == Activity.RESULT_OK && responseCode == 0) {
                            val logger = flow.logger
                            if (logger.debug) {
                                Log.d(logger.tag as String, "Successful resultcode from purchase activity.")
                            }
                            flow.logger.logDebug("Purchase data: $purchaseData")
                            flow.logger.logDebug("Data signature: $dataSignature")
                            flow.logger.logDebug("Extras: ${data.extras}")
                            flow.logger.logDebug("Expected item type: ${flow.itemType}")
                            if (purchaseData != null && dataSignature != null) {
                                var purchase: PurchaseRecord? = null
                                try {
                                    // Parsing can throw JSONException, which is reported as -1002
                                    // with a null purchase.
                                    purchase = PurchaseRecord(flow.itemType, purchaseData, dataSignature)
                                    val sku = purchase.sku
                                    // The signature is checked against the client's public key; a
                                    // failed check still passes the parsed purchase to the
                                    // listener, but with code -1003.
                                    if (!PurchaseSecurity.verifyPurchase(publicKey, purchaseData, dataSignature)) {
                                        flow.logger.logError("Purchase signature verification FAILED for sku $sku")
                                        val result = IabResult(-1003, "Signature verification failed for sku $sku")
                                        flow.listener?.onPurchaseFinished(result, purchase)
                                        return@result
                                    }
                                    val verifyLogger = flow.logger
                                    if (verifyLogger.debug) {
                                        Log.d(verifyLogger.tag as String, "Purchase signature successfully verified.")
                                    }
                                } catch (e: JSONException) {
                                    flow.logger.logError("Failed to parse purchase data.")
                                    e.printStackTrace()
                                    val result = IabResult(-1002, "Failed to parse purchase data.")
                                    flow.listener?.onPurchaseFinished(result, null)
                                    return@result
                                }
                                val listener = flow.listener
                                if (listener != null) {
                                    val result = IabResult(0, "Success")
                                    listener.onPurchaseFinished(result, purchase)
                                }
                            } else {
                                flow.logger.logError("BUG: either purchaseData or dataSignature is null.")
                                flow.logger.logDebug("Extras: " + data.extras!!.toString())
                                val result = IabResult(-1008, "IAB returned null purchaseData or dataSignature")
                                flow.listener?.onPurchaseFinished(result, null)
                            }
                        } else if (resultCode == Activity.RESULT_OK) {
                            flow.logger.logDebug(
                                "Result code was OK but in-app billing response was not OK: " +
                                        BillingClientWrapper.getResponseDescription(responseCode)
                            )
                            val listener = flow.listener
                            if (listener != null) {
                                val result = IabResult(responseCode, "Problem purchashing item.")
                                listener.onPurchaseFinished(result, null)
                            }
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            flow.logger.logDebug(
                                "Purchase canceled - Response: " + BillingClientWrapper.getResponseDescription(responseCode)
                            )
                            val result = IabResult(-1005, "User canceled.")
                            flow.listener?.onPurchaseFinished(result, null)
                        } else {
                            flow.logger.logError(
                                "Purchase failed. Result code: " + resultCode.toString() +
                                        ". Response: " + BillingClientWrapper.getResponseDescription(responseCode)
                            )
                            val result = IabResult(-1006, "Unknown purchase response.")
                            flow.listener?.onPurchaseFinished(result, null)
                        }
                    }
                    handled = true
                }
                if (!handled) {
                    super.onActivityResult(requestCode, resultCode, data)
                    return
                }
            }
            // Reached when data is null or the request was handled; it ends the pending flow
            // operation again.
            purchaseHelper?.let { it.wrapper!!.purchaseFlow.endAsyncOperation() }
        }
    }

    override fun onBillingError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }


    /**
     * Runs after super.onDestroy; binding is still non-null here because _binding is never
     * cleared. Detaching the adapter releases the recycler view's reference to it.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.recyclerView.adapter = null
        selectedItem = null
        loadingDialog?.run {
            if (isShowing) {
                setCancelable(true)
                cancel()
            }
        }

        loadingDialog = null

        val helper = purchaseHelper
        // Disposal runs only when setup did not fail. It disposes the purchase flow with the
        // client's context, marks the client disposed, drops its context, and clears the helper's
        // wrapper so later calls see no client.
        if (helper != null && helper.isReady) {
            val client = helper.wrapper
            if (client != null) {
                val logger = client.logger
                if (logger.debug) {
                    Log.d(logger.tag as String, "Disposing.")
                }
                val flow = client.purchaseFlow
                if (flow != null) {
                    flow.dispose(client.context)
                }
                client.disposed = true
                client.context = null
            }
            helper.wrapper = null
        }
    }

    /**
     * Re-checks the subscription on every return to the screen, for example after a web payment,
     * but only for registered users.
     */
    override fun onResume() {
        super.onResume()

        if (viewModel.bentoMainPreferences.isRegistered(false)) {
            viewModel.checkUserSubscription()
        }
    }

    override fun onSuccessSheetDismissed() {


    }

    /**
     * When neither the main screen nor registration has been opened, the splash screen is started
     * before this activity finishes.
     */
    override fun onBackPressed() {
        if (!App.mainActivityOpened) {
            if (!App.userRegistrationOpened) {
                startActivity(
                    Intent(
                        this,
                        SplashActivity
                        ::class.java
                    )
                )
            }
        }
        finish()
    }


    /**
     * The locale must be applied before super.onCreate and inflation so the layout is built with
     * the stored language. The defaults are "fa" and "IR" when nothing is stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Apply the locale saved by LocaleHelper before the views are inflated
        val sharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa")
        val country = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
        setLocale(Locale(language ?: "fa", country ?: "IR"))
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_shop)
        _binding?.lifecycleOwner = this
        _binding?.setShopViewModel(viewModel)
        // Unregistered users go to registration first, and setupViews does not run here. The two
        // click listeners below are still set in both cases.
        if (viewModel.bentoMainPreferences.isRegistered(false)) {
            setupViews()
        } else
            registrationLauncher.launch(
                Intent(this, ActivityUserRegistration::class.java),
                null
            )

        binding.cardView.setOnClickListener(ShopClickListener(this, 0))
        binding.imageView.setOnClickListener(ShopClickListener(this, 1))
    }

    companion object {
        const val INITIAL_INDEX = 0

        // Store this build is published on
        private const val MARKET = "play"
    }
}
