package com.pelnelia.saleapp.start

import app.api.facade.RequestRegistry
import app.api.facade.SessionManager
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import com.pelnelia.saleapp.AppTestKit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start: MyApp's start-up and the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun signedInSessionSurvivesRestart() {
        val app = RuntimeEnvironment.getApplication()
        AppTestKit.signIn()
        val session = RequestRegistry.profileRepository
        val token = session.getUserToken()
        // The store has it on disk; then the process ends and what it held in memory is gone.
        runBlocking {
            withTimeout(5000) { with(NewPreferenceUtils) { app.dataStore }.data.first { it[PreferenceKeys.KEY_USER_TOKEN] == token } }
        }
        NewPreferenceUtils.preMap.clear()
        SessionManager::class.java.getDeclaredField("userToken").apply { isAccessible = true }.set(session, null)
        SessionManager::class.java.getDeclaredField("loggedIn").apply { isAccessible = true }.set(session, false)

        app.onCreate()

        assertTrue(session.isLoggedIn)
        assertEquals(token, session.getUserToken())
    }
}
