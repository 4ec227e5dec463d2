/*
 * Holds three Boolean flags, profile, checkout and login, each false by default.
 */
package com.pelnelia.android_v2.modules.share.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class RucaptchaSwitchInfo(var profile: Boolean=false,var checkout: Boolean=false,var login: Boolean=false): INotProguard
