// Waiting, not compiled: the branches cut from src/main/java/app/serialization/TaggedBundleDispatcher.kt, which keeps the app's own: library lambdas R8 merged in, and branches no caller in the app uses.
package app.serialization

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import androidx.work.ListenableWorker

import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.h0_2
import com.google.android.exoplayer2.p_2

import dayentities.DayEntity
import daymapping.DayMapper

import faqstates.FaqSubCategoriesState

import functions.CursorFunctions

import ha.a0_2

import i5.i_2
import i5.m_2
import i5.n_2

import ir.norrenix.diet.faq.data.remote.models.ResponseFaqSubCategory
import ir.norrenix.diet.network.models.dorlaVik.generate.Day

import java.io.IOException
import java.util.Objects

import mealscreens.MealScreenView

import planscreens.PlanScreenView

import r9.l_2

import screens.DetailScreenView
import screens.DialogScreenView

import settingsscreens.SettingsScreenView

import subcategorymapping.SubCategoryItemsMapper

import text.StringConcat

import app.util.callback.o_2

/**
 * Several callbacks merged into one class; [tag] selects the one an instance performs.
 */
class TaggedBundleDispatcher(@JvmField val tag: Int) : ee.c_2<Any?, Any?>, o_2.b_2<Any?, Any?>, f_2.a_2<f_2>, n_2,
    ia.a_2.a_3<Any?>, com.google.android.gms.tasks.b_2, zb.b_2.a_2<Any?>, j8.c_2<Any?, Any?> {

    /**
     * Reads one JSON object. "baseAddress", "size" and "name" are required, "uuid" is optional,
     * and unknown keys are skipped. If "size" and "name" are missing, this throws "Missing
     * required properties: size name".
     */
    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any {
        reader.beginObject()
        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    name = reader.nextString()
                    Objects.requireNonNull(name, "Null name")
                }
                "size" -> size = reader.nextLong()
                "uuid" -> {
                    // uuid arrives as unwrapped Base64 and is decoded with charset a0_2.a.
                    // Malformed Base64 makes decode throw IllegalArgumentException.
                    val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    uuid = String(bytes, a0_2.a)
                }
                "baseAddress" -> baseAddress = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        var missing = if (baseAddress == null) " baseAddress" else ""
        if (size == null) {
            missing = StringConcat.concat(missing, " size")
        }
        if (name == null) {
            missing = StringConcat.concat(missing, " name")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(StringConcat.concat("Missing required properties:", missing))
        }
        // The !! operators cannot throw, because the check above already rejected nulls. uuid may
        // still be null.
        return ha.n_2(baseAddress!!, size!!, name, uuid, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        return when (tag) {
            // The join returns only transport contexts that have at least one event. DISTINCT
            // collapses the one row per event into one row per context. The argument array is
            // empty because the query has no placeholders.
            1 -> {
                val database = o as SQLiteDatabase
                o_2.w0(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    CursorFunctions.READ_TRANSPORT_CONTEXTS
                )
            }
            7 -> FaqSubCategoriesState.Result.Success(o as ResponseFaqSubCategory)
            8 -> ae.f_2.h(SubCategoryItemsMapper().reverseMap(o as List<Nothing>))
            15 -> {
                val day: Day = DayMapper().reverseMap(o as DayEntity)
                le.h_2(day)
            }
            else -> ListenableWorker.a_2.c_2()
        }
    }

    override fun b(): Array<i_2> = arrayOf<i_2>(r5.c_2())

    /**
     * Tags 9 to 13 have their own branch. Every other tag casts to HomeScreenView, so any other
     * view type throws ClassCastException.
     */
    override fun c(o: Any?) {
        when (tag) {
            9 -> (o as DetailScreenView).reset()
            10 -> (o as DialogScreenView).show()
            11 -> (o as PlanScreenView).retry()
            12 -> (o as MealScreenView).hideProgress()
            13 -> (o as SettingsScreenView).update()
        }
    }

    override fun d(e: Exception) {
        // No-op.
    }

    override fun f(bundle: Bundle): f_2 {
        when (tag) {
            // Absent long keys default to one above Long.MIN_VALUE. Absent float keys default to
            // -Float.MAX_VALUE.
            2 -> return p_2.g_2(
                bundle.getLong(p_2.g_2.a(0), -9223372036854775807L),
                bundle.getLong(p_2.g_2.a(1), -9223372036854775807L),
                bundle.getLong(p_2.g_2.a(2), -9223372036854775807L),
                bundle.getFloat(p_2.g_2.a(3), -3.4028235E38f),
                bundle.getFloat(p_2.g_2.a(4), -3.4028235E38f)
            )
            else -> {
                val infoCreator = h0_2.a_2.e
                // Integer.toString(0, 36) is "0", so the info bundles are stored under the key
                // "0".
                val infoBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val infos = t6.a_2.b(infoCreator, infoBundles, l_2.e)
                return h0_2(infos)
            }
        }
    }

    /**
     * The argument is ignored, and every call returns the task from d_2.e(null).
     */
    override fun h(o: Any?): com.google.android.gms.tasks.c_2<Any?> = com.google.android.gms.tasks.d_2.e(null)

    override fun g(uri: Uri, map: Map<String, List<String>>): Array<i_2> = m_2.a(this, uri, map)

    companion object {
        @JvmField val TAG1 = TaggedBundleDispatcher(1)
        @JvmField val TAG2 = TaggedBundleDispatcher(2)
        @JvmField val TAG4 = TaggedBundleDispatcher(4)
        @JvmField val TAG5 = TaggedBundleDispatcher(5)
        @JvmField val TAG6 = TaggedBundleDispatcher(6)
        @JvmField val TAG7 = TaggedBundleDispatcher(7)
        @JvmField val TAG8 = TaggedBundleDispatcher(8)
        @JvmField val TAG9 = TaggedBundleDispatcher(9)
        @JvmField val TAG10 = TaggedBundleDispatcher(10)
        @JvmField val TAG11 = TaggedBundleDispatcher(11)
        @JvmField val TAG12 = TaggedBundleDispatcher(12)
        @JvmField val TAG13 = TaggedBundleDispatcher(13)
        @JvmField val TAG15 = TaggedBundleDispatcher(15)
        @JvmField val TAG16 = TaggedBundleDispatcher(16)
        @JvmField val TAG17 = TaggedBundleDispatcher(17)
    }
}
