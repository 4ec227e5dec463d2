/*
 * Builds and maintains the flat item list for one scene-channel product group: a title row, a tag
 * row, a top-seller row, the paged products, an optional banner and a load-more footer. bind
 * stores the title and group id, creates a PagedDataLoader whose page requests go through the
 * repository's loadGroupDetail, and then resets the list with rebuildItems. Each response
 * refreshes the tag and top-seller rows in place, decides the banner and hands the products to the
 * loader. The loader's paging callback then splices them into items and reports each change
 * through ItemListener. Page requests do nothing while repository is null, so setRepository has to
 * be called before paging starts.
 */
package app.scenegroup

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.home.group2.PagedDataLoader
import app.http.ApiCallbacks
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.model.home.HomeProductGroupBannerInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.SceneChannelPageViewModel
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTagInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTitleInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info.SceneChannelGroupTopSellerInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupDetailInfo
import com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info.SceneChannelPageGroupSimpleInfo
import com.pelnelia.android_v2.modules.main.home.group_list.model.HomeGroupLoadMoreInfo

class GroupListHelper {
    private var repository: SceneChannelPageViewModel? = null
    private var listener: ItemListener? = null
    /**
     * Created once and reused by every rebuildItems call, so tags set earlier stay in the list and
     * setTagList can notify with the object already shown.
     */
    private val tagInfo by lazy { createTagInfo() }
    private val topSellerInfo by lazy { createTopSellerInfo() }
    /**
     * After rebuildItems the order is title, tags, top sellers, footer; products and the banner
     * are inserted after the top-seller row, so the footer stays last.
     */
    val items by lazy { createItemList() }
    /**
     * Points to the footer last added by rebuildItems; onAllLoaded removes it from items, but this
     * field keeps the reference until the next rebuild.
     */
    var loadMoreInfo: HomeGroupLoadMoreInfo? = null
        private set
    private var titleInfo: SceneChannelGroupTitleInfo? = null
    private var loader: PagedDataLoader<StandardProduct>? = null
    var title = ""
        private set
    /**
     * Kept between pages: only a page 1 response without a usable banner clears it, so a later
     * page without a banner leaves the earlier one in place.
     */
    private var bannerInfo: HomeProductGroupBannerInfo? = null
    /**
     * -1 means no group has been bound; requestPage reads this field each time a request is made.
     */
    private var groupId: Int = -1

    /**
     * Creates new title and footer objects but re-adds the same tag and top-seller objects, and
     * sends no listener events itself.
     */
    fun rebuildItems() {
        items.clear()
        items.add(
            SceneChannelGroupTitleInfo(title).also {
                titleInfo = it
            },
        )
        items.add(tagInfo)
        items.add(topSellerInfo)
        // A footer click makes the same loader.loadItems(View.GONE) call as hideLoader, and does
        // nothing before bind has created a loader.
        items.add(
            HomeGroupLoadMoreInfo(false) { v ->
                if (loader != null) {
                    loader!!.loadItems(View.GONE)
                }
            }.also { loadMoreInfo = it },
        )
    }

    fun hideLoader() {
        if (loader != null) {
            loader!!.loadItems(View.GONE)
        }
    }

