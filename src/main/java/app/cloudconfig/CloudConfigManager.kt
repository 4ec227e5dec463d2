/*
 * Holds two app-wide flags, US address support and USD conversion, in memory and backs them with
 * preferences. loadPreferences restores them from storage, defaulting to true and false.
 * fetchCloudConfig requests the remote config, and when a response with data arrives, applyConfig
 * overwrites both flags and saves them, so a later loadPreferences sees the server values. Until
 * either path runs, the initializer defaults apply.
 */
package app.cloudconfig

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.share.app_cloud_config.AppCloudConfigInfo
import com.pelnelia.android_v2.modules.share.util.LogUtil
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys
import app.api.facade.RequestRegistry

object CloudConfigManager {

    var usAddressEnabled: Boolean = true
        private set

    var usdConversionEnabled: Boolean = false
        private set

    fun fetchCloudConfig() {
        val registry = RequestRegistry
        registry.appConfigRepository.fetchAppCloudConfig(
            MyApp.getContext(),
            { response -> onCloudConfigResponse(response) },
            null
        )
        // Payment methods are requested in the same pass with null passed for both callbacks, so
        // this object takes no action on that result.
        registry.orderRepository.loadPaymentMethods(
            MyApp.getContext(),
            null,
            null
        )
    }

    private fun onCloudConfigResponse(response: BaseResponse<*>?) {
        // A null response or null data leaves both flags as they are.
        val info = response?.data as AppCloudConfigInfo?
        info?.let { applyConfig(it) }
    }

    fun loadPreferences() {
        usAddressEnabled =
            NewPreferenceUtils.getPreData(PreferenceKeys.KEY_PRE_KEY_US_ADDRESS_ENABLE, true) as Boolean
        usdConversionEnabled =
            NewPreferenceUtils.getPreData(PreferenceKeys.KEY_USE_USD_ENABLE, false) as Boolean
    }

    private fun applyConfig(info: AppCloudConfigInfo) {
        usAddressEnabled = info.usaAddressEnable
        usdConversionEnabled = info.cadToUsdEnable
        LogUtil.i("AppCloudConfig", info.toString())
        // Saved right after assignment, so that on a later start loadPreferences restores the
        // server values before any new fetch completes.
        NewPreferenceUtils.setPreData(PreferenceKeys.KEY_PRE_KEY_US_ADDRESS_ENABLE, usAddressEnabled)
        NewPreferenceUtils.setPreData(PreferenceKeys.KEY_USE_USD_ENABLE, usdConversionEnabled)
    }
}
