/*
 * Shows the daily bonus screen: it asks DailyBonusViewModel for bonus info and binds it to the
 * total, the calendar, up to five reward rows, the notice and a reward-change dialog shown at most
 * once per day. A check-in can start from the bonus layout or from the calendar. Both go through
 * the view model, and its result opens CheckInDialog. The fail layout doubles as the first loading
 * indicator and as the error view. Bus events with code 61 reload everything.
 */
package com.pelnelia.android_v2.modules.day_bonus

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import app.ui.binding.DailyBonusBinding
import app.ui.binding.ListItemBinding2

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusBonusesInfo
import com.pelnelia.android_v2.modules.day_bonus.model.DailyBonusInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys

import event.BusEvent
import app.image.ImageLoader2
import session.SessionData
import config.ApiConfig
import app.reward.RewardChangeDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyBonusActivity : BaseActivityKT<DailyBonusBinding>() {

    /**
     * Gives today's date as a fixed-pattern string, stored as the key that limits the reward
     * change dialog to once per day.
     */
    private val dateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.CANADA) }

    private val viewModel by viewModels<DailyBonusViewModel>()

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBackButton()

        binding.statusIconView.setOnClickListener { finish() }
        // Both this and the calendar listener call the same viewModel.checkIn(), and the result
        // comes back through checkInLiveData.
        binding.bonusLayout.setOnClickListener { viewModel.checkIn() }

        binding.failLayout.setOnErrorButtonClickListener { initData() }
        // Starting with the fail layout visible makes the first setLoadingVisible calls use its
        // loading view instead of the base loader.
        binding.failLayout.visibility = View.VISIBLE

        binding.calendarView.setOnCheckInListener { viewModel.checkIn() }

        observeViewModel()
    }

    /**
     * While the fail layout is visible it serves as the loader. True shows its loading view and
     * false hides the whole layout, so after one load cycle later calls go to the base
     * implementation.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        if (binding.failLayout.visibility == View.VISIBLE) {
            if (isVisible) {
                binding.failLayout.showLoadingView()
            } else {
                binding.failLayout.visibility = View.GONE
            }
        } else {
            super.setLoadingVisible(isVisible)
        }
    }

    override fun createBinding(): DailyBonusBinding {
        return DailyBonusBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.dark_gray
    }

    override fun eventArriving(event: BusEvent) {
        if (event.code == 61) {
            initData()
        }
    }

    override fun initData() {
        viewModel.loadBonus()
    }

    private fun updateCheckInButton(isChecked: Boolean) {
        binding.bonusLayout.isEnabled = !isChecked

        // Reads the text that bindDailyBonusInfo sets just before calling this method. With
        // checkInSpoints 0 that text is empty, so the hint stays hidden even when today is
        // unchecked.
        val hintTextVisible =
            !TextUtils.isEmpty(binding.todayText.text.toString()) && !isChecked
        binding.todayText.visibility = if (hintTextVisible) View.VISIBLE else View.GONE
        binding.titleView.text =
            getString(if (isChecked) R.string.daily_bonus_cant_check_in_title else R.string.daily_bonus_check_in_title)
    }

    private fun observeViewModel() {
        observeViewModel(viewModel)

        viewModel.bonusLiveData.observe(this) { data ->
            if (data == null) return@observe
            bindDailyBonusInfo(data)
        }
        viewModel.loadFailedLiveData.observe(this) { isError ->
            if (isError == null) return@observe
            if (isError) {
                binding.failLayout.visibility = View.VISIBLE
                binding.failLayout.showLoadFailView()
                binding.scrollView.visibility = View.GONE
            } else {
                binding.failLayout.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }
        }
        viewModel.checkInLiveData.observe(this) { model ->
            if (model == null) return@observe
            val dialog = CheckInDialog(this)
            dialog.setAnchorView(binding.bonusText)
            dialog.show()
            dialog.bindData(model, viewModel.getInitialSPoint())
            // Clearing the value stops LiveData from sending the same result to a re-registered
            // observer and reopening the dialog; the null check above skips the cleared value.
            viewModel.checkInLiveData.value = null
        }
    }

    /**
     * Runs inside model.run, so bare names such as calendar and notice are model fields and this
     * is the model. That is why bindCalendar gets this while dialogs name the activity explicitly.
     */
    private fun bindDailyBonusInfo(model: DailyBonusInfo) = model.run {
        binding.todayText.text = if (checkInSpoints != 0) {
            // For example, checkInSpoints 10 fills the reward string's format argument with 10.
            String.format(getString(R.string.daily_bonus_check_in_reward), checkInSpoints)
        } else {
            ""
        }
        binding.bonusText.text = "$totalSPoint"
        if (!TextUtils.isEmpty(banner)) {
            ImageLoader2.getSecondaryPreset().with(this@DailyBonusActivity).load(banner, binding.bonusIconView)
        }

        // Falls back to the first day when today is not in the calendar
        val todayIndex = (calendar.indices).find { calendar[it].day == today } ?: 0
        updateCheckInButton(calendar[todayIndex].checked)
        binding.calendarView.bindCalendar(this, todayIndex)

        if (!TextUtils.isEmpty(notice)) {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = notice
        } else {
            binding.statusText.visibility = View.GONE
        }

        // Five fixed rows show the first five bonuses. With three bonuses, rows one to three are
        // bound and shown and rows four and five are hidden; any bonus past the fifth is not
        // displayed.
        if (bonuses.size > 0) {
            bindRewardItem(bonuses[0], binding.day1)
            binding.day1.root.visibility = View.VISIBLE
        } else {
            binding.day1.root.visibility = View.GONE
        }
        if (bonuses.size > 1) {
            bindRewardItem(bonuses[1], binding.day2)
            binding.day2.root.visibility = View.VISIBLE
        } else {
            binding.day2.root.visibility = View.GONE
        }
        if (bonuses.size > 2) {
            bindRewardItem(bonuses[2], binding.day3)
            binding.day3.root.visibility = View.VISIBLE
        } else {
            binding.day3.root.visibility = View.GONE
        }
        if (bonuses.size > 3) {
            bindRewardItem(bonuses[3], binding.day4)
            binding.day4.root.visibility = View.VISIBLE
        } else {
            binding.day4.root.visibility = View.GONE
        }
        if (bonuses.size > 4) {
            bindRewardItem(bonuses[4], binding.day5)
            binding.day5.root.visibility = View.VISIBLE
        } else {
            binding.day5.root.visibility = View.GONE
        }

        // The reward change notice is shown at most once per day
        if (!TextUtils.isEmpty(rewardChangeText)) {
            val today = Date()
            val lastShowDate = NewPreferenceUtils.getPreData(
                PreferenceKeys.KEY_LAST_SHOW_DAILY_BONUS_REWARD_CHANGE_DIALOG_DATE,
                ""
            )
            // The stored value is the formatted date from the last time the dialog appeared, so a
            // different or empty value means it has not been shown today.
            if (dateFormat.format(today) != lastShowDate || TextUtils.isEmpty(lastShowDate)) {
                RewardChangeDialog(this@DailyBonusActivity, rewardChangeText, 0).show()
                // Saving right after showing makes later rebinds on the same day, such as reloads
                // from the bus event, skip the dialog.
                NewPreferenceUtils.setPreData(
                    PreferenceKeys.KEY_LAST_SHOW_DAILY_BONUS_REWARD_CHANGE_DIALOG_DATE,
                    dateFormat.format(today)
                )
            }
        }
    }

    /**
     * Rewarded items get gray text and rewardedImage, and the others get white text and image.
     * Each bind sets both the colors and the picture, so reused rows show no leftover state.
     */
    private fun bindRewardItem(model: DailyBonusBonusesInfo, itemBinding: ListItemBinding2) {
        itemBinding.subtitleText.text = model.name
        itemBinding.titleText.text = model.description

        if (model.rewarded) {
            itemBinding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            itemBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            ImageLoader2.getInstance().with(this).load(model.rewardedImage, itemBinding.imageView)
        } else {
            itemBinding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.text_white))
            itemBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.text_white))
            ImageLoader2.getInstance().with(this).load(model.image, itemBinding.imageView)
        }
    }

    private fun initBackButton() {
        // The check button is shown and wired only in debug mode; otherwise its listener is also
        // cleared.
        if (ApiConfig.isDebugMode()) {
            binding.statusImageView.visibility = View.VISIBLE
            binding.statusImageView.setOnClickListener {
                SessionData.start(this)
                finish()
            }
        } else {
            binding.statusImageView.visibility = View.GONE
            binding.statusImageView.setOnClickListener(null)
        }
    }
}
