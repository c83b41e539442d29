/*
 * Packs many unrelated callbacks into one class. Each instance carries an integer kind, and most
 * overrides switch on that kind to decide what to do with an untyped argument. Callers take a
 * shared instance from the companion and pass it wherever a mapper, extractor factory, view
 * action, bundle creator, predicate or observer is expected. Each branch casts its input to the
 * type it expects, so pairing a kind with the wrong input throws ClassCastException.
 */
package app.dispatch3

import ads.AdPlaybackInfo
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseBooleanArray
import androidx.lifecycle.Observer
import arch.FunctionCallback
import basic.BasicExtractor
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import extractor.DispatchCondition
import extractor.ExtractorFactory
import extractor.ExtractorFactoryDefaults
import flagged.FlagExtractor
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.TargetToTargetViewModelMapper
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import java.util.Objects
import pages.PageView
import panels.PanelView
import persistence.EventStore
import presenter.BasePresenter
import reactive.Function
import reactive.Predicate
import screens.ListScreenView
import screens.PrimaryScreenView
import source.JustSource
import sqlite.SqlDatabase
import stream.Streams
import support.FlagSet
import version.VersionComponent
import waterdata.WaterLogRecord
import waterlog.mapper.WaterLogMapper

/**
 * kind is fixed at construction and selects the branch in apply, createExtractors(), run and
 * fromBundle; extract, test, configure, onChanged and createExtractors(uri, headers) ignore it.
 */
