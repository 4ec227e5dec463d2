/*
 * Runs the checkout screens under Robolectric against the stub shop behind AppTestKit and
 * OrderEndpoints, one screen at a time. Each test builds an order on the stub server, loads it
 * into CheckoutSession and opens the screen the cart's checkout would open. From there it taps
 * through the screens, opening each started intent with open() and passing activity results back
 * by hand, and checks both the screens and the stub's order. Static switches on OrderEndpoints and
 * the wallet stub decide whether a payment goes through, and each is reset in a finally block.
 * closeScreens tears everything down after each test.
 */
package com.pelnelia.saleapp.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.search.CheckoutSession
import com.google.gson.JsonParser
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.main.MainActivity
import com.pelnelia.android_v2.modules.main.cart.CartTestKit
import com.pelnelia.android_v2.modules.main.cart.module.coupon.CartCouponView
import com.pelnelia.android_v2.modules.main.cart.module.summary.CartSummaryView
import com.pelnelia.android_v2.modules.main.cart.select_coupon.SelectCouponActivity
import com.pelnelia.android_v2.modules.order.checkout.delivery.ChooseDeliveryActivity
import com.pelnelia.android_v2.modules.order.checkout.first.address.add.FirstCheckoutAddAddressActivity
import com.pelnelia.android_v2.modules.order.checkout.first.delivery.FirstCheckoutChooseDeliveryActivity
import com.pelnelia.android_v2.modules.order.checkout.first.payment.add.FirstCheckoutAddCreditCardActivity
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView
import com.pelnelia.android_v2.modules.order.checkout.address.choose.ChooseShippingAddressActivity
import com.pelnelia.android_v2.modules.order.checkout.address.choose.ChooseShippingAddressItemView
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.ChooseCreditCardActivity
import com.pelnelia.android_v2.modules.order.checkout.payment.choose.view.PaymentCreditCardItemView
import com.pelnelia.android_v2.modules.order.checkout.summary.view.CheckoutSummaryShippingAddressItemView
import com.pelnelia.android_v2.modules.order.checkout.view.payment.CheckoutSummaryCreditCardItemView
import androidx.recyclerview.widget.RecyclerView
import io.card.payment.CardIOActivity
import com.pelnelia.android_v2.modules.order.checkout.payment.ConfirmSecurityCodeActivity
import com.pelnelia.android_v2.modules.order.checkout.success.CheckoutSuccessActivity
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryActivity
import com.pelnelia.android_v2.modules.product.list.item.BigProductListItemView
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.detail.fragment.all_detail.BillingInformationView
import com.pelnelia.android_v2.modules.order.detail.view.CheckoutShippingView
import com.pelnelia.android_v2.modules.order.checkout.view.payment.CheckoutSummaryGooglePayItemView
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.pelnelia.googlepay.GooglePayUtils
import com.pelnelia.saleapp.R
import com.pelnelia.stubserver.AddressEndpoints
import com.pelnelia.stubserver.OrderEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.webkit.WebView
import com.pelnelia.android_v2.modules.share.webview.JsInterface
import com.pelnelia.android_v2.modules.share.webview.WebViewActivity
import java.math.BigDecimal

