/*
 * Models for address autocomplete results: a response wrapping a list of suggestions.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class AddressAutoCompleteInfo (
    val retrieves: List<AddressRetrievesItemInfo> = ArrayList()
): INotProguard
