/*
 * Shows the image Uris passed under "images" as a horizontal pager that snaps one page at a time,
 * opening at "current_img_position". The first button removes the page on screen and the second
 * button confirms. A vertical drag on the move layout shifts the content and the footer, and that
 * layout's finish callback closes the screen. Every exit goes through the overridden finish, which
 * hands whatever images remain back to the caller with RESULT_OK.
 */
package com.pelnelia.android_v2.modules.share.album.image_zoom

import adapter.ImageZoomAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.ui.customview.UpDownMoveLayout
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.UpDownMoveListBinding
import event.BusEvent
import kotlin.math.abs

class ImageZoomActivityKT : BaseActivityKT<UpDownMoveListBinding>() {
    private val images: ArrayList<Uri> by lazy { ArrayList() }
    private var currentImagePosition: Int = 0
    private lateinit var mAdapter: ImageZoomAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun getStatusBarColorRes(): Int? {
        return R.color.label_text_normal
    }

    override fun createBinding(): UpDownMoveListBinding {
        return UpDownMoveListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        val intentImages = intent.getParcelableArrayListExtra<Uri>("images")

        // A missing or empty list closes the screen at once, and the overridden finish still
        // returns an empty "images" list.
        if (intentImages == null || intentImages.isEmpty()) {
            finish()
            return
        }

        images.addAll(intentImages)
        currentImagePosition = intent.getIntExtra("current_img_position", 0)
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = 2
        binding.recyclerView.layoutManager = layoutManager
        mAdapter = ImageZoomAdapter(images)
        binding.recyclerView.adapter = mAdapter

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.scrollToPosition(currentImagePosition)

        binding.firstButton.setOnClickListener {
            val size = images.size
            // Removing the last image empties the list and closes the screen, so the caller gets
            // an empty list back.
            if (size == 1) {
                images.clear()
                mAdapter.notifyDataSetChanged()
                finish()
            } else {
                // With the snap helper attached, the first visible item is the page being shown.
                val curVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val curVisibleImg = images[curVisiblePosition]
                images.remove(curVisibleImg)
                mAdapter.notifyDataSetChanged()
            }
        }

        binding.secondButton.setOnClickListener {
            // finish then replaces this empty Intent with one carrying the image list.
            setResult(RESULT_OK, Intent())
            finish()
        }

        binding.moveLayout.listener = object : UpDownMoveLayout.OnUpDownMoveListener {
            override fun onFinish() {
                finish()
            }

            override fun onUpDownMove(offsetY: Int) {
                binding.moveLayout.scrollTo(0, -offsetY)
                // The footer uses the absolute offset, so drags of 120 and -120 both scroll it to
                // -120 and push it down, while the move layout follows the direction of the drag.
                binding.footerPanel.scrollTo(0, -abs(offsetY))
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {

    }

    override fun eventArriving(event: BusEvent) {

    }

    override fun finish() {
        val result = Intent()
        result.putParcelableArrayListExtra("images", images)
        setResult(RESULT_OK, result)
        super.finish()
    }
}
