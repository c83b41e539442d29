package app.shop.adapter

import android.app.Application
import api.client.ObjectMapperModule
import ir.norrenix.diet.shop.data.remote.model.ShopItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which card the shop draws for a plan: promotion, discount or plain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseShopAdapterTest {

    private val mapper = ObjectMapperModule().provideObjectMapper()

    // a plan as v3/plan sends it
    private fun plan(promotion: Boolean, discountPercent: Int, discountCode: String?): ShopItem = mapper.readValue(
        """{"_id":"p","sku":"s","title":"3 months","duration":3,"totalPrice":300,"discountedMonthlyPrice":90,
            "profitAmount":30,"price":100,"rawMonthlyPrice":100,"discountPercent":$discountPercent,
            "discountCode":${discountCode?.let { "\"$it\"" }},
            "promotion":${if (promotion) """{"_id":"pr","percent":20,"endDate":0,"title":"nowruz"}""" else "null"}}""",
        ShopItem::class.java
    )

    private val adapter = ShopItemAdapter()

    @Test
    fun aPromotionOutranksADiscountWhichOutranksThePlainCard() {
        adapter.items = listOf(plan(true, 10, "OFF"), plan(false, 10, null), plan(false, 0, "OFF"), plan(false, 0, null))
        assertEquals(
            listOf(BaseShopAdapter.PROMOTION, BaseShopAdapter.DISCOUNT, BaseShopAdapter.DISCOUNT, BaseShopAdapter.BASIC),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        )
        // a click on a position past the list finds no plan
        assertNull(adapter.getItemAt(4))
    }
}
