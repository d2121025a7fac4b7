/*
 * Shows a premium purchase screen that connects to Play Billing, lists the "ad_free" in-app
 * product as rows in panelOne, and recolours its views from the activity's theme. setupListeners
 * builds the BillingClient, shares it with the view model and connects; a successful setup calls
 * querySkuDetails, which fetches product details on the IO dispatcher and rebuilds the rows on the
 * main thread. Purchase updates arrive at purchaseUpdateListener, which acknowledges each
 * purchase, sets offline mode from its product id and re-queries the rows two seconds later. The
 * lateinit views binding must be set by onCreateView before setupListeners, setupViews or
 * querySkuDetails use it.
 */
package premium

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.CardBinding
import app.ui.ActionClickListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalrenor.app.MainViewModel
import net.zalrenor.app.presentation.premium.PremiumViewModel
import net.zalrenor.undertrees.R
import app.contract.UserSettingsRepository
import app.palette.ImageColorizer
import app.palette.TextColorizer
import app.util.AppUtils

class PremiumFragment: HiltFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var analytics: FirebaseAnalytics

    val premiumViewModel by viewModels<PremiumViewModel>()

    private val mainViewModel by activityViewModels<MainViewModel>()

    lateinit var views: CardBinding
    lateinit var userRepository: UserSettingsRepository

    /**
     * purchases may be null, in which case nothing is acknowledged but the refresh still runs;
     * launching on lifecycleScope cancels the delayed refresh if the fragment is destroyed first.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { _, purchases ->
        purchases?.forEach { acknowledgePurchase(it) }
        lifecycleScope.launch {
            delay(2000)
            querySkuDetails()
        }
    }
    /**
     * Assigned only in setupListeners, so acknowledgePurchase and querySkuDetails throw if they
     * run before it.
     */
    lateinit var billingClient: BillingClient

    override fun setupListeners() {
        views.ivClose.setOnClickListener {
            premiumViewModel.navigator.navigateBack()
        }

        views.card.setOnClickListener {
            premiumViewModel.buy()
        }
        views.panelTwo.setOnClickListener(ActionClickListener(this, 1))

        billingClient = BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener)
            .enablePendingPurchases().build()
        // The view model gets the same client instance, so both sides share one connection.
        premiumViewModel.billingClient = billingClient

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only OK and ITEM_ALREADY_OWNED go on to load product rows; every other code is
                // just logged.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        querySkuDetails()
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Log.i("xxx", "onBillingSetupFinished: User canceled the purchase")
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        Log.i("xxx", "onBillingSetupFinished: The user already owns this item")
                        querySkuDetails()
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        Log.e("xxx", "onBillingSetupFinished: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.")
                    }
                    else -> {
                    }
                }
                Log.d("xxx", "onBillingSetupFinished() called with: billingResult = $billingResult")
            }

            override fun onBillingServiceDisconnected() {
                Log.d("xxx", "onBillingServiceDisconnected() called")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        views = CardBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun setupViews() {
        premiumViewModel.message.observe(viewLifecycleOwner, {
            updateDialogMessage(it)
        })

        // blendARGB at 0.2 keeps 80% of each channel, so a main colour of 0xFFFF0000 becomes about
        // 0xFFCC0000 (255 × 0.8 = 204).
        mainViewModel.themeConfig.observe(viewLifecycleOwner, { config ->
            snackbarColor =
                ColorUtils.blendARGB(config.mainColor, Color.BLACK, 0.2f)

            views.laRoot.setBackgroundColor(config.mainColor)
            // AppCompatImageView is an ImageView, so it is colourised rather than checked as text;
            // when fontFor returns null the TextView's typeface is set to null.
            AppUtils.getAllChildViews(views.laRoot).forEach { itChild ->
                if (itChild is ImageView) {
                    ImageColorizer.colorize(config, itChild)
                } else if (itChild is TextView) {
                    itChild.typeface = TextColorizer.fontFor(config, itChild)?.let {
                        AppUtils.resolveTypeface(it, requireContext(), "")
                    }
                }
            }
        })
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // Offline mode is cleared on every call and set again only below, so a pending purchase,
        // or a purchased one whose first SKU is not "ad_free", leaves it false; with several
        // purchases the last one processed decides.
        userRepository.setOfflineMode(false)

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledgement is sent only once per token; its result is only logged, and the code
            // below runs without waiting for it.
            if (!purchase.isAcknowledged) {
                val payload = purchase.purchaseToken

                val acknowledgeParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(payload).build()
                billingClient.acknowledgePurchase(acknowledgeParams) {
                    Log.d("", "acknowledgePurchase() called with: it = $it")
                }
            }

            val skuList = purchase.skus

            // Only the first product id of the purchase is examined.
            when(skuList[0]) {
                "ad_free" -> {
                    userRepository.setOfflineMode(true)
                }

            }
        }
    }

    fun querySkuDetails() {
        // Called after setup and after every purchase update, so the rows can be rebuilt several
        // times.
        lifecycleScope.launch(Dispatchers.Main) {
            val params = SkuDetailsParams.newBuilder()
            val skuList: MutableList<String> =
                mutableListOf<String>("ad_free")
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            // The querySkuDetails call here is the billing library's suspending extension, run off
            // the main thread; the coroutine resumes on Main before touching views.
            val skuDetailsResult = withContext(Dispatchers.IO) {
                billingClient.querySkuDetails(params.build())
            }

            Log.e("xxx", "skuDetailsResult = $skuDetailsResult")

            // A null list leaves the existing rows untouched; otherwise removeAllViews keeps
            // repeated queries from stacking duplicate rows.
            skuDetailsResult.skuDetailsList?.let { skuDetailList ->
                views.panelOne.removeAllViews()
                // Becomes null when the list is empty.
                premiumViewModel.skuDetails = skuDetailList.firstOrNull()
                skuDetailList.forEach { sku ->
                    val view = requireActivity().layoutInflater.inflate(
                        R.layout.viewholder_iap_item,
                        views.panelOne,
                        false
                    )
                    // Play titles end with the app name in parentheses, so "Ad free (Example)" is
                    // shown as "Ad free"; a title without that suffix stays unchanged.
                    val tvName = view.requireViewById<TextView>(R.id.tvName)
                    val tvDes = view.requireViewById<TextView>(R.id.tvDes)
                    val tvPrice = view.requireViewById<TextView>(R.id.tvPrice)
                    val ivPurchased = view.requireViewById<AppCompatImageView>(R.id.ivPurchased)

                    // Remove the trailing parenthesised part of the title
                    tvName.text =
                        sku.title.replace("(?> \\(.+?\\))$".toRegex(), "")
                    tvDes.text = sku.description
                    // originalPrice is the price before any introductory discount.
                    tvPrice.text = sku.originalPrice

                    // The purchased mark and the price are mutually exclusive and depend on the
                    // user's premium flag, not on this particular SKU.
                    ivPurchased.visibility = if (userRepository.isPremium())
                        View.VISIBLE else View.GONE

                    tvPrice.visibility = if (!userRepository.isPremium())
                        View.VISIBLE else View.GONE

                    // Each row starts a purchase for its own SkuDetails rather than the shared
                    // first item.
                    view.setOnClickListener { _ ->
                        premiumViewModel.buy(sku)
                    }

                    views.panelOne.addView(view)
                }
            }
        }
    }
}
