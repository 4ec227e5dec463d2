/*
 * Bottom-anchored, full-width card dialog whose icon and action button both just dismiss it. Its
 * window setup matches the email input dialog, including clearing FLAG_ALT_FOCUSABLE_IM so the
 * soft keyboard is not blocked.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.ui.binding.ContentCardBinding
import com.pelnelia.android_v2.R

class SimpleDialog(context: Context, theme: Int) : AlertDialog(context, theme) {
    /**
     * Inflated at construction without a parent, then attached as the content view in onCreate.
     */
    private val binding: ContentCardBinding = ContentCardBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.share_popup_animation)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.icon.setOnClickListener { this.dismiss() }
        binding.actionButton.setOnClickListener { this.dismiss() }
    }
}
