/*
 * Holds whether the address screen is editing an existing address (true) or adding a new one
 * (false), exposed as read-only LiveData.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class AddressEditStateViewModel(application: Application) : BaseViewModel(application) {

    val loadingState: LiveData<Boolean> by lazy() { MutableLiveData<Boolean>() }

    /**
     * The setter casts back to MutableLiveData, because the lazy initializer creates that type
     * behind the read-only declaration.
     */
    fun setLoading(isLoading: Boolean) {
        (loadingState as MutableLiveData<Boolean>).value = isLoading
    }
}
