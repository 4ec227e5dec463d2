/*
 * Shows the given reward-change text in a bottom sheet that cannot be cancelled. It closes only
 * through the close image or the confirm button, and both simply dismiss it.
 */
package app.reward

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.ui.binding.LinearItemBinding
import com.pelnelia.android_v2.R

class RewardChangeDialog(context: Context, val rewardChangeText: String,  theme: Int)
    : AlertDialog(context, theme) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = LinearItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        //设置窗口属性
        window?.apply {
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0,0, 0)
            setWindowAnimations(R.style.ActionSheetAnim)
        }

        with(binding){
            firstText.text = rewardChangeText
            firstImage.setOnClickListener {
                onCloseClicked(it)
            }
            button.setOnClickListener {
                onConfirmClicked(it)
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

}
