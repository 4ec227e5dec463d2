package com.pelnelia.stubserver

import app.api2.ProductDetailApi
import app.api2.ReviewApi
import app.api2.WishApi
import com.google.gson.Gson
import converter.JsonConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The product detail, review and wish list endpoints of the shop server's stand-in, through app/api2. */
@RunWith(RobolectricTestRunner::class)
class ProductEndpointsTest {
    private val base = StubServer.start()
    private val shop = StubServer.get().shop
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        val b = chain.request().newBuilder()
        token?.let { b.header("App-Token", it) }
        chain.proceed(b.build())
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl("$base/").client(http)
        .addConverterFactory(JsonConverterFactory.create(Gson())).build()

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    private fun signIn(): Shop.Customer {
        val c = shop.newCustomer("buyer${shop.nextId()}@pelnelia.example", null, "secret123")
        c.firstName = "Robin"
        token = shop.openSession(c)
        return c
    }

    @Test
    fun detailOffersRecommendationsAndInStockNotice() {
        val api = retrofit.create(ProductDetailApi::class.java)
        val detail = api.getStandardProductDetail(101).execute().body()!!.data!!
        assertEquals(listOf(1011, 1012), detail.products.map { it.id })
        assertEquals("Norvik Official Store", detail.store!!.name)
        assertEquals(true, api.getProductInfo(1012).execute().body()!!.data!!.outOfStock)
        assertEquals("Save $150.00", api.getSpecialOffers(1011).execute().body()!!.data!!.specialOffers!![0].title)
        val similar = api.getRecommendedProducts("$base/v5.0/standard_products/101/similar").execute().body()!!.data!!
        assertFalse(similar.standardProducts.any { it.id == 101 })
        assertEquals(2, api.getWaterfalls("$base/v4.0/products/recommend?page=1&per_page=2").execute().body()!!.data!!.standardProducts.size)
        assertEquals(404, api.getStandardProductDetail(999).execute().code())

        assertEquals("Email can't be blank", api.addInStockNotify(json("""{"sku_id":1012,"email":""}""")).execute().body()!!.getErrors())
        assertEquals("Email is invalid", api.addInStockNotify(json("""{"sku_id":1012,"email":"robin@"}""")).execute().body()!!.getErrors())
        api.addInStockNotify(json("""{"sku_id":1012,"email":"Robin@Pelnelia.example"}""")).execute()
        assertEquals(listOf("robin@pelnelia.example"), shop.stockNotifications[1012])
    }

    @Test
    fun reviewOfAPurchasedItemShowsInTheListSummaryAndMyReviews() {
        val api = retrofit.create(ReviewApi::class.java)
        val c = signIn()
        val body = """{"review":{"stars":"3","comment":"Solid","is_anonym":false,"attachments_attributes":["$base/images/p102.png"]}}"""
        assertFalse(api.postReview(102, json(body)).execute().body()!!.isSuccess)
        shop.purchasedSkus[c.id] = mutableListOf(1021)
        assertEquals(1021, api.getPendingReviewItems(1, 10).execute().body()!!.data!!.orderItems[0].productId)
        assertFalse(api.postReview(102, json("""{"review":{"stars":"0"}}""")).execute().body()!!.isSuccess)
        assertTrue(api.postReview(102, json(body)).execute().body()!!.isSuccess)
        assertFalse(api.postReview(102, json(body)).execute().body()!!.isSuccess)
        assertTrue(api.getPendingReviewItems(1, 10).execute().body()!!.data!!.orderItems.isEmpty())

        val mine = api.getReviews(1, null, null).execute().body()!!.data!!.reviews[0]
        assertEquals("Solid", mine.comment)
        assertEquals(1, api.getReviewImages(102, 1, 20).execute().body()!!.data!!.attachments.size)
        val summary = api.getReviewSummary(102).execute().body()!!.data!!
        assertEquals(1, summary.reviewStarts!!.single { it.level == 3 }.customerAmount)

        val reviewId = api.getReviewsById(102, 1, 10, "most_helpful", "3").execute().body()!!.data!!
        assertEquals(listOf("Solid"), reviewId.map { it.comment })
        val id = shop.products[102]!!.getAsJsonArray("reviews").last().asJsonObject.get("id").asString
        assertEquals(true, api.toggleReviewHelpful(id, json("""{"product_id":"102"}""")).execute().body()!!.thanks)
        assertEquals(0, api.toggleReviewHelpful(id, json("{}")).execute().body()!!.thanked_count)
        token = null
        assertEquals(401, api.toggleReviewHelpful(id, json("{}")).execute().code())
    }

    @Test
    fun wishListAddCheckListAndRemoveNeedTheCustomersToken() {
        val api = retrofit.create(WishApi::class.java)
        assertEquals(401, api.addWishProduct(json("""{"product_id":2011}""")).execute().code())
        signIn()
        api.addWishProduct(json("""{"product_id":2011}""")).execute()
        api.addWishProduct(json("""{"product_id":1021}""")).execute()
        assertEquals(listOf(2011), api.checkWishProducts(json("""{"product_ids":[2011,2021]}""")).execute().body()!!.data)
        val list = api.getWishProducts(1, 20).execute().body()!!.data!!
        assertEquals(listOf(102, 201), list.map { it.id })
        api.removeWishProducts(json("""{"id":${list[0].wishProduct.id}}""")).execute()
        api.removeWishProducts(json("""{"product_id":2011}""")).execute()
        assertTrue(api.getWishProducts(1, 20).execute().body()!!.data!!.isEmpty())
        assertEquals("It is not on your wish list",
            api.removeWishProducts(json("""{"product_id":2011}""")).execute().body()!!.getErrors())
    }
}
