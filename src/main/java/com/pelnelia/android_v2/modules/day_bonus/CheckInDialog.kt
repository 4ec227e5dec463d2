/*
 * Full-screen, non-cancelable dialog showing the result of a daily check-in: a rolling total, an
 * optional caption, and either a reward panel listing bonus rows or a plain checked-in panel. The
 * layout is inflated in onCreate, so bindData works only once show has run. Closing goes through
 * dismiss, which shrinks and fades row3 while moving it onto the view given to setAnchorView. Only
 * after that animation ends does it call the real dismissal through dismissWithoutAnimation.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AlertDialog

import app.ui.binding.IconTextBinding2
import app.ui.binding.RollingTextBinding

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusCheckInInfo

import app.image.ImageLoader2

class CheckInDialog(context: Context) : AlertDialog(context) {

    /**
     * Set in initView from onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: RollingTextBinding
    private var anchorView: View? = null

    private fun initView() {
        val view = View.inflate(context, R.layout.rolling_text, null)
        setContentView(view)
        binding = RollingTextBinding.bind(view)

        binding.actionButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The dialog stays open until the animation ends. With no anchor set, no animation starts and
     * the dialog remains shown, so dismissWithoutAnimation is the direct route.
     */
    override fun dismiss() {
        val animation = createDismissAnimation() ?: return
        binding.row3.startAnimation(animation)
    }

    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Screen coordinates of both views are compared so the translation ends with row3's center on
     * the anchor's center. Example: an anchor at (40,100) sized 80x40 has center (80,120), and
     * row3 at (200,600) sized 200x60 has center (300,630), so the move is (-220,-510).
     */
    fun createDismissAnimation(): Animation? {
        val anchor = anchorView ?: return null

        val anchorXY = IntArray(2)
        anchor.getLocationOnScreen(anchorXY)

        val labelXY = IntArray(2)
        binding.row3.getLocationOnScreen(labelXY)

        val anchorCenterX = anchorXY[0] + anchor.width / 2f
        val anchorCenterY = anchorXY[1] + anchor.height / 2f

        val labelCenterX = labelXY[0] + binding.row3.width / 2f
        val labelCenterY = labelXY[1] + binding.row3.height / 2f

        val animationSet = AnimationSet(true)

        val alphaAnimation = AlphaAnimation(1f, 0f)

        // Pivots at 0.5 of the view's own size so row3 shrinks toward its middle rather than its
        // top-left corner.
        val scaleAnimation = android.view.animation.ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f)

        val positionAnimation = TranslateAnimation(
            0f, anchorCenterX - labelCenterX,
            0f, anchorCenterY - labelCenterY)

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(positionAnimation)

        // Keeps row3 in its end state, shrunk and transparent, until the window goes away, so it
        // does not snap back before dismissal.
        animationSet.fillAfter = true
        animationSet.duration = 300
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Posted so the window is torn down after the animation callback returns rather
                // than inside it.
                binding.row3.post {
                    dismissWithoutAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        return animationSet
    }

    /**
     * startValue lets the total count up from an earlier figure to data.totalSPoint.
     */
    fun bindData(data: DailyBonusCheckInInfo, startValue: Long) {
        binding.rollingText.startRollAnim(startValue, data.totalSPoint.toLong(), 1000, 50)

        if (!TextUtils.isEmpty(data.next_bonus_text)) {
            binding.caption.text = data.next_bonus_text
            binding.caption.visibility = View.VISIBLE
        } else {
            binding.caption.visibility = View.GONE
        }

        if (data.rewarded) {
            // if reward, show reward panel
            binding.panelRight.visibility = View.GONE
            binding.panelLeft.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(data.image)) {
                ImageLoader2.getInstance()
                    .with(binding.image)
                    .load(data.image, binding.image)
            }
            // Cleared first so binding again replaces the rows instead of appending to them.
            binding.row4.removeAllViews()
            data.bonusTexts.forEachIndexed { index, reward ->
                if (!TextUtils.isEmpty(data.spointText)) {
                    val rowView = View.inflate(context, R.layout.icon_text, null)
                    val rowBinding = IconTextBinding2.bind(rowView)
                    // The first bonus row hides its label; later rows show it.
                    rowBinding.labelText.visibility = if (index == 0) { View.GONE } else { View.VISIBLE }
                    rowBinding.valueText.text = reward
                    binding.row4.addView(rowView)
                }
            }
            // The points row always comes after the bonus rows and uses the plus_points icon.
            if (!TextUtils.isEmpty(data.spointText)) {
                val rowView = View.inflate(context, R.layout.icon_text, null)
                val rowBinding = IconTextBinding2.bind(rowView)
                rowBinding.labelText.visibility = View.VISIBLE
                rowBinding.icon.setImageResource(R.drawable.plus_points)
                rowBinding.valueText.text = data.spointText
                binding.row4.addView(rowView)
            }
        } else {
            // else show checkedIn panel
            binding.panelRight.visibility = View.VISIBLE
            binding.panelLeft.visibility = View.GONE
        }
    }

    override fun show() {
        super.show()
        // Set after super.show, so back presses and outside taps do not close the dialog; the
        // action button routes to dismiss instead.
        setCancelable(false)

        val window = window
        if (window != null) {
            val lp = window.getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(lp)
            // With no background drawable and a match-parent window, the inflated layout fills the
            // screen.
            window.setBackgroundDrawable(null)
            window.setGravity(Gravity.CENTER)
        }
    }

    fun setAnchorView(view: View?) {
        anchorView = view
    }
}
