/*
 * Carries the Context for opening screens, plus optional title and extra values, into routes.
 */
package com.pelnelia.android_v2.modules.activity_route.uri_route

import android.content.Context
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ZalmeLinParam(val context: Context, var activityTitle: String? = null, var otherParam: Map<String, Any>? = null) : INotProguard
