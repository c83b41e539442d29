/*
 * Adapts one class to many small callback interfaces, choosing behaviour from the integer kind
 * fixed at construction. The companion holds one shared instance per kind, and callers pick the
 * instance whose kind fits the method they will call. c sends a view or callback notification,
 * apply maps a value, f rebuilds an object from a Bundle and b returns an array of i5.i_2, while
 * test, g, a and d never read kind. Calling a method on an instance of an unsuitable kind makes
 * its cast fail with ClassCastException.
 */
package com.example.karafslitycs.syncData

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.work.ListenableWorker
import app.blog.repository.BlogView
import app.blog2.BlogPostView
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.h0_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.y_2
import diet.mapper2.DietDataMapper
import app.model.diet.DietWithMealRatioList
import app.faq.usecase.VoteFaqUseCase
import app.tribune.followers.FollowersView
import app.dorlavik.callbacks.BaseDietCallback
import app.dorlavik.callbacks.HatedFoodsCallback
import helpers.BundleFields
import ir.norrenix.diet.faq.data.remote.models.ResponseFaqVote
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment
import ir.norrenix.diet.main.tribuneV2.search.view.GarleRenActivity
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import java.util.Objects
import r5.e_2
import app.util.callback.o_2

// Each instance stands for one callback; kind selects what every method does.
class SyncDataDispatcher(@JvmField val kind: Int) :
    ee.c_2<Any, Any>, o_2.b_2<Any, Any>, f_2.a_2<f_2>,
    i5.n_2, ia.a_2.a_3<Any>,
    zb.b_2.a_2<Any>, j8.b_2<Uri?>,
    ee.d_2<Any> {

    /**
     * Shared instances, one per kind. An instance holds nothing but kind, so any caller can reuse
     * it. The number passed to each constructor, not the field name, decides which branch every
     * method takes.
     */
    companion object {

        @JvmField
        val successResultMapper = SyncDataDispatcher(0)
        @JvmField
        val timeoutErrorMapper = SyncDataDispatcher(1)
        @JvmField
        val bundleParser = SyncDataDispatcher(2)
        @JvmField
        val fallbackCallback = SyncDataDispatcher(3)
        @JvmField
        val listCompletion = SyncDataDispatcher(5)
        @JvmField
        val cancelAction = SyncDataDispatcher(6)
        @JvmField
        val voteResponseMapper = SyncDataDispatcher(7)
        @JvmField
        val listMapper = SyncDataDispatcher(8)
        @JvmField
        val disposer = SyncDataDispatcher(9)
        @JvmField
        val closer = SyncDataDispatcher(10)
        @JvmField
        val listResultMapper = SyncDataDispatcher(11)
        @JvmField
        val releaser = SyncDataDispatcher(12)
        @JvmField
        val stopper = SyncDataDispatcher(13)
        @JvmField
        val cleanupAction = SyncDataDispatcher(14)
        @JvmField
        val completionHandler = SyncDataDispatcher(15)
        @JvmField
        val dataMapper = SyncDataDispatcher(16)
        @JvmField
        val resultHandler = SyncDataDispatcher(17)
    }

    /**
     * Casts the argument to the type the kind expects and sends it one notification. Any kind
     * other than 9, 10, 12 and 13 takes the last branch, so kind 15 (completionHandler) and kind 0
     * both call FollowersView.hideProgress.
     */
    override fun c(o: Any) {
        when (kind) {
            9 -> {
                (o as BaseDietCallback).onRetry()
                return
            }
            10 -> {
                (o as HatedFoodsCallback).onHatedFoodsCleared()
                return
            }
            12 -> {
                (o as BlogView).hideProgress()
                return
            }
            13 -> {
                (o as BlogPostView).onLikeUpdated()
                return
            }
            else -> {
                (o as FollowersView).hideProgress()
                return
            }
        }
    }

    override fun d(task: com.google.android.gms.tasks.c_2<Uri?>) {
        val defaultCount = SettingMainFragment.defaultCount
    }

    /**
     * Passes itself, the uri and the map to i5.m_2.a and returns that array unchanged, whatever
     * the kind.
     */
    override fun g(uri: Uri?, map: Map<*, *>?): Array<i5.i_2> {
        return i5.m_2.a(this, uri, map)
    }

    /**
     * Kinds 0, 11, 17 and every other unlisted kind answer ListenableWorker.Result.success(). Kind
     * 1 never returns, and kinds 7, 8 and 16 convert the value.
     */
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                return ListenableWorker.Result.success()
            }
            1 -> {
                // The incoming Throwable becomes the cause, so the original error stays reachable
                // from the thrown SynchronizationException.
                val cause = o as Throwable
                val encoding = o_2.f
                throw SynchronizationException("Timed out while trying to open db.", cause)
            }
            7 -> {
                val item = o as ResponseFaqVote
                return VoteFaqUseCase.VoteResult.Success(item)
            }
            8 -> {
                val originItems = o as List<*>
                return ae.m_2.f(originItems)
            }
            // Turns the diet with its meal ratios back into the network Data model with
            // DietDataMapper.reverseMap, then wraps it in le.h_2. A new mapper is built on each
            // call.
            16 -> {
                val dietTo = (o as DietWithMealRatioList)
                val dietDataMapper = DietDataMapper()
                val diet: Data = dietDataMapper.reverseMap(dietTo)
                return le.h_2(diet)
            }
            else -> {
                // The cast only checks that the value is a List, and a non-list throws
                // ClassCastException before success is returned. The list's contents are ignored.
                o as List<*>
                return ListenableWorker.Result.success()
            }
        }
    }

    /**
     * Kind 2 fills a q_2.b_2 builder field by field, taking each key from q_2.b with a fixed
     * number, and returns builder.a(). Every other kind reads a track bundle and arrays and builds
     * an h0_2.a_2.
     */
    override fun f(bundle: Bundle): f_2 {
        when (kind) {
            2 -> {
                val builder = q_2.b_2()

                // Text and Uri entries are read without a presence check. getCharSequence and
                // getParcelable return null for a missing key, so absent entries leave these
                // builder fields null.
                builder.a =
                    bundle.getCharSequence(q_2.b(0))
                builder.b = bundle.getCharSequence(
                    q_2.b(1)
                )
                builder.c = bundle.getCharSequence(
                    q_2.b(2)
                )
                builder.d = bundle.getCharSequence(
                    q_2.b(3)
                )
                builder.e = bundle.getCharSequence(
                    q_2.b(4)
                )
                builder.f = bundle.getCharSequence(
                    q_2.b(5)
                )
                builder.g = bundle.getCharSequence(
                    q_2.b(6)
                )
                builder.h = bundle.getParcelable<Uri>(
                    q_2.b(7)
                )
                val albumArtImage =
                    bundle.getByteArray(
                        q_2.b(10)
                    )
                // Entry 29 is read only when its key exists. Otherwise the size stays null instead
                // of taking whatever readInt would produce.
                val albumArtImageSize = if (bundle.containsKey(
                        q_2.b(29)
                    )
                ) {
                    BundleFields.readInt(29, bundle)
                } else {
                    null
                }
                // clone() copies the array, so the builder never shares the bytes held by the
                // bundle. The safe call keeps null when no array was stored.
                builder.k = albumArtImage?.clone()
                builder.l = albumArtImageSize
                builder.m = bundle.getParcelable<Uri>(
                    q_2.b(11)
                )
                builder.x = bundle.getCharSequence(
                    q_2.b(22)
                )
                builder.y = bundle.getCharSequence(
                    q_2.b(23)
                )
                builder.z = bundle.getCharSequence(
                    q_2.b(24)
                )
                builder.C = bundle.getCharSequence(
                    q_2.b(27)
                )
                builder.D = bundle.getCharSequence(
                    q_2.b(28)
                )
                builder.E = bundle.getCharSequence(
                    q_2.b(30)
                )
                builder.F = bundle.getBundle(
                    q_2.b(1000)
                )
                // Entries 8 and 9 are nested bundles converted by y_2.a.f. The field is set only
                // when the key exists and its bundle is non-null, so a key mapped to null leaves i
                // or j untouched.
                if (bundle.containsKey(
                        q_2.b(8)
                    )
                ) {
                    val albumArtBundle =
                        bundle.getBundle(
                            q_2.b(8)
                        )
                    if (albumArtBundle != null) {
                        builder.i = y_2.a.f(
                            albumArtBundle
                        )
                    }
                }
                if (bundle.containsKey(
                        q_2.b(9)
                    )
                ) {
                    val albumArtBundle =
                        bundle.getBundle(
                            q_2.b(9)
                        )
                    if (albumArtBundle != null) {
                        builder.j = y_2.a.f(
                            albumArtBundle
                        )
                    }
                }
                // Numeric and boolean entries are copied only when their key exists. Missing ones
                // keep the builder's own values instead of a getter's fallback such as false.
                if (bundle.containsKey(
                        q_2.b(12)
                    )
                ) {
                    builder.n =
                        BundleFields.readInt(12, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(13)
                    )
                ) {
                    builder.o =
                        BundleFields.readInt(13, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(14)
                    )
                ) {
                    builder.p =
                        BundleFields.readInt(14, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(15)
                    )
                ) {
                    builder.q =
                        bundle.getBoolean(
                            q_2.b(15)
                        )
                }
                if (bundle.containsKey(
                        q_2.b(16)
                    )
                ) {
                    builder.r =
                        BundleFields.readInt(16, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(17)
                    )
                ) {
                    builder.s =
                        BundleFields.readInt(17, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(18)
                    )
                ) {
                    builder.t =
                        BundleFields.readInt(18, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(19)
                    )
                ) {
                    builder.u =
                        BundleFields.readInt(19, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(20)
                    )
                ) {
                    builder.v =
                        BundleFields.readInt(20, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(21)
                    )
                ) {
                    builder.w =
                        BundleFields.readInt(21, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(25)
                    )
                ) {
                    builder.A =
                        BundleFields.readInt(25, bundle)
                }
                if (bundle.containsKey(
                        q_2.b(26)
                    )
                ) {
                    builder.B =
                        BundleFields.readInt(26, bundle)
                }
                return builder.a()
            }
            else -> {
                val creator = h0_2.a_2.e
                // tracks is required: if t6.a_2.c yields null, requireNonNull throws
                // NullPointerException and nothing is built.
                val tracks =
                    t6.a_2.c(
                        c6.o_2.d,
                        bundle.getBundle(h0_2.a_2.a(0))
                    )
                Objects.requireNonNull(tracks)
                // Passes the stored int array together with a zero-filled IntArray of tracks.a
                // entries to d_2.a. The boolean array below is handled the same way, with a
                // false-filled BooleanArray.
                val forceAudioTrack = com.google.common.base.d_2.a(
                    bundle.getIntArray(h0_2.a_2.a(1)),
                    IntArray(tracks.a)
                )
                // A missing key gives -1.
                val forceVideoTrack: Int = bundle.getInt(h0_2.a_2.a(2), -1)
                val forceTextTracks = com.google.common.base.d_2.a(
                    bundle.getBooleanArray(h0_2.a_2.a(3)),
                    BooleanArray(tracks.a)
                )
                return h0_2.a_2(
                    tracks,
                    forceAudioTrack,
                    forceVideoTrack,
                    forceTextTracks
                )
            }
        }
    }

    /**
     * Kind 4 delegates to defaultSources. Every other kind returns a fresh one-element array
     * holding e_2(0).
     */
    override fun b(): Array<i5.i_2> {
        return when (kind) {
            4 -> {
                defaultSources()
            }
            else -> {
                arrayOf<i5.i_2>(e_2(0))
            }
        }
    }

    /**
     * True when the text has any non-whitespace character: "" and "  " give false, and " a " trims
     * to length 1 and gives true. Input that is not a CharSequence throws ClassCastException.
     */
    override fun test(o: Any): Boolean {
        val sequence = o as CharSequence
        val initialTab = GarleRenActivity.initialTab
        return sequence.trim().length > 0
    }

    private fun defaultSources(): Array<i5.i_2> {
        return i5.m_2.b()
    }

    /**
     * Passes the reader unchanged to ia.a_2.a, whatever the kind.
     */
    override fun a(reader: JsonReader): Any {
        return ia.a_2.a(
            reader
        )
    }
}
