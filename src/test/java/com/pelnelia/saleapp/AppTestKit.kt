package com.pelnelia.saleapp

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.api.facade.RequestRegistry
import app.network.error.NetworkClient
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import com.pelnelia.stubserver.Shop
import com.pelnelia.stubserver.StubServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger

/** What the screen tests share: the stub shop server, the main looper, a signed-in customer. */
object AppTestKit {
    /**
     * Counts up across tests, so every signIn registers a different email with the shared stub
     * shop.
     */
    private val customers = AtomicInteger()

    /** The running stub server; the app's ApiConfig points at it from now on. */
    fun server(): StubServer = StubServer.get()

    val shop: Shop get() = server().shop

    /** Runs the main looper (posted and delayed work) while the server's answers arrive. */
    fun settle(rounds: Int = 10) {
        // Each round moves the looper's clock 300 ms ahead, so delayed work runs, then sleeps 30
        // ms of real time for the HTTP threads. The default 10 rounds cover 3 s of looper time and
        // about 0.3 s of real time.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(30)
        }
        // A loaded machine answers later than the rounds allow: wait for the app's calls still in flight.
        var waits = 0
        // Waits at most 400 × 50 ms = 20 s. With no client built yet there is nothing in flight,
        // and the loop is skipped.
        while ((NetworkClient.okHttpClient?.dispatcher?.runningCallsCount() ?: 0) > 0 && waits++ < 400) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Runs whatever the last answers posted after the loop's final idle.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new customer of the server, signed in: the app's session holds their token, as after a sign-in. */
    fun signIn(): Shop.Customer {
        val shop = shop
        // Creating the customer and opening the session hold the shop's lock together, so the
        // server's own threads never see a customer without a session.
        val (customer, token) = synchronized(shop) {
            val c = shop.newCustomer("tester${customers.incrementAndGet()}@pelnelia.example", "", "secret123")
            c to shop.openSession(c)
        }
        // The app gets the token through the same path as a real sign-in. settle(2) lets the
        // profile work that follows it run.
        RequestRegistry.profileRepository.onLoginSuccess(token)
        settle(2)
        return customer
    }

    /** Signs the app's session out locally (the server forgets nothing). */
    fun signOut() {
        RequestRegistry.profileRepository.saveUserToken("")
    }

    /**
     * Forgets the customer's language choice in memory and in the preference store, once the choice's own
     * background write has landed (it could otherwise land after the reset, and later tests start in French).
     */
    fun clearLocaleChoice() = runBlocking {
        val key = PreferenceKeys.KEY_USER_SELECTED_LOCALE
        val store = with(NewPreferenceUtils) { MyApp.getAppContext().dataStore }
        val chosen = NewPreferenceUtils.getPreData(key, "")
        // Waits until the store holds the chosen value, that is, until the pending write has
        // landed. After 10 s the wait gives up and the reset goes ahead anyway.
        withTimeoutOrNull(10_000) { store.data.first { it[key] == chosen } }
        // Both the in-memory value and the stored preference are reset: clearing only one of them
        // leaves the other to bring the language back.
        NewPreferenceUtils.setPreData(key, "")
        store.edit { it[key] = "" }
    }
}
