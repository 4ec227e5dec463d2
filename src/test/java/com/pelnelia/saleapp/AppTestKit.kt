package com.pelnelia.saleapp

import android.os.Looper
import app.api.facade.RequestRegistry
import app.network.error.NetworkClient
import com.pelnelia.stubserver.Shop
import com.pelnelia.stubserver.StubServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** What the screen tests share: the stub shop server, the main looper, a signed-in customer. */
object AppTestKit {
    private val customers = AtomicInteger()

    /** The running stub server; the app's ApiConfig points at it from now on. */
    fun server(): StubServer = StubServer.get()

    val shop: Shop get() = server().shop

    /** Runs the main looper (posted and delayed work) while the server's answers arrive. */
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(30)
        }
        // A loaded machine answers later than the rounds allow: wait for the app's calls still in flight.
        var waits = 0
        while ((NetworkClient.okHttpClient?.dispatcher?.runningCallsCount() ?: 0) > 0 && waits++ < 400) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A new customer of the server, signed in: the app's session holds their token, as after a sign-in. */
    fun signIn(): Shop.Customer {
        val shop = shop
        val (customer, token) = synchronized(shop) {
            val c = shop.newCustomer("tester${customers.incrementAndGet()}@pelnelia.example", "", "secret123")
            c to shop.openSession(c)
        }
        RequestRegistry.profileRepository.onLoginSuccess(token)
        settle(2)
        return customer
    }

    /** Signs the app's session out locally (the server forgets nothing). */
    fun signOut() {
        RequestRegistry.profileRepository.saveUserToken("")
    }
}
