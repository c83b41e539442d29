package app.elvitia

import android.content.Intent
import android.view.View
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity
import ir.norrenix.diet.shop.viewNew.ShopActivity

class ElviTiaShopListener(
    private val openShop: Boolean,
    private val activity: ElviTiaActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When openShop is true, the shop opens with scenario "elviTia" and the activity stays
        // open; otherwise the activity just finishes.
        if (openShop) {
            activity.resultLauncher.launch(Intent(activity.applicationContext, ShopActivity::class.java).putExtra("scenario", "elviTia"), null)
        } else {
            activity.finish()
        }
    }
}
