/*
 * Describes one printer entry with its catalog id, title, name and image URL.
 */
package com.pelnelia.android_v2.modules.product.search.module.finder.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel

data class FinderPrinterInfo(
    @SerializedName("catalog_id")
    val catalogId: String,
    val title: String,
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String): BaseModel()
