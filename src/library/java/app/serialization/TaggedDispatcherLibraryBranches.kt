// Waiting, not compiled: the branches cut from src/main/java/app/serialization/TaggedDispatcher.kt, which keeps the app's own: library lambdas R8 merged in, and branches no caller in the app uses.
package app.serialization

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import androidx.work.ListenableWorker

import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.p_2

import faqmapping.FaqItemsMapper
import faqstates.FaqCategoriesState

import ha.b0_2
import ha.q_2

import i5.i_2
import i5.m_2
import i5.n_2

import ir.norrenix.diet.faq.data.remote.models.ResponseFaqCategories

import java.io.IOException
import java.util.Objects

import mealmapping.MealItemsMapper
import mealscreens.MealScreenView

import screens.DialogScreenView
import screens.ListScreenView

import text.StringConcat

import app.data.unit.EntityToUnitIdMapper

/**
 * Several callbacks merged into one class; [tag] selects the one an instance performs.
 */
class TaggedDispatcher(@JvmField val tag: Int) : ee.c_2<Any?, Any?>, f_2.a_2<f_2>, n_2, za.a_2.a_3<Any?>,
    ia.a_2.a_3<Any?>, zb.b_2.a_2<Any?>, j8.d_2<Any?> {

    /**
     * Reads one JSON object. "name", "importance" and "frames" are required, and any other key is
     * skipped so the reader stays positioned on the next key. If an object has only "name", this
     * throws "Missing required properties: importance frames".
     */
    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any {
        reader.beginObject()
        var name: String? = null
        var importance: Int? = null
        var frames: b0_2<*>? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "frames" -> {
                    // Each array element is read in order by ia.a_2.a, so the frame order matches
                    // the JSON order.
                    val frameList = ArrayList<Any?>()
                    reader.beginArray()
                    while (reader.hasNext()) {
                        frameList.add(ia.a_2.a(reader))
                    }
                    reader.endArray()
                    frames = b0_2(frameList)
                }
                "name" -> {
                    name = reader.nextString()
                    Objects.requireNonNull(name, "Null name")
                }
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Every absent property adds a leading-space label, so a single exception reports all of
        // them at once.
        var missing = if (name == null) " name" else ""
        if (importance == null) {
            missing = StringConcat.concat(missing, " importance")
        }
        if (frames == null) {
            missing = StringConcat.concat(missing, " frames")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException(StringConcat.concat("Missing required properties:", missing))
        }
        // importance!! cannot throw here, because a null importance already caused the exception
        // above.
        return q_2(name, importance!!, frames, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // Tags without a branch return ListenableWorker.a_2.c_2() directly. Tag 0 returns the same
        // value wrapped in g_2.
        return when (tag) {
            6 -> FaqCategoriesState.Result.Success(o as ResponseFaqCategories)
            7 -> ae.f_2.h(EntityToUnitIdMapper().reverseMap(o as List<Nothing>))
            8 -> ae.f_2.h(FaqItemsMapper().reverseMap(o as List<Nothing>))
            12 -> ae.f_2.h(MealItemsMapper().reverseMap(o as List<Nothing>))
            else -> ListenableWorker.a_2.c_2()
        }
    }

    override fun b(): Array<i_2> = arrayOf<i_2>(r5.a_2())

    /**
     * Tags 9, 10 and 13 have their own branch. Every other tag casts to HomeScreenView, so any
     * other view type throws ClassCastException.
     */
    override fun c(o: Any?) {
        when (tag) {
            9 -> (o as ListScreenView).refresh()
            10 -> (o as DialogScreenView).dismiss()
            13 -> (o as MealScreenView).showProgress()
        }
    }

    /**
     * Tag 1 rebuilds a p_2.d_2 from the bundle, and every other tag rebuilds a g0_2.d_2. The keys
     * are derived from field indexes.
     */
    override fun f(bundle: Bundle): f_2 {
        when (tag) {
            1 -> {
                val builder = p_2.d_2.a_2()
                val startPosition = bundle.getLong(p_2.d_2.a(0), 0L)
                // An absent start reads as 0. An absent end reads as Long.MIN_VALUE, which is the
                // only negative end that passes the check.
                com.google.android.exoplayer2.util.a_2.a(startPosition >= 0L)
                builder.a = startPosition
                val endPosition = bundle.getLong(p_2.d_2.a(1), Long.MIN_VALUE)
                com.google.android.exoplayer2.util.a_2.a(endPosition == Long.MIN_VALUE || endPosition >= 0L)
                builder.b = endPosition
                builder.c = bundle.getBoolean(p_2.d_2.a(2), false)
                builder.d = bundle.getBoolean(p_2.d_2.a(3), false)
                builder.e = bundle.getBoolean(p_2.d_2.a(4), false)
                return builder.a()
            }
            else -> {
                // When a nested bundle is absent, mediaItem or liveConfiguration is null. Absent
                // time keys default to -9223372036854775807, which is one above Long.MIN_VALUE.
                val mediaItemBundle = bundle.getBundle(g0_2.d_2.d(1))
                val mediaItem = if (mediaItemBundle != null) p_2.f.f(mediaItemBundle) as p_2 else null
                val presentationStartTimeMs = bundle.getLong(g0_2.d_2.d(2), -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(g0_2.d_2.d(3), -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(g0_2.d_2.d(4), -9223372036854775807L)
                val isSeekable = bundle.getBoolean(g0_2.d_2.d(5), false)
                val isDynamic = bundle.getBoolean(g0_2.d_2.d(6), false)
                val liveConfigurationBundle = bundle.getBundle(g0_2.d_2.d(7))
                val liveConfiguration =
                    if (liveConfigurationBundle != null) p_2.g_2.g.f(liveConfigurationBundle) as p_2.g_2 else null
                val isPlaceholder = bundle.getBoolean(g0_2.d_2.d(8), false)
                val defaultPositionUs = bundle.getLong(g0_2.d_2.d(9), 0L)
                val durationUs = bundle.getLong(g0_2.d_2.d(10), -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(g0_2.d_2.d(11), 0)
                val lastPeriodIndex = bundle.getInt(g0_2.d_2.d(12), 0)
                val positionInFirstPeriodUs = bundle.getLong(g0_2.d_2.d(13), 0L)
                val window = g0_2.d_2()
                window.e(
                    g0_2.d_2.E, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs,
                    durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
                )
                // isPlaceholder is assigned separately because e(...) takes no parameter for it.
                window.l = isPlaceholder
                return window
            }
        }
    }

    override fun d(provider: za.b_2<Any?>) {
        // No-op.
    }

    override fun g(uri: Uri, map: Map<String, List<String>>): Array<i_2> = m_2.a(this, uri, map)

    override fun onSuccess(o: Any?) {
        // No-op.
    }

    /**
     * There is one shared instance per tag, 0 through 17. An instance holds no state besides tag.
     */
    companion object {
        @JvmField val TAG1 = TaggedDispatcher(1)
        @JvmField val TAG2 = TaggedDispatcher(2)
        @JvmField val TAG3 = TaggedDispatcher(3)
        @JvmField val TAG4 = TaggedDispatcher(4)
        @JvmField val TAG5 = TaggedDispatcher(5)
        @JvmField val TAG6 = TaggedDispatcher(6)
        @JvmField val TAG7 = TaggedDispatcher(7)
        @JvmField val TAG8 = TaggedDispatcher(8)
        @JvmField val TAG9 = TaggedDispatcher(9)
        @JvmField val TAG10 = TaggedDispatcher(10)
        @JvmField val TAG12 = TaggedDispatcher(12)
        @JvmField val TAG13 = TaggedDispatcher(13)
        @JvmField val TAG16 = TaggedDispatcher(16)
        @JvmField val TAG17 = TaggedDispatcher(17)
    }
}
