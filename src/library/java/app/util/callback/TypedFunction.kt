/*
 * Dispatches on kind, fixed at construction, so one class can act as many single-method callbacks.
 * Depending on kind, apply converts cursors, lists, text or meals; runAction calls one method on a
 * view or callback; b picks an array of i5.i_2; and fromBundle rebuilds a u_2. The companion holds
 * shared instances by kind. Each method casts its argument to the type its kind expects, so a
 * mismatched kind and argument throws ClassCastException.
 */
package app.util.callback

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.u_2
import app.dorlavik.callbacks.BaseDietCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.foodlog2.FoodLogEntity
import app.foodlog.mapping.FoodLogFromEntityMapper
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.purchaseUtil.PurchaseHelper
import listview.EmptyStateView
import app.model.diet.MealWithFoodList
import app.diet.mapper.DietMealModelMapper
import progressview.ProgressView
import r5.w_2
import viewstate.ViewCommands
import app.util.callback.o_2

class TypedFunction(private val kind: Int): o_2.b_2<Any, Any>, Bundleable.Creator<Bundleable>, t6.m_2.b_2<Any>,
    i5.n_2, t6.g_2<Any>, ia.a_2.a_3<Any>,
    ee.c_2<Any, Any>, ViewCommands.ViewAction, PurchaseHelper.Callback {
    override fun apply(t: Any): Any {
        // Any kind other than 0, 7, 8 and 12 treats t as a MealWithFoodList.
        when (kind) {
            0 -> {
                t as Cursor
                // Reads column 0 of the next row, or returns 0L when the cursor has no further
                // rows.
                return if (t.moveToNext()) t.getLong(0) else 0L
            }
            7->{
                t as List<Nothing>
                return ae.f_2.h(FoodDtoMapper().reverseMap(t))
            }
            8 -> {
                t as List<FoodLogEntity>
                // Takes the newest updatedAt among the entries, or a fixed constant string when
                // the list is empty. Only entries with isDelete set are mapped, and they are
                // paired with that value.
                var maxUpdateLog = t.maxOfOrNull { it.updatedAt }
                if (maxUpdateLog == null) maxUpdateLog = "2010-03-25T07:35:48.193Z"

                val mapper = FoodLogFromEntityMapper()
                return le.h_2(maxUpdateLog to mapper.reverseMap(t.filter { localFoodLog -> localFoodLog.isDelete }))
            }
            12->{
                t as CharSequence
                return t.toString()
            }
            else -> {
                t as MealWithFoodList
                return le.h_2(DietMealModelMapper().reverseMap(t))
            }
        }
    }

    override fun accept(t: Any) {
        t as com.google.android.exoplayer2.source.p_2.c_2
        t.b.release()
    }

    override fun b(): Array<i5.i_2> {
        return when (kind) {
            // Kind 3 gives a one-element array holding j5.a_2(0); every other kind gives one w_2.
            3 -> arrayOf<i5.i_2>(j5.a_2(0))
            else -> arrayOf<i5.i_2>(w_2())
        }
    }

    override fun runAction(t: Any) {
        // Kinds 9 to 11 each pick a callback or view; any other kind hides a ProgressView.
        when (kind) {
            9 -> {
                t as BaseDietCallback
                t.onRetry()
            }
            10 -> {
                t as HatedFoodsListCallback
                t.onStart()
            }
            11 -> {
                t as EmptyStateView
                t.showEmptyState()
            }
            else -> {
                t as ProgressView
                t.hideProgress()
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The keys are the base-36 strings of 0 and 1, that is "0" and "1". A percent of -1, which
        // is also the default when key "1" is absent, builds u_2 with no argument.
        com.google.android.exoplayer2.util.a_2.a(bundle.getInt(0.toString(36), -1) == 1)
        val percent = bundle.getFloat(1.toString(36), -1.0f)
        return if (percent == -1.0f) u_2() else u_2(percent)
    }

    override fun a(reader: JsonReader): Any {
        return ia.a_2.a(reader)
    }

    override fun g(uri: Uri, map: Map<String, List<String>>): Array<i5.i_2> {
        return i5.m_2.a(this, uri, map)
    }

    override fun i(t: Any, text: t6.j_2) {
        t as e5.q_2
    }

    companion object{
        val FUNCTION_0 = TypedFunction(0)
        val FUNCTION_1 = TypedFunction(1)
        val FUNCTION_2 = TypedFunction(2)
        val FUNCTION_4 = TypedFunction(4)
        val FUNCTION_5 = TypedFunction(5)
        val FUNCTION_7 = TypedFunction(7)
        val FUNCTION_8 = TypedFunction(8)
        val FUNCTION_9 = TypedFunction(9)
        val FUNCTION_10 = TypedFunction(10)
        val FUNCTION_11 = TypedFunction(11)
        val FUNCTION_12 = TypedFunction(12)
        val FUNCTION_13 = TypedFunction(13)
        val FUNCTION_14 = TypedFunction(14)
        val FUNCTION_15 = TypedFunction(15)

    }
}
