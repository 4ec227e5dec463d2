/*
 * Turns a failed request into a change on the calling view model. handle sorts the throwable by
 * type. handleHttpError picks an error kind from the HTTP status and from the token the request
 * was sent with. showError then sets the value of one field of the view model for that kind. The
 * kind travels as the first ExceptionInfo argument and the status code as the second. Nothing is
 * returned, so the screen reacts only through the fields it observes.
 */
package app.network.error

import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import config.ApiConfig
import exception.ExceptionInfo
import app.api.facade.RequestRegistry
import retrofit2.HttpException
import viewmodel.BaseViewModel
import java.net.SocketTimeoutException

object ErrorHandler {

    /**
     * 处理异常
     * @param viewModel
     * @param e             异常
     * @param requestUserToken 请求时的UserToken，用于判断是否需要登录
     * @param showMsg       是否显示消息提示
     * @param notLoginShowLoginForm 是否没有登录则显示登录表单
     */
    fun handle(
        viewModel: BaseViewModel, e: Throwable, requestUserToken: String, showMsg: Boolean, notLoginShowLoginForm: Boolean
    ) {
        // Every error is printed, whatever showMsg says, before it is sorted.
        e.printStackTrace()
        // HTTP errors go through the status-code rules, and those rules can still act when showMsg
        // is false, because the 401 path ignores it.
        if (e is HttpException) {
            handleHttpError(
                viewModel, e.code(), requestUserToken, showMsg, notLoginShowLoginForm
            )
        } else if (e is ApiException2) {
            // API errors carry no HTTP status, so the code passed on is 0. Only
            // API_NOT_SUPPORT_ERROR gets kind 3. Every other code, including the default
            // API_RESPONSE_ERROR, gets kind 10.
            if (showMsg) {
                val code = e.code
                if (code == ApiException2.API_NOT_SUPPORT_ERROR) {
                    showError(viewModel, ExceptionInfo(3, 0))
                } else {
                    showError(viewModel, ExceptionInfo(10, 0))
                }
            }
        } else if (e is SocketTimeoutException) {
            if (showMsg) {
                showError(viewModel, ExceptionInfo(9, 0))
            }
        } else {
            if (showMsg) {
                showError(viewModel, ExceptionInfo(10, 0))
            }
        }
    }

    /**
     * 根据HTTP状态码处理异常
     *
     * @param viewModel
     * @param httpCode          HTTP状态码
     * @param requestUserToken  请求时的userToken
     * @param showMsg           是否显示消息提示
     * @param notLoginShowLoginForm 是否没有登录则显示登录表单
     */
    fun handleHttpError(
        viewModel: BaseViewModel, httpCode: Int, requestUserToken: String, showMsg: Boolean, notLoginShowLoginForm: Boolean
    ) {
        // Success statuses need no handling, so a caller may pass any response code here.
        if (httpCode in 200..299) return

        // 401 is handled apart and never looks at showMsg. What it does depends on whether the
        // request carried a token and whether that token still matches the current one.
        if (httpCode == 401) {
            val repository = RequestRegistry.profileRepository

            // 未登录，且需要登录，则显示登录表单
            if (requestUserToken.isEmpty()) {
                // The request was sent without a token. The login form (kind 11) is asked for only
                // when the user is still logged out and the caller allowed it; otherwise nothing
                // happens.
                if (!repository.isLoggedIn && notLoginShowLoginForm) {
                    showError(viewModel, ExceptionInfo(11, httpCode))
                }
                return
            }

            // 登录了，且请求时的userToken和当前一样
            if (requestUserToken == repository.getUserToken() && repository.isLoggedIn) {
                val style = when (notLoginShowLoginForm) {
                    true -> 2
                    else -> 1
                }
                showError(viewModel, ExceptionInfo(style, httpCode))
                return
            }
            // The token no longer matches the current one, or the user is now logged out, so this
            // 401 is dropped without any change.
            return
        }

        // 404 must be tested before the 4xx range below. It is shown only when
        // ApiConfig.isDebugMode is true and is dropped silently otherwise.
        if (httpCode == 404) {
            if (showMsg && ApiConfig.isDebugMode()) {
                showError(viewModel, ExceptionInfo(4, httpCode))
            }
            return
        }

        // Example: a 403 with showMsg set reaches here and gives kind 5, whose string is formatted
        // with 403.
        if (httpCode in 400..499) {
            if (showMsg) {
                showError(viewModel, ExceptionInfo(5, httpCode))
            }
            return
        }

        if (httpCode in 500..599) {
            if (showMsg) {
                showError(viewModel, ExceptionInfo(6, httpCode))
            }
            return
        }

        // Anything left, such as 1xx, 3xx or codes of 600 and up, becomes kind 7 with the code.
        if (showMsg) {
            showError(viewModel, ExceptionInfo(7, httpCode))
        }
    }

    /**
     * 显示错误
     *
     * @param viewModel
     * @param exInfo
     */
    fun showError(viewModel: BaseViewModel, exInfo: ExceptionInfo) {
        // Each kind sets exactly one field. A kind outside 1..11 falls through the when and
        // changes nothing. Strings come from the application context, and the formatted ones take
        // exInfo.code through String.format.
        when (exInfo.type) {
            1 -> viewModel.authState.value = false

            2 -> viewModel.authState.value = true

            3 -> viewModel.versionMessage.value = MyApp.getAppContext().getString(R.string.error_loading_subtitle)

            4 -> viewModel.errorTip.value = MyApp.getAppContext().getString(R.string.error_no_network)

            5 -> viewModel.errorTip.value =
                String.format(MyApp.getAppContext().getString(R.string.error_server_code), exInfo.code)

            6 -> viewModel.errorTip.value =
                String.format(MyApp.getAppContext().getString(R.string.error_client_code), exInfo.code)

            7 -> viewModel.errorTip.value =
                String.format(MyApp.getAppContext().getString(R.string.error_http_code), exInfo.code)

            8 -> viewModel.errorTip.value = MyApp.getAppContext().getString(R.string.error_timeout)

            9 -> viewModel.errorTip.value = MyApp.getAppContext().getString(R.string.error_no_data)

            10 -> viewModel.errorTip.value = MyApp.getAppContext().getString(R.string.error_unknown)

            11 -> viewModel.loginRequired.value = true
        }
    }
}
