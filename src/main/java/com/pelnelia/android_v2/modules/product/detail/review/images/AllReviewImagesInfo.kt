/*
 * Holds a review image attachment list that starts out empty.
 */
package com.pelnelia.android_v2.modules.product.detail.review.images

import com.pelnelia.android_v2.modules.share.base.INotProguard

class AllReviewImagesInfo:INotProguard {
    var attachments : List<AllReviewImagesItemInfo> = mutableListOf()
}