    fun getListener(): ItemListener? = listener

    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }

    interface ItemListener {
        fun onItemsInserted(start: Any?, items: MutableList<Any>?)
        fun onItemChanged(item: Any?)
        fun onItemRemoved(item: Any?)
    }

    /**
     * Replaces the contents rather than the row object, so the row keeps its position in items and
     * listeners get the same instance already in the list.
     */
    fun setTagList(list: List<SceneChannelPageGroupDetailInfo.CatalogsTagInfo>) {
        tagInfo.tagListInfo.clear()
        tagInfo.tagListInfo.addAll(list)
        if (listener != null) {
            listener?.let { it.onItemChanged(tagInfo) }
        }
    }

    /**
     * Same in-place replacement as setTagList, applied to the top-seller products.
     */
    fun setSpuList(list: List<StandardProduct>) {
        topSellerInfo.spuListInfo.clear()
        topSellerInfo.spuListInfo.addAll(list)
        if (listener != null) {
            listener?.let { it.onItemChanged(topSellerInfo) }
        }
    }

    fun getRepository(): SceneChannelPageViewModel? = repository

    fun setRepository(repository: SceneChannelPageViewModel?) {
        this.repository = repository
    }

    /**
     * An empty title keeps the previous one, and a group id of -1 leaves groupId and any earlier
     * loader unchanged; rebuildItems and hideLoader run in both cases.
     */
    fun bind(context: Context, groupInfo: SceneChannelPageGroupSimpleInfo) {
        val title = groupInfo.groupTitle
        if (!TextUtils.isEmpty(title)) {
            this.title = title
        }
        val groupId = groupInfo.groupId
        if (groupId != -1) {
            this.groupId = groupId
            val loader = PagedDataLoader<StandardProduct>()
            this.loader = loader
            loader.setRequestListener(object : PagedDataLoader.PageRequestListener {
                override fun requestPage(page: Int, pageSize: Int) {
                    // When repository is null no request is made, and the loader gets neither
                    // success nor failure for this page.
                    repository?.loadGroupDetail(
                        context,
                        this@GroupListHelper.groupId,
                        page,
                        pageSize,
                        ApiCallbacks.SuccessListener { result ->
                            if (result == null || result.data == null) {
                                // A missing result or missing data counts as a failed page.
                                this@GroupListHelper.loader?.onLoadFailed()
                                return@SuccessListener
                            }
                            val meta = result.meta
                            // For example currentPage 3 with totalPages 3 gives true; without meta
                            // a page is never treated as the last.
                            val isLastPage =
                                if (meta == null) false else meta.pagination.currentPage >=
                                        meta.pagination.totalPages
                            val data = result.data as SceneChannelPageGroupDetailInfo?
                            if (data == null) return@SuccessListener

                            val list = data.standardProducts
                            val catalogs = data.catalogs
                            val bestSeller = data.bestSeller
                            var banner = data.banner
                            // 目錄標籤
                            if (catalogs != null) {
                                setTagList(catalogs)
                            }
                            // 暢銷類目
                            if (bestSeller != null) {
                                setSpuList(bestSeller)
                            }
                            // 廣告，只顯示第一頁插入到廣告
                            if (banner != null && !TextUtils.isEmpty(banner.getImage())) {
                                // A banner needs a non-empty image, and a null link becomes an
                                // empty string.
                                bannerInfo = HomeProductGroupBannerInfo(
                                    banner.getImage(),
                                    if (banner.getLinkUrl() == null) "" else banner.getLinkUrl(),
                                )
                            } else if (page == 1) {
                                bannerInfo = null
                            }
                            // When the product list is null the loader is told neither success nor
                            // failure.
                            if (list != null) {
                                // Only page 1 with a banner uses the overload with an extra
                                // argument of 1; every other page uses the two-argument call.
                                if (page == 1 && bannerInfo != null) {
                                    if (this@GroupListHelper.loader != null) {
                                        this@GroupListHelper.loader?.onLoadSuccess(
                                            list,
                                            isLastPage,
                                            1,
                                        )
                                    }
                                } else {
                                    if (this@GroupListHelper.loader != null) {
                                        this@GroupListHelper.loader?.onLoadSuccess(list, isLastPage)
                                    }
                                }
                            }
                        }) { throwable ->
                        this@GroupListHelper.loader?.onLoadFailed()
                    }
                }
            })
            if (this.loader != null) {
                this.loader?.setCallback(object : PagedDataLoader.PagingCallback<StandardProduct> {
                    override fun onItemsAppended(
                        product: StandardProduct?,
                        result: List<StandardProduct>,
                    ) {
                        // A non-null product is the anchor, so the new batch goes right after it;
                        // a null product takes the branch below.
                        var anchor: Any? = product

                        val inserts = mutableListOf<Any>()
                        inserts.addAll(result)

                        // 首頁插入廣告和暢銷
                        if (product == null) {
                            anchor = topSellerInfo
                            val bannerInfo = bannerInfo
                            // The banner goes at position 1 of the batch, after the first product;
                            // for example result [p1, p2, p3] gives [p1, banner, p2, p3], placed
                            // right after the top-seller row.
                            if (bannerInfo != null && !inserts.isEmpty()) {
                                inserts.add(1, bannerInfo)
                            }
                        }
                        // If the anchor is not in items, indexOf returns -1 and the batch is
                        // inserted at the very start.
                        val index = items.indexOf(anchor)
                        items.addAll(index + 1, inserts)
                        if (listener != null) {
                            listener?.onItemsInserted(anchor, inserts)
                        }
                    }

                    // Changes the flag on the existing footer and reports that object as changed,
                    // so no new row is created.
                    override fun setLoading(isLoading: Boolean) {
                        val info = loadMoreInfo
                        if (info != null) {
                            info.isLoading = isLoading
                            if (listener != null) {
                                listener?.onItemChanged(info)
                            }
                        }
                    }

                    // Takes the footer out of items once the loader reports that everything has
                    // loaded; a later rebuildItems adds a new one.
                    override fun onAllLoaded() {
                        val removed = loadMoreInfo
                        if (removed != null) {
                            items.remove(removed)
                            if (listener != null) {
                                listener?.onItemRemoved(removed)
                            }
                        }
                    }
                })
            }
        }
        rebuildItems()
        hideLoader()
    }

    companion object {
        private fun createTagInfo(): SceneChannelGroupTagInfo {
            return SceneChannelGroupTagInfo(ArrayList<SceneChannelPageGroupDetailInfo.CatalogsTagInfo>())
        }

        private fun createTopSellerInfo(): SceneChannelGroupTopSellerInfo {
            return SceneChannelGroupTopSellerInfo(ArrayList<StandardProduct>())
        }

        /**
         * Returns an ArrayList so that items supports clear, add, addAll and remove.
         */
        private fun createItemList(): ArrayList<Any> {
            return ArrayList<Any>()
        }
    }
}
