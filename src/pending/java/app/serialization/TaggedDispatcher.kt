package app.serialization

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import androidx.work.ListenableWorker

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.MediaItem

import faqmapping.FaqItemsMapper
import faqstates.FaqCategoriesState

import ha.b0_2
import ha.q_2

import homescreens.HomeScreenView

import com.google.android.exoplayer2.extractor.Extractor
import i5.m_2
import com.google.android.exoplayer2.extractor.ExtractorsFactory

import ir.norrenix.diet.faq.data.remote.models.ResponseFaqCategories
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity

import java.io.IOException
import java.util.Objects

import mealmapping.MealItemsMapper
import mealscreens.MealScreenView

import io.reactivex.internal.operators.single.SingleJust

import app.reminder.ReminderDefaults

import screens.DialogScreenView
import screens.ListScreenView

import text.StringConcat

import app.data.unit.EntityToUnitIdMapper

/**
 * Several callbacks merged into one class; [tag] selects the one an instance performs.
 */
class TaggedDispatcher(@JvmField val tag: Int) : io.reactivex.functions.Function<Any?, Any?>, Bundleable.Creator<Bundleable>, ExtractorsFactory, com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
    ia.a_2.a_3<Any?>, com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any?>, j8.d_2<Any?> {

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
        // Tags without a branch return ListenableWorker.Result.Success() directly. Tag 0 returns the same
        // value wrapped in SingleJust.
        return when (tag) {
            0 -> {
                val success = ListenableWorker.Result.Success()
                io.reactivex.Single.just(success)
            }
            6 -> FaqCategoriesState.Result.Success(o as ResponseFaqCategories)
            7 -> io.reactivex.Maybe.h(EntityToUnitIdMapper().reverseMap(o as List<Nothing>))
            8 -> io.reactivex.Maybe.h(FaqItemsMapper().reverseMap(o as List<Nothing>))
            // Tag 11 merges stored reminders over the defaults. An empty list yields the defaults
            // unchanged. A stored reminder whose meal has no default is dropped. If two stored
            // reminders share a meal, the later one wins, because it replaces the earlier one in
            // the same slot.
            11 -> {
                val reminders = o as List<VelveLinEntity>
                if (reminders.isEmpty()) {
                    io.reactivex.Maybe.just(ReminderDefaults.getMealReminders())
                } else {
                    // The replacement is done in place, so defaultReminders() must return a
                    // mutable list. Otherwise the set below throws UnsupportedOperationException.
                    val defaults = ReminderDefaults.getMealReminders() as MutableList<VelveLinEntity>
                    for (entity in reminders) {
                        // Replace the last default reminder of the same meal with the stored one.
                        val existing = defaults.lastOrNull { it.meal == entity.meal }
                        if (existing != null) {
                            defaults[defaults.indexOf(existing)] = entity
                        }
                    }
                    io.reactivex.Maybe.h(defaults)
                }
            }
            12 -> io.reactivex.Maybe.h(MealItemsMapper().reverseMap(o as List<Nothing>))
            // Tag 14 returns its input unchanged. A non-List input throws ClassCastException.
            14 -> o as List<*>
            else -> ListenableWorker.Result.Success()
        }
    }

    override fun b(): Array<Extractor> = arrayOf<Extractor>(r5.a_2())

    /**
     * Tags 9, 10 and 13 have their own branch. Every other tag casts to HomeScreenView, so any
     * other view type throws ClassCastException.
     */
    override fun c(o: Any?) {
        when (tag) {
            9 -> (o as ListScreenView).refresh()
            10 -> (o as DialogScreenView).dismiss()
            13 -> (o as MealScreenView).showProgress()
            else -> (o as HomeScreenView).close()
        }
    }

    /**
     * Tag 1 rebuilds a MediaItem.ClippingConfiguration from the bundle, and every other tag rebuilds a Timeline.Window. The keys
     * are derived from field indexes.
     */
    override fun f(bundle: Bundle): Bundleable {
        when (tag) {
            1 -> {
                val builder = p_2.d_2.a_2()
                val startPosition = bundle.getLong(MediaItem.ClippingConfiguration.a(0), 0L)
                // An absent start reads as 0. An absent end reads as Long.MIN_VALUE, which is the
                // only negative end that passes the check.
                com.google.android.exoplayer2.util.Assertions.a(startPosition >= 0L)
                builder.a = startPosition
                val endPosition = bundle.getLong(MediaItem.ClippingConfiguration.a(1), Long.MIN_VALUE)
                com.google.android.exoplayer2.util.Assertions.a(endPosition == Long.MIN_VALUE || endPosition >= 0L)
                builder.b = endPosition
                builder.c = bundle.getBoolean(MediaItem.ClippingConfiguration.a(2), false)
                builder.d = bundle.getBoolean(MediaItem.ClippingConfiguration.a(3), false)
                builder.e = bundle.getBoolean(MediaItem.ClippingConfiguration.a(4), false)
                return builder.a()
            }
            else -> {
                // When a nested bundle is absent, mediaItem or liveConfiguration is null. Absent
                // time keys default to -9223372036854775807, which is one above Long.MIN_VALUE.
                val mediaItemBundle = bundle.getBundle(Timeline.Window.d(1))
                val mediaItem = if (mediaItemBundle != null) MediaItem.f.f(mediaItemBundle) as MediaItem else null
                val presentationStartTimeMs = bundle.getLong(Timeline.Window.d(2), -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(Timeline.Window.d(3), -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.d(4), -9223372036854775807L)
                val isSeekable = bundle.getBoolean(Timeline.Window.d(5), false)
                val isDynamic = bundle.getBoolean(Timeline.Window.d(6), false)
                val liveConfigurationBundle = bundle.getBundle(Timeline.Window.d(7))
                val liveConfiguration =
                    if (liveConfigurationBundle != null) MediaItem.LiveConfiguration.g.f(liveConfigurationBundle) as MediaItem.LiveConfiguration else null
                val isPlaceholder = bundle.getBoolean(Timeline.Window.d(8), false)
                val defaultPositionUs = bundle.getLong(Timeline.Window.d(9), 0L)
                val durationUs = bundle.getLong(Timeline.Window.d(10), -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(Timeline.Window.d(11), 0)
                val lastPeriodIndex = bundle.getInt(Timeline.Window.d(12), 0)
                val positionInFirstPeriodUs = bundle.getLong(Timeline.Window.d(13), 0L)
                val window = Timeline.Window()
                window.e(
                    Timeline.Window.E, mediaItem, null, presentationStartTimeMs, windowStartTimeMs,
                    elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs,
                    durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs
                )
                // isPlaceholder is assigned separately because e(...) takes no parameter for it.
                window.l = isPlaceholder
                return window
            }
        }
    }

    override fun d(provider: com.google.firebase.inject.Provider<Any?>) {
        // No-op.
    }

    override fun g(uri: Uri, map: Map<String, List<String>>): Array<Extractor> = m_2.a(this, uri, map)

    override fun onSuccess(o: Any?) {
        // No-op.
    }

    /**
     * There is one shared instance per tag, 0 through 17. An instance holds no state besides tag.
     */
    companion object {
        @JvmField val TAG0 = TaggedDispatcher(0)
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
        @JvmField val TAG11 = TaggedDispatcher(11)
        @JvmField val TAG12 = TaggedDispatcher(12)
        @JvmField val TAG13 = TaggedDispatcher(13)
        @JvmField val TAG14 = TaggedDispatcher(14)
        @JvmField val TAG15 = TaggedDispatcher(15)
        @JvmField val TAG16 = TaggedDispatcher(16)
        @JvmField val TAG17 = TaggedDispatcher(17)
    }
}