class DispatchFunction(@JvmField val kind: Int) :
  FunctionCallback, EventStore.Operation,
  Bundleable.Creator<Bundleable>,
  ExtractorFactory,
  VersionComponent.Extractor,
  Sentry.OptionsConfiguration<SentryOptions>,
  Function,
  BasePresenter.ViewAction,
  Predicate,
  Observer<Any?> {
  /**
   * Pre-built shared instances. Kinds 3 and 4, which fromBundle and createExtractors() handle,
   * have no instance here and must be constructed directly.
   */
  companion object {
    @JvmField
    val INSTANCE_0 = DispatchFunction(0)

    @JvmField
    val INSTANCE_1 = DispatchFunction(1)

    @JvmField
    val INSTANCE_2 = DispatchFunction(2)

    @JvmField
    val INSTANCE_5 = DispatchFunction(5)

    @JvmField
    val INSTANCE_6 = DispatchFunction(6)

    @JvmField
    val INSTANCE_7 = DispatchFunction(7)

    @JvmField
    val INSTANCE_8 = DispatchFunction(8)

    @JvmField
    val INSTANCE_9 = DispatchFunction(9)

    @JvmField
    val INSTANCE_10 = DispatchFunction(10)

    @JvmField
    val INSTANCE_11 = DispatchFunction(11)

    @JvmField
    val INSTANCE_12 = DispatchFunction(12)

    @JvmField
    val INSTANCE_13 = DispatchFunction(13)

    @JvmField
    val INSTANCE_14 = DispatchFunction(14)

    @JvmField
    val INSTANCE_15 = DispatchFunction(15)

    @JvmField
    val INSTANCE_16 = DispatchFunction(16)

    @JvmField
    val INSTANCE_17 = DispatchFunction(17)

    @JvmField
    val INSTANCE_18 = DispatchFunction(18)
  }

  /**
   * Kinds 0, 1, 9, 15 and 17 have their own branches; every other kind falls through to the
   * water-log mapping at the end, so its input must be a WaterLogRecord.
   */
  override fun apply(input  : Any?): Any? {
    when (kind) {
      0 -> return (input as SqlDatabase).currentValue()
      1 -> {
        val cursor : Cursor = input as Cursor;
        // Reads the first column of the next row as a Long, or returns null when the cursor has no
        // further row, as with an empty result.
        return if (cursor.moveToNext()) cursor.getLong(0) else null
      }
      9 -> return Streams.of(
        TargetToTargetViewModelMapper().reverseMap(  input as List<*>),
      )
      15 -> {
        val ids = input as List<*>
        Objects.requireNonNull(ids, "item is null")
        return JustSource(ids)
      }
      // Yields a Success result for a non-null list; a null list throws, naming "it" as the
      // parameter.
      17 -> return WorkResults.buildResult(  input as List<*>?, "it")
    }
    val record = input as WaterLogRecord
    val log: WaterLog = WaterLogMapper().reverseMap(record)
    return JustSource(log)
  }

  override fun createExtractors(): Array<DispatchCondition> {
    return when (kind) {
        // Each branch returns a one-element array.
        4 -> arrayOf<DispatchCondition>(FlagExtractor(0))
        else -> arrayOf<DispatchCondition>(BasicExtractor())
      }
    }

  /**
   * A view whose type does not match the kind fails the cast; every kind other than 10, 11 and 12
   * goes to PageView.start.
   */
  override fun run(view : Any?) {
    when (kind) {
        10 -> (view as  PrimaryScreenView).refresh()
        11 -> (view as  ListScreenView).reload()
        12 -> (view as  PanelView).refresh()
        else -> (view as PageView).start()
      }
    }

  override fun extract(input  : Any?): String {

      // Yields the app's target SDK level as text, such as "33", or an empty string when
      // applicationInfo is null.
      val appInfo = (input as Context).applicationInfo
      return if (appInfo != null) appInfo.targetSdkVersion.toString() else ""

  }

  override fun fromBundle(bundle  : Bundle): Bundleable {

      return when (kind) {
        2 -> ExoPlaybackException(bundle)
        3 -> {
          // Each integer in the list becomes a set flag, so a list [1, 5] gives a FlagSet where 1
          // and 5 are true. A missing list yields the shared EMPTY commands.
          val list : ArrayList<Int>? = bundle.getIntegerArrayList(Integer.toString(0, 36))
          if (list == null) Player.Commands.EMPTY
          else {
            val keys = SparseBooleanArray()
            for (i in list.indices) {
              keys.append(list[i], true)
            }
            Player.Commands(FlagSet(keys))
          }
        }
        else -> {
          // Each stored parcelable must be a Bundle or the cast fails; a missing list gives an
          // empty array of ad groups.
          val groupBundles = bundle.getParcelableArrayList<Parcelable>(AdPlaybackInfo.keyForField(1))
          val adGroups : Array<AdPlaybackInfo.AdGroup> =
            if (groupBundles == null) {
              arrayOf()
            } else {
              Array(groupBundles.size) { i ->
                AdPlaybackInfo.AdGroup.CREATOR.fromBundle(groupBundles[i] as Bundle)
              }
            }
          // The first argument is always null here. Absent long fields fall back to the given
          // defaults, and a missing int field reads as 0.
          AdPlaybackInfo(
            null,
            adGroups,
            bundle.getLong(AdPlaybackInfo.keyForField(2), 0L),
            bundle.getLong(AdPlaybackInfo.keyForField(3), -9223372036854775807L),
            bundle.getInt(AdPlaybackInfo.keyForField(4)),
          )
        }
      }

  }

  override fun test(t : Any?): Boolean {

    // Trimming drops leading and trailing whitespace, so "  " fails and " a " passes.
    return (t as CharSequence).trim().length > 0
  }

  override fun configure(options: SentryOptions) {

        // The cast throws for options that are not SentryAndroidOptions.
        SentryAndroid.a(  options as SentryAndroidOptions)
    }

  override fun createExtractors(uri : Uri, requestHeaders : Map<*, *>): Array<DispatchCondition> {

    // Passes this instance itself to the shared default logic.
    return ExtractorFactoryDefaults.createExtractors(this,
        uri,
        requestHeaders,
      )
  }

  override fun onChanged(value  : Any?) {

        // only checks that the observed value is a string
        value as String?
    }
}
