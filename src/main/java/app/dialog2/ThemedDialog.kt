/*
 * Shows a dialog with a radio choice between two options, where the title text and badge image
 * follow the checked option. Three clickable views close the dialog, open account settings, or
 * confirm. The layout binding is created once at construction and reused in onCreate. Every click
 * handler dismisses the dialog first, and confirmation also posts a bus event before navigating
 * home.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.ui.binding.RadioChoiceBinding
import event.BusEvent
import event.AppEventBus
import com.pelnelia.android_v2.R
import app.navigation.IntentNavigator

/**
 * The lint check is suppressed because the binding below is inflated with a null parent.
 */
@SuppressLint("InflateParams")
class ThemedDialog(context: Context, themeId: Int) : AlertDialog(context, themeId) {

    private val binding = RadioChoiceBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.logoImage.setOnClickListener { view -> onCloseClick(view) }
        binding.searchBarBinding.text1.setOnClickListener { view -> onSettingsClick(view) }
        binding.searchBarBinding.text2.setOnClickListener { view -> onConfirmClick(view) }
        // The listener is attached before the check call below, so preselecting the gift option
        // runs onChoiceChanged and fills the title and badge on first show.
        binding.choiceGroup.setOnCheckedChangeListener { group, id -> onChoiceChanged(group, id) }

        binding.choiceGroup.check(R.id.rb_for_gift_reward)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSettingsClick(view: View) {
        dismiss()
        IntentNavigator(context).openAccountSettings()
    }

    private fun onConfirmClick(view: View) {
        dismiss()

        val event = BusEvent(100)
        AppEventBus.getInstance().post(event)

        val helper = IntentNavigator(context)
        helper.openMainHome()
    }

    private fun onChoiceChanged(group: RadioGroup, id: Int) {
        // Any other checked id, including -1 when the group is cleared, shows the leave text and
        // the first box image.
        if (id == R.id.rb_for_gift_reward) {
            binding.titleText.text = Html.fromHtml(
                context.getString(R.string.redemp_points_available_shop),
                Html.FROM_HTML_MODE_LEGACY
            )

            binding.badgeImage.setImageResource(R.drawable.ic_second_box)
        } else {
            binding.titleText.text = Html.fromHtml(
                context.getString(R.string.redemp_points_available_leave),
                Html.FROM_HTML_MODE_LEGACY
            )

            binding.badgeImage.setImageResource(R.drawable.ic_first_box)
        }
    }

}
