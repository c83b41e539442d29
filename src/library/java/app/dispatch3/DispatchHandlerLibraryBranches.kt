// Waiting, not compiled: the branches cut from src/main/java/app/dispatch3/DispatchHandler.kt, which keeps the app's own: library lambdas R8 merged in, and branches no caller in the app uses.
package app.dispatch3

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import arch.FunctionCallback
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Util
import completion.CompletedSource
import creators.BundleCreators
import forms.FormView
import id3.Id3FrameDecoder
import ir.norrenix.diet.dorlaVik.view.viewModel.mapper.HatedFoodsToViewModelMapper
import persistence.EventStore
import presenter.BasePresenter
import reactive.Function
import reactive.Predicate
import screens.ScreenView
import screens.SecondaryScreenView
import selection.TrackSelectorSettings
import sqlite.SqlDatabase
import stream.Streams
import support.Consumer
import support.ListenerSet
import version.VersionComponent

/**
 * Same pattern as DispatchFunction: `kind` picks the branch in each interface method, and
 * unmatched kinds take the fallback branch.
 */
class DispatchHandler(@JvmField val kind: Int) :
  FunctionCallback, EventStore.Operation,
  ListenerSet.Event,
  Bundleable.Creator<Bundleable>,
  Consumer,
  Id3FrameDecoder.FramePredicate,
  MediaCodecUtil.ScoreProvider<Any?>,
  VersionComponent.Extractor,
  Predicate,
  Function,
  BasePresenter.ViewAction {
  /**
   * No shared instance exists for kind 8.
   */
  companion object {
    @JvmField
    val INSTANCE_0 = DispatchHandler(0)

    @JvmField
    val INSTANCE_1 = DispatchHandler(1)

    @JvmField
    val INSTANCE_2 = DispatchHandler(2)

    @JvmField
    val INSTANCE_3 = DispatchHandler(3)

    @JvmField
    val INSTANCE_4 = DispatchHandler(4)

    @JvmField
    val INSTANCE_5 = DispatchHandler(5)

    @JvmField
    val INSTANCE_6 = DispatchHandler(6)

    @JvmField
    val INSTANCE_7 = DispatchHandler(7)

    @JvmField
    val INSTANCE_9 = DispatchHandler(9)

    @JvmField
    val INSTANCE_10 = DispatchHandler(10)

    @JvmField
    val INSTANCE_11 = DispatchHandler(11)

    @JvmField
    val INSTANCE_12 = DispatchHandler(12)

    @JvmField
    val INSTANCE_13 = DispatchHandler(13)

    @JvmField
    val INSTANCE_14 = DispatchHandler(14)

    @JvmField
    val INSTANCE_15 = DispatchHandler(15)

    @JvmField
    val INSTANCE_16 = DispatchHandler(16)

    @JvmField
    val INSTANCE_17 = DispatchHandler(17)
  }

  override fun apply(input  : Any?): Any? {

    when (kind) {
      // Kinds without a case fall through to buildResult, which throws NullPointerException when
      // the list is null.
      0 -> return (input as SqlDatabase).currentStatus()
      // Returns whether a row was reached, advancing the cursor as a side effect.
      1 -> return (input as Cursor).moveToNext()
      11 -> return Streams.of(  HatedFoodsToViewModelMapper().
        reverseMap(  input as List<*>),
      )
      14 -> {
        // The cast throws for a non-Long input; any Long gets the same completed source.
        input as Long
        return CompletedSource.INSTANCE
      }
    }
    return WorkResults.buildResult(input as List<*>?,  "it")
  }

  override fun run(view  : Any?) {

    when (kind) {
        12 -> (view as  ScreenView).close()
        13 -> (view as  SecondaryScreenView).close()
        15 -> (view as FormView).reset()
      }
    }

  override fun extract(input  : Any?): String {
      val context  : Context = input as Context
      val sdkInt = Build.VERSION.SDK_INT
    // The first match wins, in order: tv, watch, auto, embedded. Automotive is checked only from
    // API 23 and embedded only from API 26; with no match the result is "".
    return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
        "tv"
      } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
        "watch"
      } else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
        "auto"
      } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
        "embedded"
      } else {
        ""
      }
  }

  override fun getScore(input  : Any?): Int {

     val codecInfo  : MediaCodecInfo = input as MediaCodecInfo

     val str = codecInfo.name
    // Names starting with OMX.google or c2.android score 1, other codecs 0, and
    // OMX.MTK.AUDIO.DECODER.RAW scores -1 below API 26.
    return if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
      if (Util.SDK_INT < 26 && str == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
    } else {
      1
    }
  }

  override fun fromBundle(bundle  : Bundle): Bundleable {

      // Kind 3 decodes a Rating; every other kind builds TrackSelectorSettings from the bundle.
      return when (kind) {
        3 -> {

          // The type is stored under key "0". A missing key gives -1, which reaches the exception
          // below.
          val ratingType =
            bundle.getInt(Integer.toString(0, 36),  -1)
          when (ratingType) {
            0 -> BundleCreators.RATING_TYPE_0.fromBundle(bundle) as Rating
            1 -> com.google.android.exoplayer2.u_2.c.fromBundle(bundle) as Rating
            2 -> com.google.android.exoplayer2.d0_2.d.fromBundle(bundle) as Rating
            3 -> com.google.android.exoplayer2.f0_2.d.fromBundle(bundle) as Rating
            else -> throw IllegalArgumentException(
              "Encountered unknown rating type: $ratingType")
          }
        }
        else -> TrackSelectorSettings.Builder(bundle).build()
      }

  }

  override fun test(t : Any?): Boolean {

    // Whitespace-only text is rejected; null throws at the cast.
    return (t as CharSequence).trim().length > 0
  }

  override fun accept(listener  : Any?) {

       val dispatcher = (listener as com.google.android.exoplayer2.drm.c_2.a_2)
        dispatcher.b()
    }

  // accepts COMM and MLLT frames, or COM and MLL frames for major version 2
  override fun evaluate(majorVersion : Int, id0 : Int, id1 : Int, id2 : Int, id3 : Int): Boolean {

    // For major version 2 the fourth id is ignored, e.g. (2, 67, 79, 77, 0) is true while (3, 67,
    // 79, 77, 0) is false.
    return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
  }

  override fun invoke(listener  : Any?) {

       val eventListener = (listener as Player.c_2)
        eventListener.b()
    }
}
