/*
 * Carries a customer and a token; BindPhoneViewModel.loadData takes only the customer.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class BindPhoneInfo(val customer: Customer, val token: String): INotProguard
