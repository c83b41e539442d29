/*
 * Packs many small, unrelated steps into one class, each chosen by the kind given at construction:
 * view callbacks, bundle decoding, cursor mapping, list-to-result conversions, and fixed extractor
 * and Sentry setup. Each interface method switches on kind separately, so one kind can mean
 * different things in perform, fromBundle and apply. Kinds a method does not list fall into its
 * else branch. The companion holds shared instances for several kinds that callers can reuse.
 */
package app.dispatch3

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import androidx.work.ListenableWorker
import app.BasePresenter
import app.PathProvider
import app.blog.post.PostView
import app.eventstore.EventStore
import app.dorlavik.callbacks.DiseaseCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.media.collect.FixedList
import app.media.extractor.ExtractorProvider
import app.media.extractor.StreamExtractor
import app.media.source.FormatGroup
import app.media.source.FormatGroupArray
import app.media.util.BundleHelper
import app.model.diet.DietWithMealRatioList
import diet.mapper2.DietDataMapper
import app.rx.ValueSource
import app.rx.ValueStream
import app.rx.wrap.ValueWrapper
import app.transport.DeliveryContext
import app.transport.DeliveryContextValue
import app.transport.util.PriorityCodes
import app.util.Function
import app.util.callback.FunctionCallback
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import io.sentry.Sentry
import io.sentry.SentryOptions
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class RecordCursorMapper(@JvmField val kind: Int) : FunctionCallback<Any, Any?>, EventStore.StoreFunction<Any, Any?>,
    Bundleable.Creator<Bundleable>, ExtractorProvider, Sentry.OptionsConfiguration<SentryOptions>,
    Function<Any, Any?>, BasePresenter.ViewAction<Any> {

    override fun perform(view: Any) {
        when (kind) {
            // Kinds 8 and 9 call the named view method; any other kind treats the view as a
            // PostView, so a mismatched view throws ClassCastException.
            8 -> (view as DiseaseCallback).onRetry()
            9 -> (view as HatedFoodsListCallback).hideProgress()
            else -> (view as PostView).showToast()
        }
    }

    override fun configure(options: SentryOptions) {
        Sentry.b(options)
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Returns a fresh one-element array with a new FlvExtractor on each call; kind is not
        // consulted.
        return arrayOf<StreamExtractor>(FlvExtractor())
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            2 -> {
                // Absent keys read as 0 for all three DeviceInfo fields.
                val field0 = bundle.getInt(DeviceInfo.keyForField(0), 0)
                val field1 = bundle.getInt(DeviceInfo.keyForField(1), 0)
                val field2 = bundle.getInt(DeviceInfo.keyForField(2), 0)
                return DeviceInfo(field0, field1, field2)
            }
            3 -> {
                // Integer.toString(0, 36) and Integer.toString(1, 36) are just "0" and "1"; both
                // floats default to 1.0f when missing.
                val first = bundle.getFloat(Integer.toString(0, 36), 1.0f)
                val second = bundle.getFloat(Integer.toString(1, 36), 1.0f)
                return PlaybackParameters(first, second)
            }
            else -> {
                val creator = FormatGroup.CREATOR
                // This is null when the key is missing; it is passed with FixedList.EMPTY to
                // BundleHelper.readList, whose result becomes the array.
                val groups = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val list = BundleHelper.readList(creator, groups, FixedList.EMPTY)
                return FormatGroupArray(list.toTypedArray())
            }
        }
    }

    override fun apply(input: Any): Any? {
        when (kind) {
            0 -> return (input as PathProvider).isWriteAheadLoggingEnabled()
            1 -> {
                val cursor = input as Cursor
                val locals = ArrayList<Any>()
                // Reads every remaining row from the cursor's current position; column 0 is
                // skipped, and columns 1 to 3 give the backend name, the priority code and the
                // encoded extras.
                while (cursor.moveToNext()) {
                    val builder = DeliveryContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
                    val data = cursor.getString(3)
                    // A null column leaves extras null; otherwise Base64 flag 0 (DEFAULT) decodes
                    // it, and malformed text makes decode throw IllegalArgumentException.
                    val extras = if (data == null) null else Base64.decode(data, 0)
                    // The builder is cast so extras can be set directly, so builder() must return
                    // a DeliveryContextValue.Builder or this line throws.
                    val valueBuilder = builder as DeliveryContextValue.Builder
                    valueBuilder.extras = extras
                    locals.add(valueBuilder.build())
                }
                return locals
            }
            7 -> {
                val data: Data = DietDataMapper().reverseMap(input as DietWithMealRatioList)
                return ValueWrapper(data)
            }
            10 -> {
                // The cast only checks that input is a List; its contents are ignored and the
                // result is always true.
                input as List<*>
                return ValueStream.just(true)
            }
            12 -> {
                input as List<*>
                return ValueSource.just(true)
            }
            13 -> return (input as CharSequence).toString()
            else -> {
                // Every kind not listed above, such as 11 or 14, ends here and needs a List input.
                input as List<*>
                return ListenableWorker.Result.Success()
            }
        }
    }

    companion object {
        @JvmField val instance1 = RecordCursorMapper(1)
        @JvmField val instance4 = RecordCursorMapper(4)
        @JvmField val instance5 = RecordCursorMapper(5)
        @JvmField val instance6 = RecordCursorMapper(6)
        @JvmField val instance7 = RecordCursorMapper(7)
        @JvmField val instance8 = RecordCursorMapper(8)
        @JvmField val instance9 = RecordCursorMapper(9)
        @JvmField val instance10 = RecordCursorMapper(10)
        @JvmField val instance11 = RecordCursorMapper(11)
        @JvmField val instance12 = RecordCursorMapper(12)
        @JvmField val instance13 = RecordCursorMapper(13)
        @JvmField val instance14 = RecordCursorMapper(14)
    }
}
