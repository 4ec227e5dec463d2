/*
 * Adapts a product filter panel to an expandable list. Each group is a FilterGroupInfo, and its
 * children are the group's options, cast to FilterItemInfo. The group's type string picks one of
 * three child views: single choice, catalog, or a plain check box. Because getChildType and
 * getChildTypeCount report these kinds, the list hands back only recycled views of the same kind.
 * Labels, counts, check state and nesting are read from the options on every bind. setRootList
 * only swaps the list reference, so callers must notify the list after changing or replacing data.
 */
package com.pelnelia.android_v2.modules.share.ui.customview.sort_by

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupInfo
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterGroupType
import com.pelnelia.android_v2.modules.share.ui.customview.sort_by.model.FilterItemInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.saleapp.R
import app.ui.binding.CheckBoxBinding
import app.ui.binding.ImageTextBinding5

class MyFilterListAdapter : BaseExpandableListAdapter() {
    companion object {
        /**
         * These child view type values must stay between 0 and getChildTypeCount() - 1, because
         * the list uses them as indexes for recycling.
         */
        const val TYPE_CHILD_NORMAL = 0
        const val TYPE_CHILD_SINGLE = 1
        const val TYPE_CHILD_CATALOG = 2
    }

    /**
     * Starts empty so the group count is 0 before any data is set.
     */
    private var rootList: List<FilterGroupInfo> = java.util.ArrayList()

    /**
     * Stores the caller's list as is and does not notify the list view.
     */
    fun setRootList(rootList: List<FilterGroupInfo>) {
        this.rootList = rootList
    }

    /**
     * A negative count hides the count: -1 gives just the name, while 0 gives "name (0)".
     */
    private fun addItemNumText(name: String, count: Int): String {
        var text: String
        if (count >= 0) {
            text = String.format("%s (%s)", name, count.toString())
        } else {
            text = String.format("%s", name)
        }
        return text
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return rootList[groupPosition].options[childPosition]
    }

    /**
     * Ids are plain positions and not stable across data changes, which matches hasStableIds
     * returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * The group's type string is compared with the FilterGroupType strings; any type string that
     * matches neither SINGLE nor CATALOG gets the plain check box row.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        val groupInfo: FilterGroupInfo = rootList[groupPosition]
        return when (groupInfo.type) {
            FilterGroupType.SINGLE.string -> {
                TYPE_CHILD_SINGLE
            }
            FilterGroupType.CATALOG.string -> {
                TYPE_CHILD_CATALOG
            }
            else -> {
                TYPE_CHILD_NORMAL
            }
        }
    }

    /**
     * Must equal the number of TYPE_CHILD_ constants above.
     */
    override fun getChildTypeCount(): Int {
        return 3
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val groupInfo = rootList[groupPosition]
        // The cast throws if an option is not a FilterItemInfo.
        val option = groupInfo.options[childPosition] as FilterItemInfo
        val childType = getChildType(groupPosition, childPosition)
        when (childType) {
            TYPE_CHILD_SINGLE -> {
                // Recycled views come only from the same child type, so the cast below matches
                // whenever convertView is reused.
                if (convertView == null) {
                    convertView = ProductFilterLeafSingleItemView(parent.context)
                }
                val itemView = convertView as ProductFilterLeafSingleItemView?
                if (ProductFilterLeafSingleItemView.isReviewStartItem(option.name)) {
                    itemView!!.setText(option.name)
                } else {
                    itemView!!.setText(addItemNumText(option.name, option.count))
                }
                itemView.isChecked = option.isCheck
            }
            TYPE_CHILD_CATALOG -> {
                if (convertView == null) {
                    convertView = ProductFilterCatalogItemView(parent.context)
                }
                val catalogItemView = convertView as ProductFilterCatalogItemView?
                catalogItemView!!.setText(addItemNumText(option.name, option.count))
                catalogItemView.isChecked = option.isCheck
                // Resets the indent on every bind, so a recycled row never keeps another option's
                // level.
                catalogItemView.setNestingLevel(option.nestingLevel)
            }
            else -> {
                // The binding is stored in the view's tag when the row is inflated and read back
                // when the view is reused, so the row is bound only once.
                val itemBinding: CheckBoxBinding
                if (convertView == null) {
                    itemBinding = CheckBoxBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    convertView = itemBinding.root
                    convertView.tag = itemBinding
                } else {
                    itemBinding = convertView.tag as CheckBoxBinding
                }
                itemBinding.cb.text = addItemNumText(option.name, option.count)
                itemBinding.cb.isChecked = option.isCheck
                // Property groups cap the check box width at 240dp. Other groups reset the width
                // to unlimited, because a recycled view may still carry the cap.
                if (groupInfo.type == FilterGroupType.PROPERTY_GROUP.string) {
                    itemBinding.cb.maxWidth = propertyGroupChildMaxWidth
                } else {
                    itemBinding.cb.maxWidth = Int.MAX_VALUE
                }
            }
        }
        // Only the first child of a group gets the 10dp top padding. Every other child is reset to
        // 0, because the recycled view may have been a first child before.
        convertView!!.setPadding(0, if (childPosition == 0) childPaddingEdge else 0, 0, 0)
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return rootList[groupPosition].options.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return rootList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return rootList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Group rows reuse their binding through the view tag in the same way as the plain check
        // box child rows.
        var convertView = convertView
        val bean = rootList[groupPosition]
        val binding: ImageTextBinding5
        if (convertView == null) {
            binding = ImageTextBinding5.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            convertView = binding.root
            convertView.tag = binding
        } else {
            binding = convertView.tag as ImageTextBinding5
        }
        binding.titleText.text = bean.name
        // The arrow icon follows the expanded state the list passes in, so it is set again on
        // every bind.
        if (isExpanded) {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    parent.context, R.drawable.ic_expand_less_24
                )
            )
        } else {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    parent.context, R.drawable.ic_expand_more_24
                )
            )
        }
        // Property group titles are capped at 250dp; other titles are reset to unlimited for the
        // same recycling reason as the child rows.
        if (bean.type == FilterGroupType.PROPERTY_GROUP.string) {
            binding.titleText.maxWidth = propertyGroupGroupMaxWidth
        } else {
            binding.titleText.maxWidth = Int.MAX_VALUE
        }
        return convertView
    }

    /**
     * Ids are positions, so they are not stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Computed once on first use from the application context and then shared by every bind.
     */
    private val childPaddingEdge: Int by lazy {
        Tools.dp2px(MyApp.getContext(), 10f)
    }

    /**
     * 属性组 横向 最大宽度
     */
    private val propertyGroupGroupMaxWidth: Int by lazy {
        Tools.dp2px(MyApp.getContext(), 250f)
    }

    /**
     * 属性组 childItem横向 最大宽度
     */
    private val propertyGroupChildMaxWidth: Int by lazy {
        Tools.dp2px(MyApp.getContext(), 240f)
    }
}
