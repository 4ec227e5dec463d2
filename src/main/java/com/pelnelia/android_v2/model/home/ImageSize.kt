package com.pelnelia.android_v2.model.home

import com.pelnelia.android_v2.model.imodel.INotProguard

/**
 * Pixel size of a home banner picture; views scale the picture to their width keeping this
 * ratio. Both default to 1 (a square) when the server sends none.
 */
class ImageSize : INotProguard {
    /**
     * 1, not 0, so a size missing from the JSON still gives a usable 1:1 ratio.
     */
    var width: Int = 1
    var height: Int = 1
}
