/*
 * Catalog entry read from JSON; the foot pager uses its name as a tab title.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.foot

import com.pelnelia.android_v2.modules.share.base.INotProguard

class NewArrivalsCatalogsInfo : INotProguard {
    var id: Long = Long.MAX_VALUE
    var name: String = ""
}
