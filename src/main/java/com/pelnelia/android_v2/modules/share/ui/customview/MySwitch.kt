/*
 * Subclasses SwitchCompat without added behavior; each of the three constructors passes its
 * arguments straight to the superclass.
 */
package com.pelnelia.android_v2.modules.share.ui.customview

import android.content.Context
import android.util.AttributeSet

open class MySwitch : androidx.appcompat.widget.SwitchCompat {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs)
    constructor(context: Context, attrs: AttributeSet,defStyleAttr: Int) : super(context,attrs,defStyleAttr)

}
