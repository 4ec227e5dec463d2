/*
 * Shows a horizontal, one-page-at-a-time gallery of the media list passed in the "data" extra,
 * with a radio group switching between its photos and its videos. initView reads the list and the
 * starting index, then initData splits the list, wires up the pager and its page indicator, and
 * picks the starting item's tab and page. On closing, the item on the indicator's current page is
 * looked up in the full list and that position is returned as the "index" result. Dragging the
 * up/down layout shifts the header and the lower area, and closes the screen once the drag
 * finishes.
 */
package com.pelnelia.android_v2.modules.product.detail.scan_photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.VideoInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.UpDownMoveLayout
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.PointRadioBinding
import event.BusEvent
import app.gallery.MediaAdapter
import com.pelnelia.android_v2.model.MediaItem
import app.navigation.IntentNavigator
import kotlin.math.abs

class ScanPhotoActivity : BaseActivityKT<PointRadioBinding>() {
    /**
     * Keeps the caller's original order, and the returned index refers to positions in this list,
     * not in photos or videos.
     */
    private val allItems: ArrayList<MediaItem> by lazy { arrayListOf() }
    private val photos: ArrayList<MediaItem> by lazy { arrayListOf() }
    private val videos: ArrayList<MediaItem> by lazy { arrayListOf() }
    private lateinit var adapter: MediaAdapter
    /**
     * Position in allItems, not in photos or videos; it stays 0 when there is no "index" extra.
     */
    private var selectedIndex = 0;

    override fun createBinding() = PointRadioBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.alpha_in, R.anim.no_anim)
        BarUtils.setStatusBarLightMode(this, false)

        // A missing extra, or one that is not an ArrayList, closes the screen and returns early.
        val list = intent.getSerializableExtra("data") as? ArrayList<MediaItem>
        if (list == null) {
            finish()
            return
        }
        allItems.addAll(list)

        if (intent.hasExtra("index")) {
            selectedIndex = intent.getIntExtra("index", 0)
        }
    }

    override fun initData() {
        // Any item that is not a VideoInfo counts as a photo, so each item lands in exactly one
        // list and keeps its relative order there.
        allItems.forEach {
            when (it) {
                is VideoInfo -> videos.add(it)
                else -> photos.add(it)
            }
        }

        binding.view_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.view_list.setItemViewCacheSize(1)
        adapter = MediaAdapter()
        // Photos are loaded first; checking the video tab below swaps them out.
        adapter.setItems(photos)
        // The snap helper makes each fling settle on a single full item, so the first visible
        // position is the page being shown.
        PagerSnapHelper().attachToRecyclerView(binding.view_list)
        binding.view_list.adapter = adapter

        binding.image.setOnClickListener {
            finish()
        }

        binding.view_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                    layoutManager.findFirstVisibleItemPosition().let {
                        if (it != binding.pointView.currentPoint) {
                            binding.pointView.setCurrentPoint(it)
                        }
                    }
                }
            }
        })

        // The tabs only matter when both kinds exist; with one kind empty the group is hidden, but
        // the matching tab is still checked in code below.
        if (photos.isEmpty() || videos.isEmpty()) {
            binding.radioGroup.visibility = View.GONE
        } else {
            binding.radioGroup.visibility = View.VISIBLE
        }
        // Each tab switch replaces the adapter's list, sets the indicator count to that list's
        // size and jumps back to the first page.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_img -> {
                    adapter.setItems(photos)
                    adapter.notifyDataSetChanged()
                    binding.pointView.setPointNumber(photos.size)
                }
                R.id.rb_video -> {
                    adapter.setItems(videos)
                    adapter.notifyDataSetChanged()
                    binding.pointView.setPointNumber(videos.size)
                }
            }
            binding.view_list.scrollToPosition(0)
        }

        // selectedIndex must be a valid position in allItems. Example: with allItems [P0, V1, P2]
        // and index 2, the photo tab is checked and the pager scrolls to photos.indexOf(P2) = 1.
        val item = allItems[selectedIndex]
        val index: Int
        if (item is VideoInfo) {
            // If this changes the checked tab, the listener above loads the videos and scrolls to
            // 0 before the scroll to the item's own position below.
            binding.radioGroup.check(R.id.rb_video)
            index = videos.indexOf(item)
            // A video as the starting item also opens the separate preview screen with its id
            // right away.
            IntentNavigator(this).openVideoPreview(item.getId())
        } else {
            binding.radioGroup.check(R.id.rb_img)
            index = photos.indexOf(item)
        }

        if (index != -1) {
            binding.view_list.scrollToPosition(index)
        }

        binding.upDownLayout.listener = object : UpDownMoveLayout.OnUpDownMoveListener {
            override fun onUpDownMove(y: Int) {
                // The layout follows the finger while the header is always pushed up and the lower
                // area down by the drag distance; with y = -40 the calls are scrollTo(0, 40),
                // scrollTo(0, 40) and scrollTo(0, -40).
                binding.upDownLayout.scrollTo(0, -y)
                binding.header1.scrollTo(0, abs(y))
                binding.relativeLayout1.scrollTo(0, -abs(y))
            }

            override fun onFinish() {
                finish()
            }
        }
    }

    override fun eventArriving(event: BusEvent) {

    }

    /**
     * The result is set before super.finish() so the caller receives it; if initData never created
     * the adapter, as after an early finish, no result is set.
     */
    override fun finish() {
        if (this::adapter.isInitialized) {
            // Report the shown item's position within the full list back to the caller
            val currentItem = adapter.itemList[binding.pointView.currentPoint]
            val intent = Intent().apply {
                putExtra("index", allItems.indexOf(currentItem))
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.alpha_out)
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.view_background
    }

    /**
     * Last root size seen, so the margin is recomputed only when the window size has changed since
     * the last focus gain.
     */
    private var lastHeight: Int = 0
    private var lastWidth: Int = 0

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updateLayoutMargins()
        }
    }

    private fun updateLayoutMargins() {
        val rootView = findViewById<View>(android.R.id.content)
        val currentHeight = rootView.height
        val currentWidth = rootView.width

        if (currentHeight == lastHeight && currentWidth == lastWidth) {
            return
        }
        lastHeight = currentHeight
        lastWidth = currentWidth

        val layoutParams = binding.pointView.layoutParams as RelativeLayout.LayoutParams
        // Puts the indicator 10dp above the bottom edge of a centred square as wide as the screen;
        // with height 1920, width 1080, 10dp = 30px and an indicator height of 20, the margin is
        // 420 - 30 - 20 = 370.
        val marginBottom = (lastHeight - lastWidth) / 2 - Tools.dp2px(this, 10f) - binding.pointView.height
        layoutParams.setMargins(0, 0, 0, marginBottom)
        binding.pointView.layoutParams = layoutParams
    }
}
