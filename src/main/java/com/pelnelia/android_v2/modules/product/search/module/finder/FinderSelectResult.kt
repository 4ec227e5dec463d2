/*
 * The chosen brand and model, returned together by the finder picker in one result extra.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder

import com.pelnelia.android_v2.model.BaseModel
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderInfo

data class FinderSelectResult(val selectBrand: FinderInfo, val selectModel: FinderInfo) : BaseModel()
