/*
 * Shows review image thumbnails as adapter rows, plus an optional trailing "more" row that
 * displays a progress indicator instead of an image. It tracks one selected row. setData rebuilds
 * the rows and appends the footer unless it is hidden. The selection methods choose from the
 * current rows, so they are meant to run after setData. A tap stores the selection and notifies
 * the listener, and binding highlights the selected row.
 */
package review.images

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ImageLoadingBinding
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.detail.review.images.AllReviewImagesItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import app.image.ImageLoader2
import app.recycler.module.AdapterItem
import app.recycler.module.BaseAdapterItem

class ReviewImagesDelegate(itemType: Int) :
    BaseAdapterItem<List<AllReviewImagesItemInfo>>(itemType) {

    companion object {
        // The "more" footer item uses the item type shifted by this offset
        private const val MORE_ITEM_TYPE_OFFSET = 10000
    }

    /**
     * Computes 12dp in pixels once, on first use, and applies it as the right offset of every row.
     */
    val itemSpacing by lazy {
        Tools.dp2px(MyApp.getAppContext(), 12f)
    }

    /**
     * There is one shared footer instance, so the equality checks in binding, selectDefault and
     * setFooterHidden identify it. For example, item type 3 gives a footer type of 10003.
     */
    val moreItem by lazy {
        createMoreItem(itemType)
    }

    private fun createMoreItem(itemType: Int) : AdapterItem{
        return AdapterItem(null, itemType + MORE_ITEM_TYPE_OFFSET)
    }

    private var selectedItem: AdapterItem? = null

    private var onSelectListener: ((AdapterItem) -> Unit)? = null

    fun setOnSelectListener(listener: (AdapterItem) -> Unit) {
        onSelectListener = listener
    }

    /**
     * Example with rows [a, b, more]: a null candidate gives a. A candidate c that is not in the
     * list gives a, or keeps the previous selection when fallbackToFirst is false. The footer
     * itself can be selected.
     */
    fun resolveSelection(
        candidate: AdapterItem?,
        fallbackToFirst: Boolean = true
    ): AdapterItem? {
        selectedItem = if (
            items.isEmpty()
        ) {
            null
        } else if (candidate == null) {
            items[0]
        } else if (items.contains(candidate)) {
            candidate
        } else {
            if (fallbackToFirst) {
                items[0]
            } else {
                selectedItem
            }
        }
        return selectedItem
    }

    private fun onItemClick(info: AdapterItem) {
        selectedItem = info
        onSelectListener?.invoke(info)
    }

    /**
     * Returns -1 when nothing is selected or the selection is no longer among the rows.
     */
    fun getSelectedIndex(): Int {
        val selel = selectedItem
        return if (selel == null) {
            -1
        } else {
            items.indexOf(selel)
        }
    }

    fun getSelectedItem() = selectedItem

    /**
     * Picks the last image and skips the footer. [a, b, more] gives b, and [a, b] gives b. With
     * fewer than two rows the result is null, so a lone image is not selected.
     */
    fun selectDefault() {
        selectedItem = if (items.size < 2) {
            null
        } else {
            val last = items.last()
            if (last != moreItem) {
                items.last()
            } else {
                items[items.size - 2]
            }
        }
    }

    /**
     * The loop does not stop at a match, so the last row with that attachment id wins. A null or
     * unmatched id falls back to the first row.
     */
    fun selectByAttachmentId(attachmentId: String?): AdapterItem? {
        selectedItem = if (items.isEmpty()) {
            null
        } else {
            var find: AdapterItem? = null
            attachmentId?.also { id ->
                for (i in 0 until items.size) {
                    val item = items[i]
                    (item.data as? AllReviewImagesItemInfo)?.also { ii ->
                        if (id == ii.attachmentId) {
                            find = items[i]
                        }
                    }
                }
            }
            find ?: items[0]
        }
        return selectedItem
    }

    /**
     * Clamps out-of-range indexes: with three rows, 5 selects the last row and -1 selects the
     * first.
     */
    fun selectIndex(index: Int): AdapterItem? {
        selectedItem = if (items.isEmpty()) {
            null
        } else {
            if (index in 0 until items.size) {
                items[index]
            } else if (index >= items.size) {
                items[items.size - 1]
            } else {
                items[0]
            }
        }
        return selectedItem
    }

    /**
     * The footer's view type differs from the image type, so it has to be claimed here too.
     */
    override fun handlesType(viewType: Int): Boolean {
        return viewType == moreItem.viewType || super.handlesType(viewType)
    }

    override fun bindViewHolder(
        h: ContentViewHolder,
        info: AdapterItem
    ) {
        val binding = ImageLoadingBinding.bind(h.contentView)
        // The cast gives null for the footer, whose data is null.
        val imgInfo: AllReviewImagesItemInfo? = info.data as? AllReviewImagesItemInfo
        if (info == moreItem) {
            binding.progress.visibility = View.VISIBLE
            binding.image.visibility = View.INVISIBLE
        } else {
            binding.progress.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            ImageLoader2.getInstance()
                .with(h.contentView)
                .load(
                    imgInfo?.image?.thumb
                        ?: "", binding.image
                )
        }

        // The highlight reflects selectedItem only at bind time. Changing the selection does not
        // redraw rows that are already bound.
        if (selectedItem == info) {
            binding.root.setBackgroundResource(R.drawable.image_selecting)
        } else {
            binding.root.setBackgroundResource(0)
        }

        // Each bind replaces the click listener so it captures this row's item.
        binding.root.setOnClickListener {
            onItemClick(info)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder.FACTORY.create(
            parent.context,
            parent,
            R.layout.image_loading
        )
    }

    override fun getItemOffsets(view: View, position: Int, outRect: Rect) {
        outRect.right = itemSpacing
    }

    private var footerHidden = false

    /**
     * The footer is appended only when it is not hidden and at least one image exists. The
     * selection is not reset, so it may point at a row that is no longer present.
     */
    fun setData(info: List<AllReviewImagesItemInfo>) {
        items.clear()
        info
            .forEach {
                items.add(AdapterItem(it, viewType))
            }
        if (!footerHidden && items.isNotEmpty()) items.add(moreItem)
    }

    /**
     * Hiding removes the footer immediately. Showing it again appends it at the end if it is
     * absent.
     */
    fun setFooterHidden(hidden: Boolean) {
        footerHidden = hidden
        if (hidden) {
            items.remove(moreItem)
        } else {
            if (!items.contains(moreItem)) {
                items.add(items.size, moreItem)
            }
        }
    }
}
