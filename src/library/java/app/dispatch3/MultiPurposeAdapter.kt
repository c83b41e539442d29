/*
 * Holds a set of single-method callback roles in one class, and the mode chosen by each companion
 * constant steers the overrides that switch on it. Most variants live in apply: it concatenates
 * cursor blobs, encodes crash reports as UTF-8 JSON bytes, serializes messages into exact-size
 * arrays, and maps activity and weight log entities into CallableSingle results. Unlisted modes
 * get a worker result. f rebuilds two kinds of object from Bundle keys, and onAction starts a
 * callback or clears comments. extract, e, invoke, create, test, parse, accept and createFor never
 * read mode.
 */
package app.dispatch3

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.work.ListenableWorker
import app.blog2.BlogPostView
import app.data.entity.ActivityLogEntity
import app.exercise.mapper.DataToActivityLogMapper
import app.dorlavik.callbacks.BaseDietCallback
import app.dorlavik.callbacks.TargetCallback
import app.weight3.WeightLogEntity
import arch.FunctionCallback
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.firebase.FirebaseCommonRegistrar
import com.google.protobuf.CodedOutputStream
import container.FragmentExtractor
import eventstore.EventStore
import extractor.Extractor
import extractor.ExtractorFactory
import extractor.ExtractorFactoryDefaults
import json.ReportJsonTransform
import playerutil.Consumer
import playerutil.ListenerEvents
import presenter.BasePresenter
import proto.LiteMessage
import report.CrashReport
import resource.CallableSingle
import rx.Function
import rx.Predicate
import serialization.ReportSerialization
import signal.Completion
import trackselection.TrackSelector
import transport.Transformer
import versions.LibraryVersion
import weightlog.mapper.WeightLogFromEntityMapper
import java.io.IOException
import kotlin.Pair

