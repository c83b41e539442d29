/*
 * Inflates activity_shop_return and then finishes in the same onCreate, so the activity closes as
 * soon as it is created.
 */
package ir.norrenix.diet.shop.viewNew

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import ir.norrenix.diet.R

class ShopReturnActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_return)
        try {
            finish()
        } catch (e: Exception) {
        }
    }
}
