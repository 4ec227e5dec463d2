/*
 * Wraps Gson with custom handling for booleans, products and cart groups. Booleans accept JSON
 * true/false, numbers, strings or null. Each top-level Product parsed here also starts an
 * asynchronous checkSku call on the wish list repository. Cart groups have their items parsed into
 * a gift list or a regular item list according to their type field. The configured Gson is built
 * lazily on first use for each MyGson instance, and gsonParser returns a new instance on every
 * call.
 */
package com.pelnelia.android_v2.modules.share.util

import app.api.facade.RequestRegistry
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.modules.main.cart.business.model.CartProductGiftInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class MyGson {

    /**
     * 兼容 boolean 以数字、字符串或 null 形式出现
     * */
    private val booleanAdapter = object : TypeAdapter<Boolean>() {
        // Numbers map nonzero to true, so 1 or -1 give true and 0 gives false. Strings give true
        // only for "true" in any letter case. JSON null gives false here.
        override fun read(readerIn: JsonReader): Boolean {
            return when (val token = readerIn.peek()) {
                JsonToken.BOOLEAN -> readerIn.nextBoolean()
                JsonToken.NULL -> {
                    readerIn.nextNull()
                    false
                }
                JsonToken.NUMBER -> readerIn.nextInt() != 0
                JsonToken.STRING -> readerIn.nextString().toBoolean()
                else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was $token")
            }
        }

        override fun write(writer: JsonWriter?, value: Boolean?) {
            if (value == null) {
                writer?.nullValue()
            } else {
                writer?.value(value)
            }
        }
    }

    /**
     * Same boolean handling as myGson but without the Product deserializer, so skuDeserializer can
     * parse with it without calling itself again, and nested products do not trigger checkSku. The
     * nullSafe wrapper returns null for a JSON null before the adapter runs, so only primitive
     * fields get false.
     */
    private val onlySkuGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapter)
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanAdapter.nullSafe())
            .create()
    }

    private val skuDeserializer =
        JsonDeserializer<Product> { json, typeOfT, context ->
            val sku = onlySkuGson.fromJson(json.toString(), Product::class.java)
            // checkSku runs on the IO dispatcher in GlobalScope, so the product is returned at
            // once without waiting for that call.
            if (sku != null) {
                GlobalScope.launch(Dispatchers.IO) {
                    RequestRegistry.wishListRepository.checkSku(sku)
                }
            }
            sku
        }

    private val cartGroupDeserializer =
        JsonDeserializer<CartGroupInfo> { json, typeOfT, context ->
            var type = json.asJsonObject.get("type").asString
            val itemsJson = json.asJsonObject.get("items")
            // A plain Gson parses the group's own fields, which avoids re-entering this
            // deserializer. The items are then parsed separately through context, so they still
            // get the Product and boolean adapters.
            val cartGroupInfo = Gson().fromJson<CartGroupInfo>(json, typeOfT)
            // A group whose type equals the GIFT_PRODUCT apiType fills productGiftItemList; any
            // other type fills productCartItemList.
            if (type == CartItemType.GIFT_PRODUCT.apiType) {
                val type =
                    object : TypeToken<List<CartProductGiftInfo?>?>() {}.type
                val productGiftItemList = context.deserialize<List<CartProductGiftInfo>>(
                    itemsJson,
                    type
                )
                cartGroupInfo.productGiftItemList = productGiftItemList
            } else {
                val type = object : TypeToken<List<CartItem?>?>() {}.type
                val productCartItemList = context.deserialize<List<CartItem>>(itemsJson, type)
                cartGroupInfo.productCartItemList = productCartItemList
            }
            cartGroupInfo
        }

    companion object {
        /***************************************************     Object Section      */

        fun gsonParser(): MyGson {
            return MyGson()
        }

    }

    private val myGson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(Product::class.java, skuDeserializer)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapter)
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanAdapter.nullSafe())
            .registerTypeAdapter(CartGroupInfo::class.java, cartGroupDeserializer)
            .create()
    }

    val gson: Gson
        get() = myGson

    /**
     * All four delegates use myGson, so the first call builds it with every custom adapter
     * registered.
     */
    fun <T> fromJson(json: String?, classOfT: Class<T>): T {
        return myGson.fromJson(json, classOfT)
    }

    fun toJson(src: Any?): String {
        return myGson.toJson(src)
    }

    fun <T> fromJson(json: String?, typeOfT: Type): T {
        return myGson.fromJson(json, typeOfT)
    }

    fun toJson(src: Any?, typeOfSrc: Type): String {
        return myGson.toJson(src, typeOfSrc)
    }
}
