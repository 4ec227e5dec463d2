package com.pelnelia.android_v2.modules.product.search.module.finder

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader2
import app.navigation.IntentNavigator
import app.ui.binding.OrderItemDetailBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.product.search.module.finder.info.FinderPrinterInfo
import com.pelnelia.android_v2.modules.share.util.Tools

/**
 * Displays ink and toner finder interface with brand and model selection controls.
 *
 * This view manages the display of selected printer information and provides
 * buttons to navigate to brand/model selection screens or clear the selection.
 */
class InkTonerFinderView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first access in init, where they set the container padding: 10dp on both sides,
     * 15dp at the top and 18dp at the bottom.
     */
    private val paddingHorValue: Int by lazy {
        Tools.dp2px(context, 10f)
    }

    private val paddingTopValue: Int by lazy {
        Tools.dp2px(context, 15f)
    }

    private val paddingBottomValue: Int by lazy {
        Tools.dp2px(context, 18f)
    }

    var finderClickListener: OnFinderClickListener? = null
    var selectResult: FinderSelectResult? = null
        set(newFinder) {
            // The view never assigns this itself. A finder result only reaches the listener, and
            // the owner decides whether to store it here.
            field = newFinder
            binding.textView2.text = newFinder?.selectBrand?.name.orEmpty()
            binding.textView4.text = newFinder?.selectModel?.name.orEmpty()
            // textView4 stays disabled until a selection exists. The dividerView3 handler below
            // applies the same rule.
            binding.textView4.isEnabled = newFinder != null
            // Any printer shown belongs to the previous selection, so the group is hidden until
            // setPrinterInfo is called again with new info.
            setPrinterInfo(null)
        }

    private lateinit var binding: OrderItemDetailBinding
    private lateinit var activityRoute: IntentNavigator

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        // Inflate the layout and initialize view bindings
        binding = OrderItemDetailBinding.inflate(LayoutInflater.from(context), this)

        // Configure container appearance and padding
        setBackgroundResource(R.color.color_ffffff)
        setPadding(paddingHorValue, paddingTopValue, paddingHorValue, paddingBottomValue)

        // Initialize activity result launcher for brand/model selection
        activityRoute = IntentNavigator(context as AppCompatActivity) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK) {
                // A result that is not RESULT_OK, has no data, or whose extra is missing or not a
                // FinderSelectResult is dropped without a callback.
                val printerResult = result.data?.getSerializableExtra("intent_result") as? FinderSelectResult
                printerResult?.let {
                    finderClickListener?.onFinderSelected(it)
                }
            }
        }

        // Display the HTML-formatted description text
        binding.textView7.text = Html.fromHtml(
            context.getString(R.string.inktoner_finder_compatible),
            Html.FROM_HTML_MODE_LEGACY
        )

        // Configure brand and model selection buttons
        binding.dividerView2.setOnClickListener {
            // Always opens, even with no selection, passing the current brand and model (possibly
            // null) with index 0.
            activityRoute.openFinderFilter(0, selectResult?.selectBrand, selectResult?.selectModel)
        }

        binding.dividerView3.setOnClickListener {
            // Index 1 is never opened while selectResult is null, so taps on it do nothing until a
            // selection is made.
            if (selectResult == null) {
                return@setOnClickListener
            }
            activityRoute.openFinderFilter(1, selectResult?.selectBrand, selectResult?.selectModel)
        }

        // Configure clear button
        binding.button.setOnClickListener {
            // Clearing only notifies the listener. selectResult and the displayed texts stay as
            // they are until the owner resets them.
            finderClickListener?.onFinderCleared()
        }
    }

    /**
     * Updates the displayed printer information.
     *
     * @param finderPrinterInfo Printer information to display, or null to hide
     */
    fun setPrinterInfo(finderPrinterInfo: FinderPrinterInfo?) {
        if (finderPrinterInfo == null) {
            binding.group.visibility = View.GONE
            return
        }

        binding.group.visibility = View.VISIBLE
        // Display printer name
        binding.textView5.text = String.format("\"%s\"", finderPrinterInfo.name)
        // Display printer title
        binding.textView6.text = finderPrinterInfo.title
        // Load printer image
        ImageLoader2.getPrimaryPreset().forView(this).loadString(
            finderPrinterInfo.imageUrl,
            binding.imageView1
        )
    }

    /**
     * Gets the top position of the printer title.
     *
     * @return Top position in pixels
     */
    fun getSearchItemTitleTop(): Int {
        // The value is relative to the parent of textView6 and stays 0 until a layout pass has
        // run.
        return binding.textView6.top
    }

    /**
     * Interface for handling user interactions with the finder view.
     */
    interface OnFinderClickListener {
        /** Called with the result returned from the selection screen */
        fun onFinderSelected(finderSelectResult: FinderSelectResult)
        /** Called when the clear button is tapped */
        fun onFinderCleared()
    }
}
