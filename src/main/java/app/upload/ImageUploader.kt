package app.upload

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.ToastUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import com.zenravik.librlrecyclerview.recycler_view.base.ContentViewHolder
import java.io.File

/**
 * The photos a customer adds to a review: the add button asks camera or album (the screen's callbacks
 * check the permission, then call takePhoto() or pickImages(), which open PictureSelector); the picked
 * photos show as thumbnails in the screen's list. As in ImageUploadView, the album's choice replaces the
 * photos, the camera's adds one, and at most five are kept.
 */
class ImageUploader(
    private val activity: Activity,
    private val listView: RecyclerView,
    addButton: View,
    private val onCamera: () -> Unit,
    private val onAlbum: () -> Unit,
) {
    /**
     * Insertion order is kept and read by images and the list. Only onResult adds entries, and it
     * takes only what fits, so this never holds more than MAX_IMAGES.
     */
    private val picked = ArrayList<LocalMedia>()

    /** The picked photos' files, in the order they were added. */
    val images: List<Uri> get() = picked.map { Uri.fromFile(File(it.realPath ?: it.path)) }

    init {
        listView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        listView.adapter = object : RecyclerView.Adapter<ContentViewHolder>() {
            override fun getItemCount() = picked.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
                // Square thumbnails 64dp wide, cropped to fill.
                val size = Tools.dp2px(activity, 64f)
                return ContentViewHolder.FACTORY.fromView(ImageView(activity).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                })
            }

            override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
                val image = holder.contentView as ImageView
                // images is rebuilt from picked, preferring realPath over path, so the thumbnail
                // shows the same file the form uploads.
                ImageLoader2.getInstance().with(image).load(images[position].toString(), image)
            }
        }
        addButton.setOnClickListener {
            // At the limit the camera/album menu is not offered; a toast reports MAX_IMAGES
            // through photo_max_num_limit instead.
            if (picked.size >= MAX_IMAGES) {
                ToastUtils.showShortToast(String.format(activity.getString(R.string.photo_max_num_limit), MAX_IMAGES))
            } else {
                AlertDialogUtil.displayMenuCancelBtnDialog(activity, activity.resources.getStringArray(R.array.array_dialog),
                    { dialog, _, _, position, _ ->
                        dialog.dismiss()
                        // Item 0 of array_dialog is the camera; any other item opens the album.
                        if (position == 0) onCamera() else onAlbum()
                    }, null, null)
            }
        }
    }

    fun pickImages() {
        // selectionData(picked) preselects the current photos, so the album returns the whole new
        // set and resultListener(true) replaces them.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(PickerImageEngine).maxSelectNum(MAX_IMAGES)
            .selectionData(picked).forResult(resultListener(true))
    }

    fun takePhoto() {
        // A camera shot is added to the current photos rather than replacing them.
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).imageEngine(PickerImageEngine).forResult(resultListener(false))
    }

    /** Forgets the picked photos (the return form clears them once it submits). */
    fun clear() {
        picked.clear()
        listView.adapter?.notifyDataSetChanged()
    }

    private fun resultListener(replace: Boolean) = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>?) {
            // The album's set replaces the old one, so clear first and take() counts from zero.
            // For a camera shot only what fits is kept: with 4 picked, a result of 2 keeps 1.
            if (replace) picked.clear()
            result?.let { picked.addAll(it.take(MAX_IMAGES - picked.size)) }
            listView.adapter?.notifyDataSetChanged()
        }

        // Cancelling leaves the current photos untouched.
        override fun onCancel() {}
    }

    companion object {
        private const val MAX_IMAGES = 5
    }
}

/** PictureSelector draws the album's and the preview's images through the app's image loader. */
private object PickerImageEngine : ImageEngine {
    /**
     * Every loading variant goes through this one call.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader2.getInstance().with(imageView).load(url, imageView)
    }

    /**
     * The long-image view and the completion callback are not used; the plain ImageView gets the
     * image.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        loadImage(context, url, imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }
}
