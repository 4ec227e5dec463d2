/*
 * Loads the brand page from the brand repository and splits it into featured brands and letter
 * groups. It publishes both, plus a fail flag, through LiveData that the activity observes. Groups
 * are built in the order of AlphabetNavBarView.letters. loading comes from BaseViewModel and is
 * set before the request.
 */
package com.pelnelia.android_v2.modules.brands.brands_list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pelnelia.android_v2.modules.brands.brands_list.info.BrandsGroupItemInfo
import com.pelnelia.android_v2.modules.brands.brands_list.info.FeaturedBrandsInfo
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsGroupListInfo
import com.pelnelia.android_v2.modules.brands.brands_list.info.ShopByBrandsPageInfo
import com.pelnelia.android_v2.modules.brands.brands_list.view.AlphabetNavBarView
import com.pelnelia.android_v2.modules.share.util.MyGson
import app.api.facade.RequestRegistry
import app.network.error.ApiException
import viewmodel.BaseViewModel

/**
 * 品牌字母分组列表页状态。
 */
class ShopByBrandsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created empty on first access and set only by groupListFromJson.
     */
    val groupListData: MutableLiveData<List<ShopByBrandsGroupListInfo>> by lazy { createGroupListData() }

    fun loadData() {
        loading.value = true
        RequestRegistry.brandRepository.fetchShopByBrandsPage(this,
            { baseResponse ->
                loading.value = false
                // A missing response or missing data is reported as a plain ApiException through
                // the error listener, and the load is marked as failed.
                if (baseResponse != null && baseResponse.data != null) {
                    val data = baseResponse.data as ShopByBrandsPageInfo?
                    if (data != null) {
                        // Featured brands and groups are published before the fail flag turns
                        // false, which is what hides the fail layout.
                        featuredBrandsData.value = data.featuredBrands
                        groupListFromJson(data.brandsGroupByLetter)
                        loadFailState.value = false
                    }
                } else {
                    createErrorListener().onError(ApiException())
                    loadFailState.value = true
                }
            },
            { error ->
                createErrorListener().onError(error)
                loadFailState.value = true
            }
        )
    }

    /**
     * Walks the fixed letter list rather than the JSON keys. The groups therefore come out in nav
     * bar order, keys that are not in that list are dropped, and missing letters produce no group.
     * Each value is serialized back to text and parsed as a list. A JSON null parses to null and
     * is skipped.
     */
    fun groupListFromJson(jsonObject: JsonObject) {
        val list = ArrayList<ShopByBrandsGroupListInfo>()
        for (s in AlphabetNavBarView.letters) {
            if (jsonObject.get(s) != null) {
                val typeToken = BrandsGroupListType()
                val gsonParser = MyGson.gsonParser()
                val str = jsonObject.get(s).toString()
                val parsed = gsonParser.fromJson<List<BrandsGroupItemInfo>>(str, typeToken.type)
                val items = parsed as List<BrandsGroupItemInfo>?
                if (items != null) {
                    list.add(ShopByBrandsGroupListInfo(s, items))
                }
            }
        }
        // Replaces the whole list with each load.
        groupListData.value = list
    }

    /**
     * Subclassing TypeToken keeps the generic List<BrandsGroupItemInfo> type, which erasure would
     * otherwise lose during Gson parsing.
     */
    private class BrandsGroupListType : TypeToken<List<BrandsGroupItemInfo>>()

    companion object {
        @JvmStatic
        fun createLoadingData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        @JvmStatic
        fun createFeaturedBrandsData(): MutableLiveData<List<FeaturedBrandsInfo>> {
            return MutableLiveData()
        }

        @JvmStatic
        fun createGroupListData(): MutableLiveData<List<ShopByBrandsGroupListInfo>> {
            return MutableLiveData()
        }
    }

    /**
     * Both properties are created lazily on first read, as the activity's observers or loadData
     * may be the first to touch them.
     */
    val loadFailState: MutableLiveData<Boolean> by lazy { createLoadingData() }
    val featuredBrandsData: MutableLiveData<List<FeaturedBrandsInfo>> by lazy { createFeaturedBrandsData() }
}