/** Checkout from the cart's checkout button: the step the order needs, then placing the order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CheckoutTest {
    /**
     * Holds every controller opened through open() or added by a test, so closeScreens can take
     * each one through pause, stop and destroy.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * The session's order outlives the screens: a screen left open would go on observing it. The
     * repositories' saved addresses and cards are the customer's: they go as at a sign-out.
     */
    @After
    fun closeScreens() {
        // Each screen goes through the lifecycle steps in the order it would when leaving.
        screens.forEach { it.pause().stop().destroy() }
        CheckoutSession.clearCheckout()
        RequestRegistry.release()
    }

    private fun shipTo(order: OrderEndpoints.Order) {
        // Gives the order a fixed Canadian address in Ontario; the totals asserted below assume
        // its 13% HST.
        order.shippingAddress = JsonParser.parseString("""{"first_name":"Ann","last_name":"Lee",
            "street_address":"1 Main St","city":"Toronto","state":"ON","zip":"M5V 1A1","country":"Canada",
            "phone":"4165550100"}""").asJsonObject
    }

    /** The order as the cart holds it when its checkout button is tapped; returns the screen it opens. */
    private fun checkoutFromCart(order: OrderEndpoints.Order): Intent {
        // The order is fetched and stored in CheckoutSession first. Settling runs the callback,
        // and the !! fails the test if the fetch brings back no data.
        RequestRegistry.orderRepository.fetchOrderInfo(this, order.id, false,
            { response -> CheckoutSession.setOrder(response!!.data!!) }, null)
        AppTestKit.settle()
        // A bare Activity launches the checkout through IntentNavigator. The intent is returned
        // unopened so the caller can check which screen comes next.
        val cart = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(cart).openOrderCheckout(CheckoutSession.orderLiveData.value as Order)
        return shadowOf(cart).nextStartedActivity
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Fails at once on the class name if checkout chose a different screen from the one the
        // test expects.
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens.add(controller)
        AppTestKit.settle()
        return controller.get()
    }

    /** The view showing text, climbed up to the row that takes the tap. */
    private fun rowWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) {
            var v: View = root
            // Climbs until it reaches a view with a click listener; if there is none, it stops at
            // the topmost View parent.
            while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
            return v
        }
        // The search is depth-first, so the first matching text in child order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) rowWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> viewsOf(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        // The walk is pre-order, so the root itself comes first in the list.
        if (type.isInstance(root)) found.add(type.cast(root))
        if (root is ViewGroup) for (i in 0 until root.childCount) found.addAll(viewsOf(root.getChildAt(i), type))
        return found
    }

    /** The wallet's readiness as the app checks it at start (MainViewModel). */
    private fun walletReady(ready: Boolean) {
        PaymentsClient.setReadyToPay(ready)
        // Runs the app's readiness check against the wallet stub, then settles so the result is
        // stored before a summary opens.
        GooglePayUtils.isReadyToPay(RuntimeEnvironment.getApplication(), true)
        AppTestKit.settle(2)
    }

    private fun googlePayOrder(): OrderEndpoints.Order {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        shipTo(order)
        order.paymentModuleId = 39
        return order
    }

    /** An order paid by the customer's saved card (as chosen in an earlier checkout). */
    private fun cardOrder(): OrderEndpoints.Order {
        val customer = AppTestKit.signIn()
        // The card's id is 900000 + customer id, so each customer's card has its own id; profileId
        // below points the order at this card.
        val card = JsonParser.parseString("""{"id":${900000 + customer.id},"last_digits":"4242",
            "number":"************4242","holder_name":"Ann Lee","card_type":"visa","expiration_date":"12/30",
            "is_expired":false,"as_default":true}""").asJsonObject
        // The card is saved on the stub server as the customer's own, as if kept from an earlier
        // checkout.
        AddressEndpoints.cardsOf(customer).add(card)
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1)
        shipTo(order)
        order.paymentModuleId = 2
        order.profileId = 900000 + customer.id
        return order
    }

    /** Places the card order from the summary and confirms the security code the server asks for. */
    private fun payByCardWithSecurityCode(order: OrderEndpoints.Order) {
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        // Placing the order makes the server ask for the security code, so the summary starts the
        // confirm screen.
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        val ask = shadowOf(summary).nextStartedActivity
        val confirm = open(ConfirmSecurityCodeActivity::class.java, ask)
        assertEquals("Please confirm the security code of your card",
            confirm.findViewById<TextView>(R.id.tv_error_content).text.toString())
        confirm.findViewById<FormEditView>(R.id.frev_ccv).setText("123")
        confirm.findViewById<Button>(R.id.btn_place_order).performClick()
        // The confirm screen finishes with its result. The two screens were built separately, so
        // that result is passed to the summary by hand.
        assertTrue(confirm.isFinishing)
        shadowOf(summary).receiveResult(ask, Activity.RESULT_OK, shadowOf(confirm).resultIntent)
        AppTestKit.settle()
    }

    /** The summary's card row opens the card chooser; the customer also has a second card, ending 5100. */
    private fun cardChooserWithASecondCard(order: OrderEndpoints.Order): ChooseCreditCardActivity {
        val customer = AppTestKit.shop.customers[order.customerId]!!
        // A second card with id 910000 + customer id, not the default, so the order keeps the
        // first card until another is chosen.
        AddressEndpoints.cardsOf(customer).add(JsonParser.parseString("""{"id":${910000 + customer.id},
            "last_digits":"5100","number":"************5100","holder_name":"Ann Lee","card_type":"master",
            "expiration_date":"11/31","is_expired":false,"as_default":false}""").asJsonObject)
        val summary = returningSummary(order)
        viewsOf(summary.window.decorView, CheckoutSummaryCreditCardItemView::class.java).single()
            .binding.iconStart.performClick()
        return open(ChooseCreditCardActivity::class.java, shadowOf(summary).nextStartedActivity)
    }

    private fun storeCreditOrder(credit: String): OrderEndpoints.Order {
        val customer = AppTestKit.signIn()
        // This is the balance the store-credit payment draws from.
        customer.credit = BigDecimal(credit)
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1)
        shipTo(order)
        order.useCredit = true
        order.paymentModuleId = 6
        // Shipping module 1 is the one the Standard row sets in the delivery tests below.
        order.shippingModuleId = 1
        return order
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<FormEditView>(id).setText(text)

    /**
     * Cart tab: a coupon applied, Checkout; a new customer adds the address, chooses the delivery and types a card
     * with "save for next payment" off; the summary shows them and the cart's total, and Place order pays the order.
     */
    @Test
    fun firstCheckoutFromTheCartTabWithACouponAddsTheAddressTheDeliveryAndACardNotSavedThenPaysTheCartsTotal() {
        AppTestKit.signIn()
        // Loads the signed-in customer's profile before the main screen starts.
        RequestRegistry.profileRepository.refreshCustomer(this, null, null)
        CartTestKit.add(1011, 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens.add(it) }.get()
        AppTestKit.settle()
        main.binding.layoutSummary9.performClick()
        AppTestKit.settle()
        viewsOf(main.window.decorView, CartCouponView::class.java).single().performClick()
        val coupons = open(SelectCouponActivity::class.java, shadowOf(main).nextStartedActivity)
        viewsOf(coupons.window.decorView, EditText::class.java).single().setText("nv10off100")
        // The coupon code is typed and applied, and going back returns to the cart, which then
        // shows the discounted total.
        rowWithText(coupons.window.decorView, "Apply")!!.performClick()
        AppTestKit.settle()
        coupons.onBackPressedDispatcher.onBackPressed()
        AppTestKit.settle()
        // 849.99 less the coupon's 10.00 ships free; 13% HST on 839.99 is 109.20.
        val cartTotal = viewsOf(main.window.decorView, CartSummaryView::class.java).single().findViewById<TextView>(R.id.textTitle2).text.toString()
        // Kept to compare with the summary's total at the end.
        assertEquals("$949.19", cartTotal)
        viewsOf(main.window.decorView, Button::class.java).first { it.isShown && it.text == "Checkout" }.performClick()
        AppTestKit.settle()
        val addressScreen = open(FirstCheckoutAddAddressActivity::class.java, shadowOf(main).nextStartedActivity)
        // The stub's order for the session's order id; its fields are checked after each step.
        val order = AppTestKit.shop.orders[CheckoutSession.getOrderId()]!!
        val form = addressScreen.binding.vCheckoutAddressInputGroup
        // The country is chosen first, and the address fields used for Canada sit in the aicgv_ca
        // group.
        form.findViewById<FormSpinnerView>(R.id.cfsv_country).setSelectedStr(listOf(addressScreen.getString(R.string.country_canada)))
        type(form, R.id.frev_first_name, "Ann"); type(form, R.id.frev_last_name, "Lee")
        type(form, R.id.frev_phone, "4165550100")
        val ca = form.findViewById<View>(R.id.aicgv_ca)
        type(ca, R.id.frev_address, "1 Main St"); type(ca, R.id.frev_city, "Toronto")
        type(ca, R.id.frev_postal_code, "M5V 1A1")
        ca.findViewById<FormSpinnerView>(R.id.cfsv_province).setSelectedStr(listOf(addressScreen.getString(R.string.ontario)))
        addressScreen.findViewById<Button>(R.id.btn_use).performClick()
        AppTestKit.settle()
        assertEquals("1 Main St", order.shippingAddress!!.get("street_address").asString)
        assertTrue(addressScreen.isFinishing)

        val delivery = open(FirstCheckoutChooseDeliveryActivity::class.java, shadowOf(addressScreen).nextStartedActivity)
        rowWithText(delivery.window.decorView, "Standard")!!.performClick()
        delivery.findViewById<Button>(R.id.retryButton).performClick()
        AppTestKit.settle()
        assertEquals(1, order.shippingModuleId)

        val payment = open(FirstCheckoutAddCreditCardActivity::class.java, shadowOf(delivery).nextStartedActivity)
        payment.binding.includedB.root.performClick()
        val card = payment.binding.addCreditCardGroupView
        // The card number goes in name_input, the holder's name in phone_input and the security
        // code in email_input.
        type(card, R.id.name_input, "4242424242424242"); type(card, R.id.phone_input, "Ann Lee")
        type(card, R.id.email_input, "123")
        card.findViewById<FormSpinnerView>(R.id.spinner).setSelectedStr(listOf("05", "2031"))
        // Save for next payment is off by default, so the card is not kept.
        assertFalse(card.getSaveNextPaymentEnable())
        payment.binding.button.performClick()
        AppTestKit.settle()
        assertEquals(2, order.paymentModuleId)
        // No card was saved, so unlike cardOrder's order this one has no profile id.
        assertNull(order.profileId)

        val summary = open(CheckoutSummaryActivity::class.java, shadowOf(payment).nextStartedActivity)
        assertTrue(viewsOf(summary.window.decorView, TextView::class.java).any { "1 Main St" in it.text })
        assertTrue(ScreenKit.texts(summary.window.decorView).containsAll(listOf("Standard: Free", "3-5 business days")))
        val list = summary.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the order's summary closes the list
        AppTestKit.settle(1)
        assertEquals(cartTotal, summary.findViewById<TextView>(R.id.textView19).text.toString())
        // The stub gateway pays while this flag is on; finally resets it so later tests see
        // declines.
        OrderEndpoints.cardGatewayPays = true
        try {
            summary.findViewById<Button>(R.id.btn_place_order).performClick()
            AppTestKit.settle()
        } finally {
            OrderEndpoints.cardGatewayPays = false
        }
        assertTrue(order.paid)
        val success = open(CheckoutSuccessActivity::class.java, shadowOf(summary).nextStartedActivity)
        assertTrue(viewsOf(success.window.decorView, TextView::class.java).any { order.id.toString() in it.text })
        // Opens the placed order's details through its route.
        val (billing, deliveryRow) = detailRows(order)
        assertEquals(listOf("Ann Lee", "1 Main St\nToronto, Ontario M5V 1A1"), billing) // the card's, same as shipping
        assertTrue(deliveryRow.toString(), deliveryRow.containsAll(listOf("Standard", "3-5 business days")))
    }

    /** The placed order's details, opened by its link: the texts laid out with a size in its billing row and its delivery row. */
    private fun detailRows(order: OrderEndpoints.Order): Pair<List<String>, List<String>> {
        val details = ScreenKit.openRoute("pelnelia://order/${order.id}").window.decorView
        // Only shown, laid-out, non-blank TextViews count, so hidden and empty ones drop out;
        // single() fails unless each row view appears exactly once.
        val row = { type: Class<*> -> ScreenKit.all(ScreenKit.all(details) { type.isInstance(it) }.single()) {
            it is TextView && it.isShown && it.height > 0 }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() } }
        return row(BillingInformationView::class.java) to row(CheckoutShippingView::class.java)
    }

    /** The first checkout's card step (as the delivery step opens it), with "new card" chosen. */
    private fun firstCheckoutCardStep(order: OrderEndpoints.Order): FirstCheckoutAddCreditCardActivity {
        shipTo(order)
        RequestRegistry.orderRepository.fetchOrderInfo(this, order.id, false,
            { response -> CheckoutSession.setOrder(response!!.data!!) }, null)
        AppTestKit.settle()
        val delivery = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the card step directly through the navigator, with no address or delivery screen
        // built.
        IntentNavigator(delivery).navigateCheckout(3)
        val payment = open(FirstCheckoutAddCreditCardActivity::class.java, shadowOf(delivery).nextStartedActivity)
        // Chooses a new card, which shows the form the card tests fill in.
        payment.binding.includedB.root.performClick()
        return payment
    }

    @Test
    fun firstCheckoutRefusesACardWithEmptyRequiredFields() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        val payment = firstCheckoutCardStep(order)
        payment.binding.button.performClick()
        AppTestKit.settle()
        // With nothing typed, the form refuses: the order gets no payment module and the screen
        // stays open.
        assertEquals(payment.getString(R.string.add_credit_card_alert_last_name), payment.binding.text.text.toString())
        assertNull(order.paymentModuleId)
        assertFalse(payment.isFinishing)
    }

    @Test
    fun cardScanResultFillsTheCardForm() {
        val payment = firstCheckoutCardStep(OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1))
        // The permission is granted so the scan button starts card.io instead of asking for the
        // camera.
        shadowOf(payment.application).grantPermissions(android.Manifest.permission.CAMERA)
        payment.binding.addCreditCardGroupView.findViewById<Button>(R.id.submit_button).performClick()
        // card.io's camera screen is a device's: its answer comes back as the scanner gives it
        val scan = shadowOf(payment).nextStartedActivityForResult
        assertEquals(CardIOActivity::class.java.name, scan.intent.component!!.className)
        // The scanner's result is passed back by hand; expiry month 7 must show zero-padded as 07.
        shadowOf(payment).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
            io.card.payment.CreditCard("4111111111111111", 7, 2031, null, null, null)))
        val card = payment.binding.addCreditCardGroupView
        assertEquals("4111111111111111", card.findViewById<FormEditView>(R.id.name_input).text.toString())
        assertEquals(listOf("07", "2031"), card.findViewById<FormSpinnerView>(R.id.spinner).selectResult)
    }

    /** The summary of a returning customer's order: its saved address and card. */
    private fun returningSummary(order: OrderEndpoints.Order) = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))

    @Test
    fun changeTheShippingAddressFromTheSummary() {
        val order = cardOrder()
        val customer = AppTestKit.shop.customers[order.customerId]!!
        // A second saved address, with id 800000 + customer id, to be picked in the chooser by its
        // street.
        AddressEndpoints.addressesOf(customer) += JsonParser.parseString("""{"id":${800000 + customer.id},
            "first_name":"Bo","last_name":"Chan","street_address":"9 Bay St","city":"Toronto","state":"Ontario",
            "zip":"M5J 2N8","country":"Canada","phone":"4165550111","default":true}""").asJsonObject
        val summary = returningSummary(order)
        viewsOf(summary.window.decorView, CheckoutSummaryShippingAddressItemView::class.java).single()
            .binding.imageView.performClick()
        val chooser = open(ChooseShippingAddressActivity::class.java, shadowOf(summary).nextStartedActivity)
        val list = chooser.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand so its rows exist as views that can be found
        // and tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        viewsOf(list, ChooseShippingAddressItemView::class.java)
            .single { row -> viewsOf(row, TextView::class.java).any { "9 Bay St" in it.text } }.performClick()
        val use = chooser.findViewById<Button>(R.id.use_address_button)
        assertTrue("Use address is laid out on screen, under the list", use.height > 0)
        use.performClick()
        AppTestKit.settle()
        assertEquals("9 Bay St", order.shippingAddress!!.get("street_address").asString)
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun changeTheCardFromTheSummary() {
        val order = cardOrder()
        val customer = AppTestKit.shop.customers[order.customerId]!!
        val chooser = cardChooserWithASecondCard(order)
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        viewsOf(list, PaymentCreditCardItemView::class.java)
            .single { row -> viewsOf(row, TextView::class.java).any { "5100" in it.text } }.performClick()
        val use = chooser.findViewById<Button>(R.id.btn_use_card)
        assertTrue("Use card is laid out on screen, under the list", use.height > 0)
        use.performClick()
        AppTestKit.settle()
        // Must be the second card's id, 910000 + customer id.
        assertEquals(910000 + customer.id, order.profileId)
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun theCardChooserKeepsTheOrdersCardSelected() {
        val order = cardOrder()
        val customer = AppTestKit.shop.customers[order.customerId]!!
        val chooser = cardChooserWithASecondCard(order)
        // Use is pressed with no row tapped, so the order's first card must stay chosen.
        chooser.findViewById<Button>(R.id.btn_use_card).performClick()
        AppTestKit.settle()
        assertEquals(900000 + customer.id, order.profileId)
    }

    @Test
    fun firstCheckoutRefusesAnAddressWithEmptyRequiredFields() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        // A new order with no address yet, so checkout opens the add-address screen.
        val screen = open(FirstCheckoutAddAddressActivity::class.java, checkoutFromCart(order))
        screen.findViewById<Button>(R.id.btn_use).performClick()
        AppTestKit.settle()
        assertEquals(screen.getString(R.string.rename_address_invalid_input_tips),
            screen.findViewById<TextView>(R.id.tv_error_content).text.toString())
        assertNull(order.shippingAddress)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun placeOrderByStoreCreditPaysFromTheBalanceThenShowsTheSuccessPage() {
        // Worked number: a balance of 1000.00 against a total of 849.99 × 1.13 = 960.4887, shown
        // as 960.49, leaves 39.51.
        val order = storeCreditOrder("1000.00")
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertTrue(order.paid)
        val customer = AppTestKit.shop.customers[order.customerId]!!
        assertEquals(BigDecimal("39.51"), customer.credit) // 849.99 and 13% HST
        assertTrue(AppTestKit.shop.purchasedSkus[customer.id]!!.contains(1011))
        assertTrue(summary.isFinishing)
        // the success page: the order number and the products recommended after it
        val success = open(CheckoutSuccessActivity::class.java, shadowOf(summary).nextStartedActivity)
        assertTrue(viewsOf(success.window.decorView, TextView::class.java).any { order.id.toString() in it.text })
        assertTrue(viewsOf(success.window.decorView, BigProductListItemView::class.java).isNotEmpty())
        assertTrue(detailRows(order).first.containsAll(listOf("Ann Lee", "1 Main St\nToronto, ON M5V 1A1"))) // its shipping address
    }

    @Test
    fun storeCreditShortOfTheTotalIsRefusedWithTheServersMessage() {
        // 10.00 falls short of the 960.49 total, so the server refuses and its message shows in a
        // dialog.
        val order = storeCreditOrder("10.00")
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertFalse(order.paid)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text)
        assertEquals("Your store credit does not cover this order", message.text.toString())
    }

    @Test
    fun changeDeliveryFromTheSummary() {
        val order = storeCreditOrder("1000.00")
        // Standard is set again so that choosing Express visibly changes the id to 2.
        order.shippingModuleId = 1
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<View>(R.id.iv_btn_edit_delivery_method).performClick()
        val delivery = open(ChooseDeliveryActivity::class.java, shadowOf(summary).nextStartedActivity)
        rowWithText(delivery.window.decorView, "Express")!!.performClick()
        delivery.findViewById<Button>(R.id.retryButton).performClick()
        AppTestKit.settle()
        assertEquals(2, order.shippingModuleId)
        assertTrue(delivery.isFinishing)
    }

    /** Back from changing Express to Standard, the summary drops the Express shipping row and its cost. */
    @Test
    fun summaryShippingRowFollowsADeliveryChangeToStandard() {
        val order = storeCreditOrder("1000.00")
        order.shippingModuleId = 2
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        val list = summary.findViewById<RecyclerView>(R.id.recyclerView)
        // Each call scrolls to the end and settles first, because the totals sit in the list's
        // last rows and only bound rows are shown.
        val shown = {
            list.scrollToPosition(list.adapter!!.itemCount - 1) // the order's summary closes the list
            AppTestKit.settle(1)
            viewsOf(summary.window.decorView, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        }
        // With Express, (849.99 + 19.99) × 1.13 = 983.0774, shown as 983.08, so HST is charged on
        // shipping too.
        assertTrue(shown().toString(), shown().containsAll(listOf("Shipping", "$19.99", "$983.08")))
        // Scrolls back to the top before the edit button is looked up, since the list was left at
        // its end.
        list.scrollToPosition(0)
        AppTestKit.settle(1)
        summary.findViewById<View>(R.id.iv_btn_edit_delivery_method).performClick()
        val delivery = open(ChooseDeliveryActivity::class.java, shadowOf(summary).nextStartedActivity)
        rowWithText(delivery.window.decorView, "Standard")!!.performClick()
        delivery.findViewById<Button>(R.id.retryButton).performClick()
        AppTestKit.settle()
        assertEquals(1, order.shippingModuleId)
        assertTrue(shown().toString(), "Shipping" !in shown() && "$19.99" !in shown())
        // With free Standard shipping the total falls to 849.99 × 1.13 = 960.49.
        assertEquals("$960.49", summary.findViewById<TextView>(R.id.textView19).text.toString())
    }

    @Test
    fun cardPaymentAsksTheSecurityCodeAndShowsTheGatewaysRefusal() {
        val order = cardOrder()
        // cardGatewayPays is off here, so the stub gateway declines and the dialog shows its
        // message.
        payByCardWithSecurityCode(order)
        assertFalse(order.paid)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text)
        assertEquals("Your card was declined", message.text.toString())
    }

    @Test
    fun cardPaymentPaidByTheGatewayPaysTheOrder() {
        val order = cardOrder()
        OrderEndpoints.cardGatewayPays = true
        try {
            payByCardWithSecurityCode(order)
        } finally {
            OrderEndpoints.cardGatewayPays = false
        }
        assertTrue(order.paid)
        assertTrue(AppTestKit.shop.purchasedSkus[order.customerId]!!.contains(1011))
    }

    @Test
    fun summaryTaxesTheGoodsAndShippingAsTheCartDoes() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 3011, 1)
        shipTo(order)
        order.shippingModuleId = 1
        order.paymentModuleId = 1
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        val list = viewsOf(summary.window.decorView, RecyclerView::class.java).first()
        // Laid out tall by hand so every row of the summary is a view at the same time.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        val shown = viewsOf(list, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        // 9.99 and 9.99 standard shipping (under 49.00), 13% HST on both: 2.60, total 22.58.
        assertTrue(shown.toString(), shown.containsAll(listOf("HST", "$2.60", "$22.58")))
    }

    /**
     * Places the PayPal order from the summary, which opens the stub's PayPal page in the app's web view,
     * and posts what its approve button posts to the web view's bridge (Robolectric's WebView runs no script).
     */
    private fun approveOnThePayPalPage(order: OrderEndpoints.Order): Activity {
        shipTo(order)
        order.paymentModuleId = 1
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        val pageIntent = shadowOf(summary).nextStartedActivity
        // The summary opens the web view screen on the stub's PayPal page for this order.
        assertTrue(pageIntent.getStringExtra("url")!!.endsWith("/paypal/checkout?order=${order.id}"))
        val page = open(WebViewActivity::class.java, pageIntent)
        val webView = viewsOf(page.window.decorView, WebView::class.java).single()
        val bridge = shadowOf(webView).getJavascriptInterface("APP_INTERFACE") as JsInterface
        // Posts the message the page's approve button would post, and the page must finish once it
        // is handled.
        assertTrue(bridge.postMessage("""{"action":"viewPaidOrder","params":{"id":${order.id}}}"""))
        assertTrue(page.isFinishing)
        // The page's result code and intent are passed to the summary by hand, and the summary
        // then acts on them.
        shadowOf(summary).receiveResult(pageIntent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        AppTestKit.settle()
        return summary
    }

    @Test
    fun payPalApprovedOnItsPageAndCapturedPaysTheOrder() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        // The stub captures the PayPal payment while this is on; finally resets it.
        OrderEndpoints.paypalPays = true
        val summary = try {
            approveOnThePayPalPage(order)
        } finally {
            OrderEndpoints.paypalPays = false
        }
        assertTrue(order.paid)
        assertEquals(CheckoutSuccessActivity::class.java.name, shadowOf(summary).nextStartedActivity.component!!.className)
    }

    @Test
    fun payPalNotCapturedLeavesTheOrderUnpaid() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        // paypalPays stays off here, so the capture fails, a toast says so and the summary stays
        // open.
        val summary = approveOnThePayPalPage(order)
        assertFalse(order.paid)
        assertEquals("PayPal has not approved this payment", ShadowToast.getTextOfLatestToast())
        assertFalse(summary.isFinishing)
    }

    @Test
    fun googlePayIsHiddenWhileTheWalletIsNotReady() {
        // With the wallet not ready, the summary must show no Google Pay row.
        walletReady(false)
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(googlePayOrder()))
        assertTrue(viewsOf(summary.window.decorView, CheckoutSummaryGooglePayItemView::class.java).isEmpty())
    }

    @Test
    fun googlePayPaysTheOrderWithTheWalletsPayment() {
        walletReady(true)
        // The wallet payment the stub client hands back when the pay button is tapped.
        PaymentsClient.setPaymentData(PaymentData.fromJson(
            """{"paymentMethodData":{"type":"CARD","tokenizationData":{"type":"PAYMENT_GATEWAY","token":"tok_visa"}}}"""))
        try {
            val order = googlePayOrder()
            val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
            assertEquals(1, viewsOf(summary.window.decorView, CheckoutSummaryGooglePayItemView::class.java).size)
            summary.findViewById<Button>(R.id.btn_gpay_place_order).performClick()
            AppTestKit.settle()
            assertTrue(order.paid)
        } finally {
            // Reset so the next test starts with no wallet data and the wallet not ready.
            PaymentsClient.setPaymentData(null)
            walletReady(false)
        }
    }

    @Test
    fun googlePayCancelledLeavesTheOrderUnpaid() {
        walletReady(true)
        try {
            val order = googlePayOrder()
            val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
            // No payment data is set here, so the order must stay unpaid and the summary must stay
            // open.
            summary.findViewById<Button>(R.id.btn_gpay_place_order).performClick()
            AppTestKit.settle()
            assertFalse(order.paid)
            assertFalse(summary.isFinishing)
        } finally {
            walletReady(false)
        }
    }
}
