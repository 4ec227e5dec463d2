package com.pelnelia.android_v2

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.facade.SessionManager
import app.cloudconfig.CloudConfigManager
import com.google.firebase.FirebaseApp
import com.pelnelia.android_v2.modules.share.other.ApplicationObserver
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.base.BaseConfig
import support.chat.FreshchatHelper

/**
 * The application: keeps the app context for code without one and starts what runs at launch.
 */
open class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first: getInstance and both context getters read it, and a lateinit read before this
        // line throws.
        instance = this
        // Code that only sees BaseConfig gets the same application context.
        BaseConfig.applicationContext = this
        // Stored preferences are loaded into memory before anything reads them.
        NewPreferenceUtils.initPreDataToMemory()
        // The stored sign-in and the cached cloud flags come back, then the server's flags are asked for.
        SessionManager.initialize()
        CloudConfigManager.loadPreferences()
        CloudConfigManager.fetchCloudConfig()
        // Firebase (crash keys, messaging) from res/values/google_services.xml.
        FirebaseApp.initializeApp(this)
        // The observer receives the whole process's lifecycle events, not those of any one
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        FreshchatHelper.init2(this)
    }

    companion object {
        /**
         * Assigned only in onCreate; reading it earlier, from a ContentProvider for instance,
         * throws.
         */
        private lateinit var instance: MyApp

        @JvmStatic
        fun getInstance(): MyApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        /**
         * Returns the same context as getAppContext.
         */
        @JvmStatic
        fun getContext(): Context = instance.applicationContext
    }
}
