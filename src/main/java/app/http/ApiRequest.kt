package app.http

import app.network.error.ApiException2
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps one Retrofit call with its callbacks so RequestManager can track it by tag and cancel it
 * as a group.
 */
class ApiRequest<T> {
    val call: Call<T>
    val response: ApiCallbacks<T>
    var tag: Any? = null

    constructor(call: Call<T>, successListener: ApiCallbacks.SuccessListener<T>?, errorListener: ApiCallbacks.ErrorListener?) {
        this.call = call
        this.response = ApiCallbacks(successListener, errorListener, null)
    }

    constructor(call: Call<T>, endResponse: ApiCallbacks<T>) {
        this.call = call
        this.response = endResponse
    }


    fun enqueue() {
        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // A cancelled call (an HTTP/1 "Canceled" failure, or an HTTP/2 stream reset with
                // CANCEL) gets no error, finish callback or removal; cancelAll has already dropped
                // the request from the set.
                if (call.isCanceled) {
                    return
                }
                if (t is StreamResetException) {
                    // 取消请求时
                    if (t.errorCode === ErrorCode.CANCEL) {
                        return
                    }
                }
                if (response.errorListener != null) {
                    response.errorListener!!.onError(t)
                }

                if (response.finishCallback != null) {
                    response.finishCallback!!.onFinish()
                }
                RequestManager.removeRequest(this@ApiRequest)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (call.isCanceled) {
                    return
                }
                if (response.isSuccessful) {
                    val t = response.body()
                    try {
                        if (this@ApiRequest.response.successListener != null) {
                            this@ApiRequest.response.successListener!!.onSuccess(t)
                        }

                    } catch (e: ApiException2) {
                        // An ApiException2 thrown by the success listener is routed to the error
                        // path, which runs finish and removal itself.
                        onFailure(call, e)
                        return
                    }

                } else {
                    // Non-2xx responses go to the error path, which itself calls finish and
                    // removes the request.
                    onFailure(call, HttpException(response))
                    return
                }

                if (this@ApiRequest.response.finishCallback != null) {
                    this@ApiRequest.response.finishCallback!!.onFinish()
                }
                RequestManager.removeRequest(this@ApiRequest)

            }
        })
    }


}
