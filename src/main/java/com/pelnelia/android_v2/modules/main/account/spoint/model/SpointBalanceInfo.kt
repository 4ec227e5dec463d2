/*
 * Holds a points total and its point records, with the list read from the "point_records" JSON key
 * through Gson.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.SpointRecord
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SpointBalanceInfo (
    val points:Int,
    @SerializedName("point_records")
    val pointRecords:List<SpointRecord>
):INotProguard
