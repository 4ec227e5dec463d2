/*
 * Header view for order search results that shows the search text, an optional results summary and
 * a clear icon. Each constructor calls initView, which inflates the layout into this view and
 * binds it. The setters then fill or toggle the bound views. Clicks do not change the view itself;
 * they only write values into the shared OrderListViewModel LiveData, so any reaction happens in
 * whatever observes it.
 */
package com.pelnelia.android_v2.modules.order.list.search.result.head

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel
import app.ui.binding.LinearPanelBinding

class OrderSearchResultHeadView : RelativeLayout
{
    lateinit var binding:LinearPanelBinding
    // When this is null, both click handlers do nothing.
    var orderListViewModel:OrderListViewModel? = null
    constructor(context:Context):super(context)
    {
        initView()
    }
    constructor(context:Context, attributeSet:AttributeSet?):super(context, attributeSet)
    {
        initView()
    }
    constructor(context:Context, attributeSet:AttributeSet?, defaultStyelAttribute:Int):super(context, attributeSet, defaultStyelAttribute)
    {
        initView()
    }
    fun initView()
    {
        View.inflate(context, R.layout.order_search_result_head_view, this)
        setBackgroundResource(R.color.apresearch_search_hit_background)

        // This must follow the inflate, since the bound children only exist once the layout has
        // been added to this view.
        binding = LinearPanelBinding.bind(this)
        binding.footerInclude.hintText.visibility = View.VISIBLE
        binding.footerInclude.rightIcon.visibility = View.VISIBLE
        binding.footerInclude.hintText.setTextColor(ContextCompat.getColor(context, R.color.common_white_color))
        binding.footerInclude.rightIcon.setOnClickListener{ onClearClick(it) }
        binding.footerInclude.root.setOnClickListener{ onResultRootClick(it) }
    }
    fun setEmptyViewEnable(enable:Boolean)
    {
        // The two views always toggle opposite each other: enabling shows leftContainer and hides
        // bottomBar.
        binding.leftContainer.visibility = if(enable) View.VISIBLE else View.GONE
        binding.bottomBar.visibility = if(enable) View.GONE else View.VISIBLE
    }
    fun setSearchText(searchText:String)
    {
        binding.footerInclude.hintText.text = searchText
    }

    fun setSearchResultTitle(title:String?)
    {
        // Null or empty hides the summary; for example, a title of "3" shows the results label
        // followed by ": 3".
        var empty:Boolean = TextUtils.isEmpty(title)
        if(empty)
        {
            binding.summary.visibility = View.GONE
        }
        else
        {
            binding.summary.visibility = View.VISIBLE
            binding.summary.text = String.format("%s: %s", context.getString(R.string.apresearchi_results), title)
        }
    }

    private fun onClearClick(view:View):Unit
    {
        // Setting the value on LiveData needs the main thread, which click callbacks run on.
        orderListViewModel?.tabLiveData?.value = 0
    }
    private fun onResultRootClick(view:View):Unit
    {
        orderListViewModel?.filterLoadingLiveData?.value = true
    }
}
