/*
 * Robolectric tests of the address book and saved-card screens, reached from
 * AccountSettingActivity rows and backed by per-customer stub lists from AddressEndpoints. Each
 * test signs in, then either seeds the customer's addresses or cards as Gson JsonObjects or leaves
 * them empty. It opens the list through openFromSettings and drives rows, forms, popups and
 * dialogs through generated view bindings. Assertions read the same stub lists after each save,
 * delete or default change, and where the screen stays open they also check what it now shows.
 * Helpers lay out the RecyclerView to get its rows, type an address by picking a street
 * suggestion, confirm the latest dialog, and reach the text input inside a FormEditView.
 */
package com.pelnelia.android_v2.modules.main.account.user

import android.app.Activity
import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogButtonsBinding3
import app.ui.binding.FlexboxInfoBinding
import app.ui.binding.FlexboxTagsBinding
import app.ui.binding.AddressFormBinding2
import app.ui.binding.FormPageBinding
import app.ui.binding.FormSpinnerEditBinding
import app.ui.binding.RelativeListBinding
import app.ui.binding.SearchBarBinding
import com.pelnelia.android_v2.modules.main.account.user.credit_card.edit.AccountEditCreditCardActivity
import com.google.gson.JsonObject
import com.pelnelia.android_v2.modules.main.account.setting.AccountSettingActivity
import com.pelnelia.android_v2.modules.main.account.user.address.address_book.AddressBookActivity
import com.pelnelia.android_v2.modules.main.account.user.address.edit.AccountEditAddressActivity
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.pelnelia.android_v2.modules.main.account.user.credit_card.AccountCreditCardListActivity
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.R
import com.pelnelia.stubserver.AddressEndpoints
import com.pelnelia.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The address book and saved cards, opened from account settings against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AddressBookAndCardsTest {

    /**
     * Builds an address the way the stub stores it. Every one has last name Moreau, city Ottawa,
     * province Ontario and postal code K1N 8S7, so a row for first name Dana reads Dana Moreau.
     * Callers add id and default themselves.
     */
    private fun address(first: String, street: String) = JsonObject().apply {
        addProperty("first_name", first); addProperty("last_name", "Moreau"); addProperty("street_address", street)
        addProperty("city", "Ottawa"); addProperty("state", "Ontario"); addProperty("zip", "K1N 8S7")
        addProperty("country", "Canada"); addProperty("phone", "6135550100")
    }

    /** Opens the screen that the settings row starts. */
    private fun <T : Activity> openFromSettings(row: (AccountSettingActivity) -> View, type: Class<T>): T {
        // A fresh settings screen is built for each call and only the intent its row starts is
        // used. That intent must name type, and the target is then built with it and settled.
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        row(settings).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get().also { AppTestKit.settle() }
    }

    /**
     * Measuring the list and laying it out in a 1080 by 4000 box makes the adapter bind rows. A
     * row that does not fit in the box is not a child and is not returned.
     */
    private fun allRows(activity: Activity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    // Item rows only: the add button above them is the adapter's header.
    private fun rows(activity: Activity): List<View> = allRows(activity).filter {
        // Either id marks an item row, so this one filter serves both the address list and the
        // card list.
        it.findViewById<View>(R.id.tag_third_text) != null || it.findViewById<View>(R.id.subtitle) != null
    }

    /** Types a billing or shipping address as a user does, the street picked from the server's suggestions. */
    private fun typeAddress(group: View, screen: Activity) {
        // Fields are bound on the group that is passed in, so the same helper fills an address
        // form and a card's billing address.
        val fields = AddressFormBinding2.bind(group)
        input(fields.addressLine2).setText("Dana")
        input(fields.cityEdit).setText("Moreau")
        input(fields.postalCodeEdit).setText("6135550100")
        // The street is the secondEdit of the spinner-and-edit group. Typing Rideau and settling
        // comes before the drop-down is shown.
        val street = input(FormSpinnerEditBinding.bind(fields.primaryCountryGroup).secondEdit)
        street.setText("Rideau")
        AppTestKit.settle()
        street.showDropDown()
        AppTestKit.settle(1)
        // Picks the first suggestion in the latest list popup. Tests that save afterwards expect
        // street 1 Rideau St, city Ottawa, province Ontario and postal code K1N 8S7, and none of
        // those is typed here.
        shadowOf(screen.application).latestListPopupWindow.performItemClick(0)
        AppTestKit.settle()
    }

    private fun confirmLatestDialog() {
        // The latest dialog is used, so each call must come right after the click that opened the
        // confirmation. Its first content child is bound as DialogButtonsBinding3 and confirmed.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        DialogButtonsBinding3.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).confirmButton.performClick()
        AppTestKit.settle()
    }

    @Test
    fun addressBookListsTheSavedAddressesAndDeletesOneOnConfirm() {
        val customer = AppTestKit.signIn()
        val saved = AddressEndpoints.addressesOf(customer)
        // Both addresses go straight into the stub list before the book opens, Dana as the default
        // and Alex not, so the book's first load shows Dana first.
        saved += address("Dana", "1 Rideau St").apply { addProperty("id", 9001); addProperty("default", true) }
        saved += address("Alex", "800 Robson St").apply { addProperty("id", 9002); addProperty("default", false) }

        val book = openFromSettings({ it.binding.tvDest }, AddressBookActivity::class.java)
        val shown = rows(book).map { FlexboxTagsBinding.bind(it) }
        assertEquals(listOf("Dana Moreau", "Alex Moreau"), shown.map { it.fourthText.text.toString() })

        // Delete is searched for only within the first row. Nothing is removed until the dialog is
        // confirmed.
        ScreenKit.click(shown[0].root, "Delete")
        confirmLatestDialog()
        assertEquals(listOf(9002), saved.map { it.get("id").asInt })
        assertTrue("the one left becomes the default", saved[0].get("default").asBoolean)
        // rows lays the list out again, so this check sees the rows after the delete.
        assertEquals(listOf("Alex Moreau"), rows(book).map { FlexboxTagsBinding.bind(it).fourthText.text.toString() })
    }

    @Test
    fun editingAnAddressFromTheBookSavesItOnTheServer() {
        val customer = AppTestKit.signIn()
        val saved = AddressEndpoints.addressesOf(customer)
        saved += address("Dana", "1 Rideau St").apply { addProperty("id", 9201); addProperty("default", true) }
        val book = openFromSettings({ it.binding.tvDest }, AddressBookActivity::class.java)
        // An address row's secondText starts the edit form. Its intent is built into
        // AccountEditAddressActivity here, because Robolectric does not launch it.
        FlexboxTagsBinding.bind(rows(book)[0]).secondText.performClick()
        val form = Robolectric.buildActivity(AccountEditAddressActivity::class.java, shadowOf(book).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()

        // The first-name field is the only FormEditView holding Dana, which also shows the form
        // was filled from the saved address.
        val firstName = fields(form.binding.viewGroup).single { it.text.toString() == "Dana" }
        firstName.setText("Danielle")
        // After clicking binding.address and settling, the stub record has the new first name and
        // keeps its street.
        form.binding.address.performClick()
        AppTestKit.settle()
        assertEquals("Danielle", saved.single().get("first_name").asString)
        assertEquals("1 Rideau St", saved.single().get("street_address").asString)

        // Clearing a required field and saving again must leave the stub record unchanged and show
        // address_required_fields as a toast.
        firstName.setText("")
        form.binding.address.performClick()
        AppTestKit.settle()
        assertEquals("an empty required field is refused", "Danielle", saved.single().get("first_name").asString)
        assertEquals(form.getString(R.string.address_required_fields), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs in Canadian English, the locale of the Ontario address it types and checks.
     */
    @Test
    @Config(qualifiers = "en-rCA")
    fun addingAnAddressFromTheBookSavesItOnTheServer() {
        val customer = AppTestKit.signIn()
        val book = openFromSettings({ it.binding.tvDest }, AddressBookActivity::class.java)
        ScreenKit.click(book.window.decorView, "Add new address")
        val form = Robolectric.buildActivity(AccountEditAddressActivity::class.java, shadowOf(book).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        typeAddress(form.binding.viewGroup, form)

        form.binding.address.performClick()
        AppTestKit.settle()
        // single() fails if the save added no address or more than one.
        val saved = AddressEndpoints.addressesOf(customer).single()
        assertEquals(listOf("Dana", "1 Rideau St", "Ottawa", "Ontario", "K1N 8S7"),
            listOf("first_name", "street_address", "city", "state", "zip").map { saved.get(it).asString })
        assertTrue(form.isFinishing)
    }

    @Test
    @Config(qualifiers = "en-rCA")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real font metrics, so the wheel has a line height
    fun provinceWheelDraggedFarShowsTheProvinceUnderTheMiddleLine() {
        AppTestKit.signIn()
        val book = openFromSettings({ it.binding.tvDest }, AddressBookActivity::class.java)
        ScreenKit.click(book.window.decorView, "Add new address")
        val form = Robolectric.buildActivity(AccountEditAddressActivity::class.java, shadowOf(book).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        // The province spinner sits in the same group whose secondEdit takes the street.
        val province = FormSpinnerEditBinding.bind(AddressFormBinding2.bind(form.binding.viewGroup).primaryCountryGroup).spinner
        province.performClick()
        AppTestKit.settle()
        val popup = RelativeListBinding.bind(shadowOf(form.application).latestPopupWindow.contentView)
        // The wheel is the first child of the popup's infoLayout.
        val wheel = popup.infoLayout.getChildAt(0) as WheelView

        // A finger on the middle of the popup drags the wheel up by 5.3 lines and has not let go yet.
        val x = popup.root.width / 2f; val startY = wheel.height - 1f; val step = 5.3f * wheel.lineHeight / 5
        // Touches go to the popup root and reach the wheel through normal dispatch. startY is the
        // wheel's last pixel row.
        popup.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, startY, 0))
        // The moves are 10 ms apart and no ACTION_UP is sent yet, so the wheel is drawn mid-drag.
        for (n in 1..5) popup.root.dispatchTouchEvent(MotionEvent.obtain(0, 10L * n, MotionEvent.ACTION_MOVE, x, startY - n * step, 0))
        val centred = mutableListOf<String>()
        // This Canvas records only text drawn in the wheel's centerTextColor. Exactly items[5]
        // must be recorded, and nothing else.
        wheel.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                if (paint.color == wheel.centerTextColor) centred += text
            }
        })
        assertEquals("the province under the middle line is drawn", listOf(wheel.items[5]), centred)

        // Lifting the finger at the last move position and settling must put that same item into
        // the spinner.
        popup.root.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, startY - 5 * step, 0))
        AppTestKit.settle()
        assertEquals(wheel.items[5], province.text.toString())
    }

    @Test
    fun makingAnAddressTheDefaultFromItsFormShowsItAsTheDefault() {
        val customer = AppTestKit.signIn()
        val saved = AddressEndpoints.addressesOf(customer)
        saved += address("Dana", "1 Rideau St").apply { addProperty("id", 9301); addProperty("default", true) }
        saved += address("Alex", "800 Robson St").apply { addProperty("id", 9302); addProperty("default", false) }
        val book = openFromSettings({ it.binding.tvDest }, AddressBookActivity::class.java)
        // Opens the second row, Alex's address, which is not the default. Its form shows
        // addressList.
        FlexboxTagsBinding.bind(rows(book)[1]).secondText.performClick()
        val form = Robolectric.buildActivity(AccountEditAddressActivity::class.java, shadowOf(book).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        assertEquals(View.VISIBLE, form.binding.addressList.visibility)

        // Clicking addressList changes the stub so the defaults read false, true in list order.
        // The form then shows titleText and hides addressList.
        form.binding.addressList.performClick()
        AppTestKit.settle()
        assertEquals(listOf(false, true), saved.map { it.get("default").asBoolean })
        assertEquals(View.VISIBLE, form.binding.titleText.visibility)
        assertEquals(View.GONE, form.binding.addressList.visibility)
    }

    /**
     * Collects every FormEditView under group, depth first. It does not look inside a
     * FormEditView, so any nested in one are not returned.
     */
    private fun fields(group: ViewGroup): List<FormEditView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is FormEditView -> listOf(child)
            is ViewGroup -> fields(child)
            else -> emptyList()
        }
    }

    @Test
    fun cardListShowsTheLastDigitsAndDeletesACardOnConfirm() {
        val customer = AppTestKit.signIn()
        val cards = AddressEndpoints.cardsOf(customer)
        // One default card is seeded with a masked number and last_digits 4242.
        cards += JsonObject().apply {
            addProperty("id", 9101); addProperty("last_digits", "4242"); addProperty("number", "************4242")
            addProperty("holder_name", "Dana Moreau"); addProperty("card_type", "visa")
            addProperty("expiration_date", "2031-05-31"); addProperty("is_expired", false); addProperty("as_default", true)
        }

        // Cards are reached through the settings row bound as tvTip.
        val list = openFromSettings({ it.binding.tvTip }, AccountCreditCardListActivity::class.java)
        val shown = rows(list).map { FlexboxInfoBinding.bind(it) }
        assertEquals(1, shown.size)
        assertEquals("Dana Moreau", shown[0].note.text.toString())
        // Only the ending of the price text is checked, which must be the card's last digits.
        assertTrue(shown[0].price.text.endsWith("4242"))

        ScreenKit.click(shown[0].root, "Delete")
        confirmLatestDialog()
        assertTrue(cards.isEmpty())
        // rows lays the list out again, so an empty result means the card's row is gone after the
        // delete.
        assertTrue(rows(list).isEmpty())
    }

    /**
     * The same card shape as the seeded one above. Only the id, the last four digits and the
     * default flag vary, and the masked number is built from the digits.
     */
    private fun card(id: Int, digits: String, default: Boolean) = JsonObject().apply {
        addProperty("id", id); addProperty("last_digits", digits); addProperty("number", "************$digits")
        addProperty("holder_name", "Dana Moreau"); addProperty("card_type", "visa")
        addProperty("expiration_date", "2031-05-31"); addProperty("is_expired", false); addProperty("as_default", default)
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun editingACardsBillingAddressSavesItOnTheServer() {
        val customer = AppTestKit.signIn()
        val cards = AddressEndpoints.cardsOf(customer)
        // The card carries a billing address in the address() shape, so the form should show
        // Ottawa.
        cards += card(9501, "4242", true).apply { add("billing_address", address("Dana", "1 Rideau St")) }
        val list = openFromSettings({ it.binding.tvTip }, AccountCreditCardListActivity::class.java)
        FlexboxInfoBinding.bind(rows(list).single()).title.performClick()
        val form = Robolectric.buildActivity(AccountEditCreditCardActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        val card = FormPageBinding.bind(form.binding.cardGroup)
        // The city is the thirdEdit of the billing-address group. It must show the seeded Ottawa
        // before it is changed.
        val city = input(FormSpinnerEditBinding.bind(AddressFormBinding2.bind(card.addressGroup).primaryCountryGroup).thirdEdit)
        assertEquals("Ottawa", city.text.toString())

        city.setText("Kanata")
        input(card.emailInput).setText("123")
        form.binding.saveButton.performClick()
        AppTestKit.settle()
        val saved = cards.single()
        assertEquals("Kanata", saved.getAsJsonObject("billing_address").get("city").asString)
        // last_digits is still 4242, so saving the billing address changed the existing card in
        // place.
        assertEquals("4242", saved.get("last_digits").asString)
        assertTrue(form.isFinishing)
    }

    @Test
    fun makingACardTheDefaultFromItsFormShowsItAsTheDefault() {
        val customer = AppTestKit.signIn()
        val cards = AddressEndpoints.cardsOf(customer)
        cards += card(9401, "4242", true)
        cards += card(9402, "1881", false)
        val list = openFromSettings({ it.binding.tvTip }, AccountCreditCardListActivity::class.java)
        // Picks the non-default 1881 card by the ending of its price text, without relying on list
        // order.
        rows(list).map { FlexboxInfoBinding.bind(it) }.single { it.price.text.endsWith("1881") }.title.performClick()
        val form = Robolectric.buildActivity(AccountEditCreditCardActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        assertEquals(View.VISIBLE, form.binding.cancelButton.visibility)

        // Clicking cancelButton changes the stub so as_default reads false, true in list order.
        // The form then shows errorText and hides cancelButton.
        form.binding.cancelButton.performClick()
        AppTestKit.settle()
        assertEquals(listOf(false, true), cards.map { it.get("as_default").asBoolean })
        assertEquals(View.VISIBLE, form.binding.errorText.visibility)
        assertEquals(View.GONE, form.binding.cancelButton.visibility)
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun addingACardFromTheCardListSavesItOnTheServer() {
        val customer = AppTestKit.signIn()
        val list = openFromSettings({ it.binding.tvTip }, AccountCreditCardListActivity::class.java)
        // allRows is used rather than rows because the add button is the header at index 0, which
        // rows filters out.
        allRows(list)[0].performClick()
        val form = Robolectric.buildActivity(AccountEditCreditCardActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        // Saving the still-empty form must show me_crd_error_msg as a toast and leave the stub
        // with no card.
        form.binding.saveButton.performClick()
        AppTestKit.settle(2)
        assertEquals("an empty form is refused", form.getString(R.string.me_crd_error_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(AddressEndpoints.cardsOf(customer).isEmpty())

        val card = FormPageBinding.bind(form.binding.cardGroup)
        input(card.phoneInput).setText("Dana Moreau")
        // The digits typed into nameInput end in 1111, which is the last_digits the stub is
        // expected to save.
        input(card.nameInput).setText("4111111111111111")
        input(card.emailInput).setText("123")
        card.spinner.performClick()
        AppTestKit.settle()
        typeAddress(card.addressGroup, form)

        form.binding.saveButton.performClick()
        AppTestKit.settle()
        val saved = AddressEndpoints.cardsOf(customer).single()
        assertEquals("1111", saved.get("last_digits").asString)
        assertEquals("visa", saved.get("card_type").asString)
        assertEquals("Ottawa", saved.getAsJsonObject("billing_address").get("city").asString)
        assertTrue(form.isFinishing)
    }

    /**
     * Reaches the EditText inside a FormEditView through SearchBarBinding. Every typing step above
     * goes through this helper.
     */
    private fun input(field: FormEditView) = SearchBarBinding.bind(field).searchInput
}