class MultiPurposeAdapter(
    @JvmField val mode: Int
) : FunctionCallback<Any?, Any?>, EventStore.Step<Any?, Any?>, ListenerEvents.Event<Any?>, f_2.a_2<f_2>,
    Consumer<Any?>, ExtractorFactory, MediaCodecUtil.f_2<Any?>, LibraryVersion.Extractor<Any?>,
    ReportJsonTransform.ObjectParser<Any?>, Transformer<Any?, Any?>, Function<Any?, Any?>, Predicate<Any?>,
    BasePresenter.ViewAction<Any?> {

    /**
     * Modes 4 and 5 have no constant. Constants such as INSTALLER_NAME and SOFTWARE_CODEC_SCORE
     * exist to select an instance whose relevant override ignores mode.
     */
    companion object {
        @JvmField val OPEN_STATE = MultiPurposeAdapter(0)
        @JvmField val BLOB_CONCAT = MultiPurposeAdapter(1)
        @JvmField val SELECTION_OVERRIDE_CREATOR = MultiPurposeAdapter(2)
        @JvmField val RATING_CREATOR = MultiPurposeAdapter(3)
        @JvmField val INSTALLER_NAME = MultiPurposeAdapter(6)
        @JvmField val SOFTWARE_CODEC_SCORE = MultiPurposeAdapter(7)
        @JvmField val PLAYBACK_TIMEOUT = MultiPurposeAdapter(8)
        @JvmField val NON_BLANK_FAQ_QUERY = MultiPurposeAdapter(9)
        @JvmField val REPORT_BYTES = MultiPurposeAdapter(10)
        @JvmField val MESSAGE_BYTES = MultiPurposeAdapter(11)
        @JvmField val ACTIVITY_LOG_SYNC = MultiPurposeAdapter(12)
        @JvmField val EXERCISE_QUERY_TEXT = MultiPurposeAdapter(13)
        @JvmField val JSON_PARSER = MultiPurposeAdapter(14)
        @JvmField val WEIGHT_LOG_MAPPER = MultiPurposeAdapter(15)
        @JvmField val BASE_CALLBACK_START = MultiPurposeAdapter(16)
        @JvmField val TARGET_CALLBACK_START = MultiPurposeAdapter(17)
        @JvmField val LIST_COMPLETION = MultiPurposeAdapter(18)
        @JvmField val LAST_WEIGHT_LOG_MAPPER = MultiPurposeAdapter(19)
        @JvmField val DRM_EVENT = MultiPurposeAdapter(20)
        @JvmField val QUERY_TEXT = MultiPurposeAdapter(21)
        @JvmField val WORK_SUCCESS = MultiPurposeAdapter(22)
    }

    /**
     * Modes 13 and 21 both copy text into a String, 15 and 19 run the same weight-log mapping, and
     * 22 plus any unlisted mode return the else result.
     */
    override fun apply(t: Any?): Any? {
        return when (mode) {
            0 -> (t as SqliteStatement).openState()
            // Makes two passes: the first gathers the blobs in column 0 and adds up their sizes,
            // and the second copies them in, so the output is allocated once at its exact size.
            // For example, blobs of 3 and 5 bytes give an 8-byte array with the second blob
            // starting at offset 3. A cursor with no rows gives an empty array.
            1 -> {
                val cursor = t as Cursor
                val chunks = ArrayList<ByteArray>()
                var total = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    total += blob.size
                }
                // Concatenates every row's blob into a single array.
                val bytes = ByteArray(total)
                var offset = 0
                for (position in 0 until chunks.size) {
                    val chunk = chunks[position]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                bytes
            }
            10 -> {
                val report = t as CrashReport
                // The report is encoded to text first, and that text is then turned into UTF-8
                // bytes.
                val json = ReportSerialization.ENCODER.encode(report)
                json.toByteArray(Charsets.UTF_8)
            }
            11 -> {
                val previous = t as LiteMessage
                try {
                    // The size is taken before writing so the array fits the message exactly. If
                    // Z() is not 0 after writeTo, the code throws IllegalStateException, and an
                    // IOException is wrapped in a RuntimeException carrying the message's own
                    // text.
                    val size = previous.serializedSize

                    val bytes = ByteArray(size)

                    val outputBufferSize = CodedOutputStream.b_2(bytes, 0, size)
                    previous.writeTo(outputBufferSize)
                    if (outputBufferSize.Z() != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }

                    bytes
                } catch (ex: IOException) {
                    throw RuntimeException(previous.serializingExceptionMessage("byte array"), ex)
                }
            }
            12 -> {
                val pipeline = t as List<ActivityLogEntity>
                // Picks the greatest timeInserted by its natural order. maxByOrNull returns null
                // for an empty list, so a fixed timestamp string is used then.
                val highestTimeInserted = pipeline
                    .maxByOrNull { it.timeInserted }
                    ?.timeInserted ?: "2010-03-25T07:35:48.193Z"
                // Only pending-sync rows are mapped. For example, three rows with one pending give
                // the overall maximum time paired with a single mapped log.
                val lastMatchPromotion = pipeline.filter { it.pendingSync }

                CallableSingle(
                    Pair(
                        highestTimeInserted,
                        DataToActivityLogMapper().reverseMap(lastMatchPromotion)
                    )
                )
            }
            13 -> {
                val safeExercise = (t as CharSequence).toString()
                safeExercise
            }
            15 -> {
                // Mode 19 below runs the identical mapping.
                CallableSingle(WeightLogFromEntityMapper().reverseMap(t as WeightLogEntity))
            }
            18 -> Completion.INSTANCE
            19 -> {
                CallableSingle(WeightLogFromEntityMapper().reverseMap(t as WeightLogEntity))
            }
            21 -> (t as CharSequence).toString()
            else -> ListenableWorker.a_2.c_2()
        }
    }

    /**
     * Returns an empty string when the package manager records no installer for this package.
     * Otherwise it returns the name after passing it through FirebaseCommonRegistrar.a.
     */
    override fun extract(t: Any?): String {
        val context = t as Context
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
    }

    /**
     * Returns 1 when the codec name string begins with the checked prefix and 0 for any other
     * name.
     */
    override fun e(t: Any?): Int {
        val codecInfo = t as com.google.android.exoplayer2.mediacodec.e_2
        return if (codecInfo.a.startsWith("OMX.google")) 1 else 0
    }

    override fun f(bundle: Bundle?): f_2 {
        when (mode) {
            // Mode 3 passes the comparison of the key 0 int (or -1) with 2 to the check call. A
            // missing float key leaves -1.0, which selects the one-argument constructor, while a
            // stored value such as 0.5 selects the two-argument one. The int under key 1 defaults
            // to 5.
            3 -> {
                com.google.android.exoplayer2.util.a_2.a(
                    bundle!!.getInt(d0_2.a(0), -1) == 2
                )

                val primaryMode = bundle.getInt(d0_2.a(1), 5)
                val fallbackMode = bundle.getFloat(d0_2.a(2), -1.0f)

                return if (fallbackMode == -1.0f) {
                    d0_2(primaryMode)
                } else {
                    d0_2(primaryMode, fallbackMode)
                }
            }
            else -> {
                // Both ints default to -1, and the check receives true only when both are
                // non-negative. tracks!! throws if the int array key is missing.
                val groupIndex = bundle!!.getInt(TrackSelector.SelectionOverride.keyFor(0), -1)
                val tracks = bundle.getIntArray(TrackSelector.SelectionOverride.keyFor(1))
                val type = bundle.getInt(TrackSelector.SelectionOverride.keyFor(2), -1)
                com.google.android.exoplayer2.util.a_2.a(!(groupIndex < 0 || type < 0))
                return TrackSelector.SelectionOverride(groupIndex, tracks!!, type)
            }
        }
    }

    /**
     * The same new one-element array is built for every mode.
     */
    override fun create(): Array<Extractor> {
        return arrayOf<Extractor>(FragmentExtractor(0))
    }

    /**
     * Every call sends the listener a new timeout-based exception, with the fixed values passed as
     * they stand.
     */
    override fun invoke(t: Any?) {
        val listener = t as com.google.android.exoplayer2.w_2.c_2
        listener.s(ExoPlaybackException.c(ExoTimeoutException(1), 1003))
    }

    /**
     * 16 and 17 call onStart on different callback types, and every other mode clears comments. A
     * mismatched argument fails at the cast.
     */
    override fun onAction(t: Any?) {
        (when (mode) {
            16 -> {
                (t as BaseDietCallback).onStart()
            }
            17 -> {
                (t as TargetCallback).onStart()
            }
            else -> {
                (t as BlogPostView).clearComments()
            }
        })
    }

    /**
     * " " gives false and " x " gives true, and a non-CharSequence argument throws at the cast.
     */
    override fun test(t: Any?): Boolean {
        return (t as CharSequence).trim().isNotEmpty()
    }

    override fun parse(reader: JsonReader): Any? {
        return ReportJsonTransform.readEntry(reader)
    }

    /**
     * Calls a on the cast argument whatever the mode.
     */
    override fun accept(t: Any?) {
        (t as com.google.android.exoplayer2.drm.c_2.a_2).a()
    }

    /**
     * Hands this instance to the default helper, and mode has no effect on the result.
     */
    override fun createFor(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return ExtractorFactoryDefaults.createFor(this, uri, map)
    }
}
