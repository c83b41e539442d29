/*
 * Bundles small, unrelated steps into one class, with the constructor's kind choosing what
 * perform, fromBundle and apply do: view callbacks, restoring player position and ad-group state
 * from bundles, and mapping cursors, entities and lists. Each method switches on kind on its own,
 * and kinds it does not name drop into its else branch, so a mismatched input throws
 * ClassCastException. extract, onError and createExtractors ignore kind. The companion keeps one
 * shared instance for each kind from 0 to 16.
 */
package app.dispatch3

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.work.ListenableWorker
import app.BasePresenter
import app.PathProvider
import app.blog2.BlogPostView
import app.eventstore.EventStore
import app.dorlavik.callbacks.DietPageCallback
import app.dorlavik.callbacks.DiseaseCallback
import app.media.ads.AdState
import app.media.extractor.ExtractorProvider
import app.media.extractor.StreamExtractor
import app.media.extractor.container.ContainerExtractor
import app.media.util.BundleHelper
import app.rx.ValueSource
import app.rx.wrap.ValueWrapper
import app.tasks.Task
import app.tribune.TribuneProfileView
import app.util.Function
import app.util.callback.FunctionCallback
import app.version.VersionExtractor
import app.weight3.WeightLogEntity
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.ActivityLevelToViewModelMapper
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import weightlog.mapper.WeightLogFromEntityMapper

class SwitchCallbackC(@JvmField val kind: Int) : FunctionCallback<Any, Any?>, VersionExtractor<Context>,
    EventStore.StoreFunction<Any, Any?>, Bundleable.Creator<Bundleable>, ExtractorProvider, Task.ErrorListener,
    Function<Any, Any?>, BasePresenter.ViewAction<Any> {

    override fun perform(view: Any) {
        when (kind) {
            8 -> (view as DiseaseCallback).onDiseasesEmpty()
            9 -> (view as DietPageCallback).onStart()
            // Any kind other than 8, 9 and 11 expects a TribuneProfileView.
            11 -> (view as BlogPostView).hideProgress()
            else -> (view as TribuneProfileView).hideLoading()
        }
    }

    // Errors reported to this listener are ignored.
    override fun onError(exception: Exception) {}

    override fun createExtractors(): Array<StreamExtractor> {
        // Builds a new one-element extractor array on every call.
        return arrayOf<StreamExtractor>(ContainerExtractor(0))
    }

    override fun extract(context: Context): String {
        val applicationInfo = context.applicationInfo
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so on older devices, or when
        // applicationInfo is null, the result is an empty string instead of a number.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applicationInfo.minSdkVersion.toString()
        } else {
            ""
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            3 -> {
                // Missing int keys default to -1 and missing long keys to -9223372036854775807; an
                // absent media-item bundle is handed to readNullable as null.
                val field0 = bundle.getInt(Player.PositionInfo.keyForField(0), -1)
                val mediaItem = BundleHelper.readNullable(
                    MediaItem.CREATOR,
                    bundle.getBundle(Player.PositionInfo.keyForField(1))
                )
                val field2 = bundle.getInt(Player.PositionInfo.keyForField(2), -1)
                val field3 = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L)
                val field4 = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L)
                val field5 = bundle.getInt(Player.PositionInfo.keyForField(5), -1)
                val field6 = bundle.getInt(Player.PositionInfo.keyForField(6), -1)
                // The first and fourth constructor arguments are always null here, since the
                // bundle holds no values for them.
                return Player.PositionInfo(null, field0, mediaItem, null, field2, field3, field4, field5, field6)
            }
            else -> {
                // When absent, keys 0 and 5 default to 0, the count to -1 and the flag to false.
                val time = bundle.getLong(AdState.Group.fieldKey(0))
                val count = bundle.getInt(AdState.Group.fieldKey(1), -1)
                val uriList = bundle.getParcelableArrayList<Uri>(AdState.Group.fieldKey(2))
                val states = bundle.getIntArray(AdState.Group.fieldKey(3))
                val durations = bundle.getLongArray(AdState.Group.fieldKey(4))
                val offset = bundle.getLong(AdState.Group.fieldKey(5))
                val flag = bundle.getBoolean(AdState.Group.fieldKey(6))
                // Arrays missing from the bundle become empty arrays, and the states from key 3 go
                // before the URIs from key 2 in the argument list.
                return AdState.Group(
                    time,
                    count,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: emptyArray<Uri>(),
                    durations ?: LongArray(0),
                    offset,
                    flag
                )
            }
        }
    }

    override fun apply(input: Any): Any? {
        when (kind) {
            0 -> return (input as PathProvider).getPath()
            // True only when the cursor has at least one row; an empty cursor gives false.
            2 -> return (input as Cursor).count > 0
            // Maps the list on the calling thread and wraps the result with ValueSource.just.
            7 -> return ValueSource.just(ActivityLevelToViewModelMapper().reverseMap(input as List<Nothing>))
            10 -> {
                val log: WeightLog = WeightLogFromEntityMapper().reverseMap(input as WeightLogEntity)
                return ValueWrapper(log)
            }
            // Returns the same list object after the type check, unchanged.
            12 -> return input as List<*>
            13 -> return (input as CharSequence).toString()
            15 -> {
                input as List<*>
                // The list is only type-checked; the result is always ValueSource.just(0L).
                return ValueSource.just(0L)
            }
            else -> {
                // Kinds 1, 3, 4, 5, 6, 8, 9, 11, 14 and 16 reach here in apply and must pass a
                // List.
                input as List<*>
                return ListenableWorker.Result.Success()
            }
        }
    }

    companion object {
        @JvmField val instance0 = SwitchCallbackC(0)
        @JvmField val instance1 = SwitchCallbackC(1)
        @JvmField val instance2 = SwitchCallbackC(2)
        @JvmField val instance3 = SwitchCallbackC(3)
        @JvmField val instance4 = SwitchCallbackC(4)
        @JvmField val instance5 = SwitchCallbackC(5)
        @JvmField val instance6 = SwitchCallbackC(6)
        @JvmField val instance7 = SwitchCallbackC(7)
        @JvmField val instance8 = SwitchCallbackC(8)
        @JvmField val instance9 = SwitchCallbackC(9)
        @JvmField val instance10 = SwitchCallbackC(10)
        @JvmField val instance11 = SwitchCallbackC(11)
        @JvmField val instance12 = SwitchCallbackC(12)
        @JvmField val instance13 = SwitchCallbackC(13)
        @JvmField val instance14 = SwitchCallbackC(14)
        @JvmField val instance15 = SwitchCallbackC(15)
        @JvmField val instance16 = SwitchCallbackC(16)
    }
}
