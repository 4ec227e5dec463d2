/*
 * Turns HTML into a Spanned and gives font tags a text size and color, which the platform parser
 * does not apply on its own. fromHtml renames each font tag to a custom tag so the platform hands
 * it to myHtmlHandler. On the opening tag, the handler records where the tag's text starts in the
 * output. On the closing tag, it takes color, size and style from attributes read out of the
 * XMLReader by reflection and spans the recorded range. The start index and the attribute map live
 * on the instance between those two callbacks, so they must arrive as a matched open/close pair.
 */
package com.pelnelia.android_v2.modules.share.util

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import org.xml.sax.XMLReader
import java.lang.reflect.Field

class MyHtmlTextHelper {
    private var startIndex = 0
    private var endIndex = 0
    private val attributes = HashMap<String, String>()
    private var tagName = "myfont" //自定义标签
    private var htmlTagName = "font"
    /**
     * The handler ignores every other tag, so tags the platform already knows keep their built-in
     * handling. parseAttributes runs on both the opening and closing callback, before the branch
     * on opening.
     */
    val myHtmlHandler = Html.TagHandler { opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader ->
        if (tag == tagName) {
            parseAttributes(xmlReader)
            if (opening) {
                //解析开标签
                startHandleTag(tag, output, xmlReader)
            } else {
                //解析闭合标签
                endEndHandleTag(tag, output, xmlReader)
            }
        }
    }

    fun fromHtml(source:String): Spanned {
        // The platform's legacy parser handles a tag named font itself and never passes it to a
        // TagHandler, so the tag is renamed. For example, <font color="red">Hi</font> becomes
        // <myfont color="red">Hi</myfont>.
        val html = source
            .replace("<$htmlTagName", "<$tagName")
            .replace("</$htmlTagName>", "</$tagName>")

        // Legacy mode is used and no image getter is passed; only the custom tag reaches
        // myHtmlHandler.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, myHtmlHandler)
    }


    private fun endEndHandleTag(tag: String, output: Editable, xmlReader: XMLReader){

        // The output now holds the tag's inner text, so startIndex to endIndex covers exactly the
        // text between the open and close tags.
        endIndex = output.length

        val colorStr: String = attributes["color"] ?: ""
        val sizeStr: String = attributes["size"] ?: ""
        val styleStr:String = attributes["style"] ?: ""

        // A size attribute of "16px" becomes "16". Only when it is empty does the style attribute
        // supply the size; for example, "font-size:14px" becomes "14".
        var textSize:String = sizeStr.replace("px", "")
        if(textSize == "" && styleStr.contains("font-size:")){
            textSize = styleStr.replace("font-size:", "")
                .replace("px", "")
        }

        //设置字体大小
        if(!TextUtils.isEmpty(textSize))
            // The true flag makes AbsoluteSizeSpan treat the number as dip. Text that is not a
            // plain integer makes parseInt throw, and then no size span is set.
            try {
                output.setSpan(
                    AbsoluteSizeSpan(Integer.parseInt(textSize), true),
                    startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }catch (e: Exception){}

        //设置字体颜色
        if(!TextUtils.isEmpty(colorStr)) {
            // Color.parseColor throws on an unknown color string; such a color is skipped and no
            // color span is set.
            try {
                output.setSpan(ForegroundColorSpan(Color.parseColor(colorStr)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }catch (e: IllegalArgumentException){}
        }

        // Cleared so attributes from this tag are not read again for the next custom tag.
        attributes.clear()
    }

    private fun startHandleTag(tag: String, output: Editable, xmlReader: XMLReader){
        // The length at the opening tag is where the tag's text will begin, since later text is
        // appended after it.
        startIndex = output.length
    }
    // 通过反射将xmlReader里面的属性转为我们自己的属性
    private fun parseAttributes(xmlReader: XMLReader) {
        // Any reflection failure, such as a missing field, is swallowed. The map then keeps
        // whatever entries were added before the failure.
        try {
            // The private fields read here belong to the parser's reader and element objects. They
            // are found by name at runtime through reflection.
            val elementField: Field = xmlReader.javaClass.getDeclaredField("theNewElement")
            elementField.isAccessible = true
            val element = elementField[xmlReader]
            if (element == null) {
                return
            }
            val attsField = element.javaClass.getDeclaredField("theAtts")
            attsField.isAccessible = true
            val atts = attsField[element]
            if (atts == null) {
                return
            }
            val dataField = atts.javaClass.getDeclaredField("data")
            dataField.isAccessible = true
            // If the data field is not a String array, the method returns and adds nothing.
            val data = dataField[atts] as? Array<String> ?: return
            val lengthField = atts.javaClass.getDeclaredField("length")
            lengthField.isAccessible = true
            val len = lengthField[atts] as? Int ?: return
            for (i in 0 until len) {
                // Each attribute takes five consecutive slots: slot 1 is the key and slot 4 is the
                // value. With len 2, i=0 reads data[1] and data[4], and i=1 reads data[6] and
                // data[9].
                attributes[data[5 * i + 1]] = data[5 * i + 4]
            }
        } catch (e: Exception) {
        }
    }
}
