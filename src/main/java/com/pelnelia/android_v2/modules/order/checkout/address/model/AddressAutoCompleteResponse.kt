/*
 * Top-level autocomplete response, holding the suggestion container under the `addresses` key.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class AddressAutoCompleteResponse(
    val addresses: AddressAutoCompleteInfo
): INotProguard
