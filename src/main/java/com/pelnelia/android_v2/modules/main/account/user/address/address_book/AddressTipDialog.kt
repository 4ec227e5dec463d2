/*
 * Shows a full-width dialog pinned to the bottom of the window, with a slide animation and no
 * window background or padding. Its underlined label opens a help page in a web view, and its icon
 * closes the dialog.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ImageTextLinearBinding
import app.navigation.IntentNavigator

class AddressTipDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ImageTextLinearBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window

        // The window can be null, so the layout changes only apply when it exists.
        window?.apply {
            val attributes = getAttributes()
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Clearing the background and the decor padding lets the inflated layout's own
            // background reach the screen edges.
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.BottomSheetDialogAnimation)

        }

        binding.label.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Setting the same text again makes the TextView lay out and draw once more with the
        // changed paint flags.
        binding.label.text = binding.label.text

        val onHelpClick = { _: View ->
            run {
                // The page address comes from the tip_text string resource.
                IntentNavigator(context)
                    .openWebView(Tools.getString(R.string.tip_text), false)
            }
        }

        binding.label.setOnClickListener(onHelpClick)

        val onCloseClick = { _: View ->
            dismiss()
        }

        binding.icon.setOnClickListener(onCloseClick)
    }
}
