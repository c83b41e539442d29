// Waiting, not compiled: the branches cut from src/main/java/app/dispatch3/SwitchTaskE.kt, which keeps the app's own: library lambdas R8 merged in, and branches no caller in the app uses.
package app.dispatch3

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.work.ListenableWorker
import app.BasePresenter
import app.PathProvider
import app.blog.post.PostView
import app.blog.repository.BlogView
import app.eventstore.EventStore
import food.mapper.FoodDtoMapper
import app.dorlavik.callbacks.DietFormCallback
import app.dorlavik.callbacks.HatedFoodsListCallback
import app.media.audio.AudioSettings
import app.media.collect.FixedList
import app.media.extractor.ExtractorProvider
import app.media.extractor.StreamExtractor
import app.media.extractor.elementary.ElementaryExtractor
import app.media.extractor.ts.TransportStreamExtractor
import app.media.source.FormatGroup
import app.media.util.BundleHelper
import app.model.diet.DayWithMealList
import diet.mapper2.DietDayModelMapper
import app.rx.ValueSource
import app.rx.holder.ValueHolder
import app.rx.wrap.ValueWrapper
import tribune.follow.FollowingsView
import app.util.Function
import app.util.Predicate
import app.util.callback.FunctionCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import ir.norrenix.diet.plan.data.local.mapper.DietDayModel
import java.util.Objects

/**
 * `kind` selects the branch in each method, and unlisted kinds take the else branch. A mismatched
 * view or input type throws ClassCastException.
 */
class SwitchTaskE(@JvmField val kind: Int) : FunctionCallback<Any, Any?>, EventStore.StoreFunction<Any, Any?>,
    Bundleable.Creator<Bundleable>, ExtractorProvider, Function<Any, Any?>, BasePresenter.ViewAction<Any>,
    Observer<Any>, Predicate<Any> {

    override fun perform(view: Any) {
        when (kind) {
            10 -> (view as DietFormCallback).onStart()
            11 -> (view as HatedFoodsListCallback).onRetry()
            14 -> (view as BlogView).showLoginScreen()
            15 -> (view as PostView).dismissDialog()
            else -> (view as FollowingsView).hideLoading()
        }
    }

    override fun onChanged(value: Any) {
        // The status is only read; nothing reacts to it here.
        value as Boolean
    }

    override fun createExtractors(): Array<StreamExtractor> {
        return if (kind == 5) {
            arrayOf<StreamExtractor>(ElementaryExtractor(0))
        } else {
            // Kind 5 gets the elementary extractor. Every other kind gets the transport-stream
            // one.
            arrayOf<StreamExtractor>(TransportStreamExtractor(1, 0, 112800))
        }
    }

    override fun test(input: Any): Boolean {
        // Empty or whitespace-only text fails. For example, "  a " passes and "   " does not.
        return (input as CharSequence).trim().length > 0
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            3 -> return PlaybackException(bundle)
            4 -> {
                // containsKey is checked so that each missing field falls back to its own default
                // (0, 0, 1, 1) rather than getInt's 0.
                val field0 = if (bundle.containsKey(AudioSettings.fieldKey(0))) bundle.getInt(AudioSettings.fieldKey(0)) else 0
                val field1 = if (bundle.containsKey(AudioSettings.fieldKey(1))) bundle.getInt(AudioSettings.fieldKey(1)) else 0
                val field2 = if (bundle.containsKey(AudioSettings.fieldKey(2))) bundle.getInt(AudioSettings.fieldKey(2)) else 1
                val field3 = if (bundle.containsKey(AudioSettings.fieldKey(3))) bundle.getInt(AudioSettings.fieldKey(3)) else 1
                return AudioSettings(field0, field1, field2, field3, null)
            }
            else -> {
                val creator = Format.CREATOR
                // Integer.toString(0, 36) is "0", the key under which the format bundles are
                // stored. FixedList.EMPTY is passed as the fallback list.
                val formats = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val list = BundleHelper.readList(creator, formats, FixedList.EMPTY)
                return FormatGroup(list.toTypedArray())
            }
        }
    }

    override fun apply(input: Any): Any? {
        when (kind) {
            0 -> {
                // Only the input type is checked. Nothing is returned.
                input as PathProvider
                return null
            }
            // Kind 2 always throws, with the input throwable kept as the cause.
            2 -> throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable)
            8 -> {
                val list = input as List<*>
                Objects.requireNonNull(list, "item is null")
                return ValueHolder(list)
            }
            9 -> return ValueSource.just(FoodDtoMapper().reverseMap(input as List<Nothing>))
            // The mapped model is wrapped rather than emitted directly.
            17 -> {
                val model: DietDayModel = DietDayModelMapper().reverseMap(input as DayWithMealList)
                return ValueWrapper(model)
            }
            else -> {
                // Every kind not listed returns Success whatever the list holds.
                input as List<*>
                return ListenableWorker.Result.Success()
            }
        }
    }

    companion object {
        @JvmField val instance0 = SwitchTaskE(0)
        @JvmField val instance2 = SwitchTaskE(2)
        @JvmField val instance3 = SwitchTaskE(3)
        @JvmField val instance5 = SwitchTaskE(5)
        @JvmField val instance6 = SwitchTaskE(6)
        @JvmField val instance7 = SwitchTaskE(7)
        @JvmField val instance8 = SwitchTaskE(8)
        @JvmField val instance9 = SwitchTaskE(9)
        @JvmField val instance10 = SwitchTaskE(10)
        @JvmField val instance11 = SwitchTaskE(11)
        @JvmField val instance14 = SwitchTaskE(14)
        @JvmField val instance15 = SwitchTaskE(15)
        @JvmField val instance16 = SwitchTaskE(16)
        @JvmField val instance17 = SwitchTaskE(17)
        @JvmField val instance18 = SwitchTaskE(18)
        @JvmField val instance19 = SwitchTaskE(19)
    }
}
