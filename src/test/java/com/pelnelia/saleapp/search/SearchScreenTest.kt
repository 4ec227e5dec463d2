/*
 * Drives the product search screen in Robolectric by opening it the way the app does, then typing,
 * tapping and feeding activity results into it. Each test signs in, opens the screen through
 * openSearch and acts on its views, calling AppTestKit.settle so queued requests and replies land
 * before it asserts. Small helpers walk the view tree: all flattens it, texts gathers visible
 * text, and click taps the nearest clickable ancestor of a label. serverHistory reads saved
 * searches back through the repository, so a test can check what a search recorded beyond what the
 * screen shows.
 */
package com.pelnelia.saleapp.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.model.SearchHistory
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.product.search.SearchProductActivity
import com.pelnelia.android_v2.modules.product.search.module.finder.FinderFilterActivity
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.FilterBottomBarView
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.SortByMenuItem
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterItemInfo
import com.pelnelia.saleapp.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The search screen against the stub server: keywords, suggestions, results, history, voice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SearchScreenTest {
    /**
     * Every test signs in on its own, so signing out afterwards makes each one start from a fresh
     * session.
     */
    @After
    fun tearDown() {
        AppTestKit.signOut()
    }

    /**
     * Starts the screen as the app would: a bare host activity asks IntentNavigator to open
     * search, and the intent it started is replayed into Robolectric, so the screen gets the same
     * extras as a real launch. The settle at the end lets the first loads finish, such as the
     * recommended keywords and history, before callers look at the views.
     */
    private fun openSearch(): SearchProductActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openSearchProduct(null)
        val screen = Robolectric.buildActivity(SearchProductActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        AppTestKit.settle()
        return screen
    }

    @Test
    fun typingSuggestsAndSearchingShowsResultsAndHistory() {
        AppTestKit.signIn()
        val screen = openSearch()
        val bar = screen.binding.waterfallInclude.searchBar
        // The recommended keywords: the best sellers' categories, then brands.
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.binding.waterfallView).contains("Ink & Toner"))

        // Typing alone fetches suggestions into listView; the first suggestion is read straight
        // from its adapter rather than from the screen's text.
        bar.searchInput.setText("ink cart")
        AppTestKit.settle()
        assertEquals(View.VISIBLE, screen.binding.listView.visibility)
        assertEquals("Printaro 62 Black Ink Cartridge", screen.binding.listView.adapter.getItem(0))

        bar.searchInput.setText("ink cartridge")
        // The right icon submits the search, which also records the keyword in the server history
        // checked below.
        bar.rightIcon.performClick()
        AppTestKit.settle()
        val shown = texts(screen.binding.waterfallView)
        // Matching by prefix counts the two cartridge results without depending on the rest of
        // their labels.
        assertEquals(2, shown.count { it.startsWith("Printaro 62") })
        assertEquals(listOf("ink cartridge"), serverHistory())

        // Opened again, the screen shows the search in its history; Clear empties it on the server.
        val again = openSearch()
        assertTrue(texts(again.binding.waterfallView).contains("ink cartridge"))
        click(again.binding.waterfallView, "Clear")
        assertEquals(emptyList<String>(), serverHistory())
    }

    /**
     * Fetches saved searches through the repository with the arguments 1 and 10, and relies on
     * settle to run the callback before mapping to their contents. With no reply, or a reply
     * without data, the result is null, which fails the list comparisons that callers make.
     */
    private fun serverHistory(): List<String>? {
        var history: List<SearchHistory>? = null
        RequestRegistry.searchRepository.fetchHistory(this, 1, 10, { history = it?.data }, null)
        AppTestKit.settle()
        return history?.map { it.content }
    }

    @Test
    fun aSortChoiceReordersTheResultsAndAFilterNarrowsThem() {
        AppTestKit.signIn()
        val screen = openSearch()
        searchFor(screen, "laptop")
        val sleeve = "Deskly Laptop Sleeve 14\""
        assertEquals(listOf("Norvik Air 14 Laptop", "Norvik Pro 16 Laptop", sleeve), listed(screen))

        ScreenKit.tap(screen.binding.waterfallView, "Sort")
        // The sort menu opens in a popup window outside the activity's view tree, so it is reached
        // through the application's latest popup.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val item = all(menu).filterIsInstance<SortByMenuItem>().first { texts(it).contains("Highest price") }
        // The tap goes to the first view inside the item, the item itself or a child, that has a
        // click listener.
        all(item).first { it.hasOnClickListeners() }.performClick()
        AppTestKit.settle()
        // Highest price first puts the Pro ahead of the Air, and the sleeve stays last.
        assertEquals(listOf("Norvik Pro 16 Laptop", "Norvik Air 14 Laptop", sleeve), listed(screen))

        val root = screen.binding.waterfallView
        // Checking the tapped view's id confirms the filter row was hit before the filter list is
        // searched for.
        assertEquals(R.id.rl_filter, ScreenKit.tap(root, "Filter").id)
        val filters = all(root).filterIsInstance<ExpandableListView>().single()
        // Turns the Office Supplies child into the flat position performItemClick needs: each
        // group is scanned for a child whose FilterItemInfo name matches, and its packed group and
        // child position is mapped to a flat index. firstNotNullOf throws if no group holds it.
        val office = (0 until filters.expandableListAdapter.groupCount).firstNotNullOf { g ->
            (0 until filters.expandableListAdapter.getChildrenCount(g)).firstOrNull { c ->
                (filters.expandableListAdapter.getChild(g, c) as FilterItemInfo).name == "Office Supplies"
            }?.let { c -> filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)) }
        }
        filters.performItemClick(filters, office, 0)
        AppTestKit.settle(3)
        // The choice only reaches the results after the bottom bar's negative_button is tapped;
        // after that, just the sleeve is listed.
        all(root).filterIsInstance<FilterBottomBarView>().single().findViewById<View>(R.id.negative_button).performClick()
        AppTestKit.settle()
        assertEquals(listOf(sleeve), listed(screen))
    }

    /** Searching before the typed word's suggestions arrive: they don't open over the results afterwards. */
    @Test
    fun aSearchTypedQuicklyShowsNoSuggestionsOverItsResults() {
        AppTestKit.signIn()
        val screen = openSearch()
        searchFor(screen, "laptop")
        assertEquals(3, listed(screen).size)
        // Typing started a suggestion request before the search was made, yet the suggestion list
        // stays gone once the results are shown.
        assertEquals(View.GONE, screen.binding.listView.visibility)
    }

    @Test
    fun aSearchWithNoResultSaysSo() {
        AppTestKit.signIn()
        val screen = openSearch()
        searchFor(screen, "toaster")
        // The message lists every visible text, so a failure shows what the screen said instead.
        assertTrue(texts(screen.binding.waterfallView).toString(), texts(screen.binding.waterfallView).contains("No results for \"toaster\""))
    }

    /** Types the query in the search bar and taps its search icon. */
    private fun searchFor(screen: SearchProductActivity, query: String) {
        screen.binding.waterfallInclude.searchBar.searchInput.setText(query)
        screen.binding.waterfallInclude.searchBar.rightIcon.performClick()
        AppTestKit.settle()
    }

    /**
     * Delegates to the overload that takes the waterfall view's recycler view.
     */
    private fun listed(screen: SearchProductActivity) = listed(screen.binding.waterfallView.recyclerView)

    @Test
    fun blankInputNeitherSuggestsNorSearches() {
        AppTestKit.signIn()
        val screen = openSearch()
        val bar = screen.binding.waterfallInclude.searchBar
        // Whitespace-only text does not open suggestions; an empty submit then records nothing in
        // history and leaves the recommended prompt on screen.
        bar.searchInput.setText("   ")
        AppTestKit.settle()
        assertEquals(View.GONE, screen.binding.listView.visibility)
        bar.searchInput.setText("")
        bar.rightIcon.performClick()
        AppTestKit.settle()
        assertEquals(emptyList<String>(), serverHistory())
        assertTrue(texts(screen.binding.waterfallView).contains("You may want to search for"))
    }

    @Test
    fun showMoreAppendsTheLastPageOfResults() {
        AppTestKit.signIn()
        val screen = openSearch()
        // The first load holds 24 of the 30 results, so one more page of 6 completes the list and
        // leaves it at the last page.
        searchFor(screen, "copy paper")
        val list = screen.binding.waterfallView.recyclerView
        assertEquals(24, listed(list).size)
        assertEquals("24 of 30 items loaded", showMore(list))
        assertEquals(PAPER, listed(list))
        assertTrue(atLastPage(list))
    }

    @Test
    fun aSpokenPhraseIsSearched() {
        AppTestKit.signIn()
        val screen = openSearch()
        // With a speech recognizer installed, the voice button asks for the microphone, then for one phrase.
        val recognizer = ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.VoiceSearch")
        // Registering an activity for the recognize-speech action makes the screen see a
        // recognizer; without it, the voice button shows the dialog tested next.
        shadowOf(screen.packageManager).addActivityIfNotPresent(recognizer)
        shadowOf(screen.packageManager).addIntentFilterForActivity(recognizer, IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
        screen.binding.bannerTwo.performClick()
        val prompt = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), prompt.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The permission answer is not delivered on its own, so the grant is recorded on the
        // application and the callback is invoked with the request code and permissions that were
        // asked for.
        screen.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // The reply carries one phrase with a trailing question mark; the bar then reads plain
        // "laptop", so the punctuation is dropped before the search runs.
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("laptop?"))
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, spoken)
        AppTestKit.settle()
        assertEquals("laptop", screen.binding.waterfallInclude.searchBar.searchInput.text.toString())
        val shown = texts(screen.binding.waterfallView)
        // Names are matched by prefix, so extra text in a label, such as the sleeve's size, still
        // counts.
        for (name in listOf("Norvik Air 14 Laptop", "Norvik Pro 16 Laptop", "Deskly Laptop Sleeve")) {
            assertTrue(shown.toString(), shown.any { it.startsWith(name) })
        }
    }

    @Test
    fun withoutASpeechRecognizerTheVoiceButtonOffersTheGoogleApp() {
        AppTestKit.signIn()
        val screen = openSearch()
        // With no activity for the speech action, the voice button shows a dialog instead of
        // asking for the microphone, and its positive button starts an intent for the app's store
        // page.
        screen.binding.bannerTwo.performClick()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(offer.window!!.decorView).contains("No Google app"))
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=com.google.android.googlequicksearchbox", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun theInkFinderPicksAPrinterAndShowsItsCartridges() {
        AppTestKit.signIn()
        val screen = openSearch()
        searchFor(screen, "ink")
        // The ink finder appears under the results of this search and starts hidden-state free as
        // VISIBLE.
        val finder = screen.findViewById<View>(R.id.v_ink_toner_finder)
        assertEquals(View.VISIBLE, finder.visibility)

        ScreenKit.tap(finder, "Printer brand")
        // The finder opens for a result, so its intent is replayed into a FinderFilterActivity
        // that the test drives.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val finderScreen = Robolectric.buildActivity(FinderFilterActivity::class.java, pick.intent).setup().get()
        AppTestKit.settle()
        val brandPage = finderScreen.binding.contentBrandView
        click(brandPage, "Printaro")
        // On the brand page a choice only moves on to the models after the action button is
        // tapped.
        brandPage.findViewById<View>(R.id.list_action_button).performClick()
        AppTestKit.settle()
        // A model is picked by its row: the model page shows no Confirm.
        assertFalse(finderScreen.binding.contentModelView.findViewById<View>(R.id.list_action_button).isShown)
        click(finderScreen.binding.contentModelView, "Printaro Jet 300 All-in-One Printer")
        // Picking a model finishes the finder at once; its result code and intent are then passed
        // back to the search screen by hand.
        assertTrue(finderScreen.isFinishing)

        shadowOf(screen).receiveResult(pick.intent, shadowOf(finderScreen).resultCode, shadowOf(finderScreen).resultIntent)
        AppTestKit.settle()
        val shown = texts(screen.binding.waterfallView)
        // The results quote the picked printer's name, and the list holds only its two cartridges;
        // sorting makes the check independent of their order.
        assertTrue(shown.toString(), shown.contains("\"Printaro Jet 300 All-in-One Printer\""))
        assertEquals(listOf("Printaro 62 Black Ink Cartridge", "Printaro 62 Colour Ink Cartridge"), listed(screen).sorted())
    }

    /** A printer picked and a new search made before its details arrive: the late details are not shown with the cleared pick. */
    @Test
    fun aSearchRightAfterPickingAPrinterShowsNoPrinter() {
        AppTestKit.signIn()
        val screen = openSearch()
        searchFor(screen, "ink")
        ScreenKit.tap(screen.findViewById(R.id.v_ink_toner_finder), "Printer brand")
        val pick = shadowOf(screen).nextStartedActivityForResult
        val finderScreen = Robolectric.buildActivity(FinderFilterActivity::class.java, pick.intent).setup().get()
        AppTestKit.settle()
        click(finderScreen.binding.contentBrandView, "Printaro")
        finderScreen.binding.contentBrandView.findViewById<View>(R.id.list_action_button).performClick()
        AppTestKit.settle()
        click(finderScreen.binding.contentModelView, "Printaro Jet 300 All-in-One Printer")

        // No settle runs between the pick and the new search, so searchFor clears the pick while
        // the printer's details are still pending.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(finderScreen).resultCode, shadowOf(finderScreen).resultIntent)
        searchFor(screen, "ink")
        assertFalse(texts(screen.binding.waterfallView).contains("\"Printaro Jet 300 All-in-One Printer\""))
    }

    /**
     * Taps a label by its exact visible text: the first matching TextView in tree order, climbing
     * parents until one has a click listener. Throws if no label matches or if no ancestor is
     * clickable.
     */
    private fun click(root: View, text: String) {
        var v: View? = all(root).first { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppTestKit.settle()
    }

    /**
     * Pre-order walk of the view itself, then each child's subtree in order, so first() finds the
     * outermost, earliest match.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects visible text in pre-order; a view that is not VISIBLE drops its whole subtree, and
     * leaves that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
