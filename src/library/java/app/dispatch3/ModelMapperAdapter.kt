/*
 * Gathers many small callback roles into one class, and the integer mode fixed when an instance is
 * built chooses the behaviour of the overrides that switch on it. Each companion constant is a
 * shared instance with a single mode. apply turns database statements, text and diet or package
 * entities into Strings, merged food lists or CallableSingle-wrapped domain models, and any
 * unhandled mode gets a worker result. f rebuilds player objects from Bundle key/value pairs.
 * create, parse, accept and createFor behave the same whatever the mode.
 */
package app.dispatch3

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import androidx.work.ListenableWorker
import app.blog2.BlogPostView
import app.dorlavik.callbacks.HatedFoodsCallback
import app.model.diet.DietDayEntity
import app.model.diet.DietWithMealRatioList
import app.packages.db.ObnoLiaEntityWithFoods
import arch.FunctionCallback
import collect.RegularList
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.m_2
import container.SampleExtractor
import diet.mapper2.DayModelToDayMapper
import diet.mapper2.DietDataMapper
import extractor.Extractor
import extractor.ExtractorFactory
import extractor.ExtractorFactoryDefaults
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaWithFoodsModel
import json.ReportJsonTransform
import metadata.StreamMetadata
import calvonix.ObnoLiaMapper
import playerutil.BundleListUtil
import playerutil.Consumer
import presenter.BasePresenter
import resource.CallableSingle
import response.FoodListResult
import rx.Function
import rx.Predicate
import signal.Completion
import sqlite.SqliteStatement
import text.StringSizes
import trackselection.TrackOverrides
import java.util.Arrays

/**
 * The constructor accepts any Int. A value with no matching branch falls to the else arm of each
 * switching method, so an unnamed mode such as 3 still runs real code rather than failing.
 */
class ModelMapperAdapter(
    @JvmField val mode: Int
) : FunctionCallback<Any?, Any?>, f_2.a_2<f_2>, Consumer<Any?>, ExtractorFactory,
    ReportJsonTransform.ObjectParser<Any?>, Function<Any?, Any?>, Predicate<Any?>, BasePresenter.ViewAction<Any?> {

    /**
     * No constant uses mode 3. Since the instances are shared, every caller that uses the same
     * constant gets the same object.
     */
    companion object {
        @JvmField val QUERY_STATE = ModelMapperAdapter(0)
        @JvmField val FORMAT_CREATOR = ModelMapperAdapter(1)
        @JvmField val RATING_CREATOR = ModelMapperAdapter(2)
        /**
         * Mode 4 has no branch of its own in f, so it reaches the else arm that reads four keys.
         */
        @JvmField val VIDEO_COLOR_CREATOR = ModelMapperAdapter(4)
        @JvmField val TRACK_OVERRIDES_CREATOR = ModelMapperAdapter(5)
        @JvmField val NON_BLANK_FOOD_QUERY = ModelMapperAdapter(6)
        /**
         * create and createFor ignore mode, so this instance only differs from the others through
         * the switching methods.
         */
        @JvmField val EXTRACTORS_FACTORY = ModelMapperAdapter(7)
        @JvmField val FAQ_QUERY_TEXT = ModelMapperAdapter(8)
        @JvmField val JSON_PARSER = ModelMapperAdapter(9)
        @JvmField val PERSONAL_PACKAGE_MAPPER = ModelMapperAdapter(10)
        @JvmField val DIET_FOODS_MERGER = ModelMapperAdapter(11)
        @JvmField val RETRY_CALLBACK = ModelMapperAdapter(12)
        @JvmField val TICK_COMPLETION = ModelMapperAdapter(13)
        @JvmField val DIET_DAY_MAPPER = ModelMapperAdapter(14)
        @JvmField val DRM_EVENT = ModelMapperAdapter(15)
        @JvmField val USER_NAME_TEXT = ModelMapperAdapter(16)
        @JvmField val SEARCH_TEXT = ModelMapperAdapter(17)
        @JvmField val DIET_DATA_MAPPER = ModelMapperAdapter(18)
        /**
         * Mode 19 has no arm in apply and returns the else result.
         */
        @JvmField val WORK_SUCCESS = ModelMapperAdapter(19)
    }

    /**
     * Modes 8, 16 and 17 all copy the text into a String. Every unlisted mode, 19 included,
     * returns the else result, so a new mode needs its own arm above else or it will silently
     * produce a worker result.
     */
    override fun apply(t: Any?): Any? {
        return when (mode) {
            0 -> (t as SqliteStatement).queryState()
            8 -> (t as CharSequence).toString()
            10 -> {
                val model = t as ObnoLiaEntityWithFoods
                // A new mapper is made on every call, so calls share no mapper state.
                val mapper = ObnoLiaMapper()
                CallableSingle(
                    ObnoLiaWithFoodsModel(
                        mapper.reverseMap(model.obnoLiaEntity),
                        model.packageFoods.map {
                            // Each food DTO is reverse-mapped first and then overwritten with the
                            // unit and amount stored on the package row. The package's own values
                            // therefore replace whatever the food mapping produced.
                            FoodWithPackageFoodEntityId(it.obnoLiaFoodEntity.id, FoodDtoMapper().reverseMap(it.food).apply {
                                primaryFoodUnit = it.obnoLiaFoodEntity.primaryFoodUnit
                                amount = it.obnoLiaFoodEntity.amount
                            })
                        }
                    )
                )
            }
            // Joins the foods of every response into one response, keeping input order. For
            // example, inputs holding 2 and 3 foods give a single response with 5 foods, and an
            // empty input list gives one response with no foods.
            11 -> FoodListResult(ResponseDietFoods((t as List<ResponseDietFoods>).flatMap { it.foods }))
            13 -> {
                // The input is ignored, and the same completion object is returned every time.
                Completion.INSTANCE
            }
            14 -> {
                CallableSingle(DayModelToDayMapper().reverseMap(t as DietDayEntity))
            }
            16 -> { (t as CharSequence).toString() }
            17 -> { (t as CharSequence).toString() }
            18 -> {
                val mapper = DietDataMapper()
                CallableSingle(mapper.reverseMap(t as DietWithMealRatioList))
            }
            else -> ListenableWorker.a_2.c_2()
        }
    }

    /**
     * Mode plays no part here, and every call builds a new one-element array.
     */
    override fun create(): Array<Extractor> {
        return arrayOf<Extractor>(SampleExtractor(0))
    }

    /**
     * Only mode 12 retries; every other mode casts to the blog view. A mismatched argument type
     * fails at the cast with ClassCastException.
     */
    override fun onAction(t: Any?) {
        when (mode) {
            12 -> (t as HatedFoodsCallback).onRetry()
            else -> (t as BlogPostView).dismissDialog()
        }
    }

    /**
     * Modes 1, 2 and 5 have their own branches, and all other modes use the final arm. Every
     * branch dereferences bundle with !!, so a null bundle throws in each of them.
     */
    override fun f(bundle: Bundle?): f_2 {
        // Used as the loop counter by both the mode 1 and the mode 5 loops, starting from 0 each
        // call.
        var index = 0
        when (mode) {
            1 -> {
                val builder = m_2.b_2()
                if (bundle != null) {
                    // Setting the class loader before any getParcelable call lets the Bundle
                    // resolve the parcelable classes it unpacks.
                    val classLoader = BundleListUtil::class.java.classLoader
                    bundle.setClassLoader(classLoader)
                }
                val string = bundle!!.getString(m_2.d(0))
                val defaults = m_2.S
                // A missing key keeps the value from the shared defaults object. The default field
                // letters do not match the builder letters one to one (h reads i, l reads y), so
                // keep the pairs exactly as written when editing.
                builder.a = m_2.b(string, defaults.a)
                builder.b = m_2.b(bundle.getString(m_2.d(1)), defaults.b)
                builder.c = m_2.b(bundle.getString(m_2.d(2)), defaults.c)
                builder.d = bundle.getInt(m_2.d(3), defaults.d)
                builder.e = bundle.getInt(m_2.d(4), defaults.e_4)
                builder.f = bundle.getInt(m_2.d(5), defaults.f)
                builder.g = bundle.getInt(m_2.d(6), defaults.g)
                builder.h = m_2.b(bundle.getString(m_2.d(7)), defaults.i)
                builder.i = m_2.b(bundle.getParcelable<StreamMetadata>(m_2.d(8)), defaults.j)
                builder.j = m_2.b(bundle.getString(m_2.d(9)), defaults.k)
                builder.k = m_2.b(bundle.getString(m_2.d(10)), defaults.l)
                builder.l = bundle.getInt(m_2.d(11), defaults.y)
                val list = ArrayList<ByteArray>()
                // Reads numbered byte array entries until the first missing key.
                while (true) {
                    // Keys are the prefix, an underscore and the index in base 36, so index 10
                    // gives suffix "a" and index 36 gives "10".
                    val prefix = m_2.d(12)
                    val suffix = Integer.toString(index, 36)
                    // This only sizes the StringBuilder; the key text does not depend on it.
                    val capacity = StringSizes.lengthPlus(suffix, StringSizes.lengthPlus(prefix, 1))
                    val byteArray = bundle.getByteArray(
                        StringBuilder(capacity).append(prefix).append("_").append(suffix).toString()
                    )
                    // The first missing key ends the list. If entries 0, 1 and 3 exist, only 0 and
                    // 1 are kept, and if entry 0 is absent the list is empty. The loop only exits
                    // through the return below.
                    if (byteArray == null) {
                        builder.m = list
                        builder.n = bundle.getParcelable<com.google.android.exoplayer2.drm.b_2>(m_2.d(13))
                        val fallback = m_2.S
                        builder.o = bundle.getLong(m_2.d(14), fallback.B)
                        builder.p = bundle.getInt(m_2.d(15), fallback.C)
                        builder.q = bundle.getInt(m_2.d(16), fallback.D)
                        builder.r = bundle.getFloat(m_2.d(17), fallback.E)
                        builder.s = bundle.getInt(m_2.d(18), fallback.F)
                        builder.t = bundle.getFloat(m_2.d(19), fallback.G)
                        builder.u = bundle.getByteArray(m_2.d(20))
                        builder.v = bundle.getInt(m_2.d(21), fallback.I)
                        builder.w = BundleListUtil.fromNullable(
                            com.google.android.exoplayer2.video.b_2.f,
                            bundle.getBundle(m_2.d(22))
                        )
                        builder.x = bundle.getInt(m_2.d(23), fallback.K)
                        builder.y = bundle.getInt(m_2.d(24), fallback.L)
                        builder.z = bundle.getInt(m_2.d(25), fallback.M)
                        builder.A = bundle.getInt(m_2.d(26), fallback.N)
                        builder.B = bundle.getInt(m_2.d(27), fallback.O)
                        builder.C = bundle.getInt(m_2.d(28), fallback.P)
                        builder.D = bundle.getInt(m_2.d(29), fallback.Q)
                        return builder.a()
                    }
                    list.add(byteArray)
                    index++
                }
            }
            2 -> {
                // The int stored under key 0 (or -1 when absent) is compared with 3, and the
                // result is passed to the check call.
                com.google.android.exoplayer2.util.a_2.a(
                    bundle!!.getInt(f0_2.a(0), -1) == 3
                )

                // If the flag under key 1 is false or absent, the no-argument constructor is used.
                // Otherwise the flag under key 2, defaulting to false, goes to the one-argument
                // constructor.
                return if (bundle.getBoolean(f0_2.a(1), false)) {
                    f0_2(bundle.getBoolean(f0_2.a(2), false))
                } else {
                    f0_2()
                }

            }
            5 -> {
                val creator = TrackOverrides.Entry.CREATOR
                // The list is stored under the base-36 text of 0, which is "0", and
                // RegularList.EMPTY is passed as the fallback.
                val parcelableArrayList = bundle!!.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val list = BundleListUtil.fromList(creator, parcelableArrayList, RegularList.EMPTY)
                // Starts with 8 slots, room for 4 pairs. When the fifth entry arrives, needed is
                // 10, which exceeds 8, so the array is copied to the size the growth helper picks
                // from 8 and 10.
                var entries = arrayOfNulls<Any>(8)
                var count = 0
                // Lays out group/override pairs as alternating keys and values.
                while (index < list.size) {
                    val entry = list[index] as TrackOverrides.Entry
                    val group = entry.group
                    val nextCount = count + 1
                    val needed = nextCount * 2
                    if (needed > entries.size) {
                        entries = Arrays.copyOf(entries, com.google.common.collect.l_2.b_2.a(entries.size, needed))
                    }
                    com.google.common.collect.g_2.a(group, entry)
                    // Pair i uses slots 2i and 2i+1, so the third entry puts its group at 4 and
                    // the entry itself at 5.
                    val slot = count * 2
                    entries[slot] = group
                    entries[slot + 1] = entry
                    index++
                    count = nextCount
                }
                // count says how many pairs are filled, and slots beyond 2*count stay null.
                return TrackOverrides(com.google.common.collect.x_2.g(count, entries))
            }
            else -> return com.google.android.exoplayer2.video.b_2(
                bundle!!.getInt(com.google.android.exoplayer2.video.b_2.c(0), -1),
                bundle.getInt(com.google.android.exoplayer2.video.b_2.c(1), -1),
                bundle.getInt(com.google.android.exoplayer2.video.b_2.c(2), -1),
                bundle.getByteArray(com.google.android.exoplayer2.video.b_2.c(3))
            )
        }
    }

    /**
     * All modes share this check. "  " gives false and " a " gives true, and a non-CharSequence
     * argument throws at the cast.
     */
    override fun test(t: Any?): Boolean {
        when (mode) {
            else -> return (t as CharSequence).trim().isNotEmpty()
        }
    }

    /**
     * Same delegation for every mode.
     */
    override fun parse(reader: JsonReader): Any? {
        return ReportJsonTransform.readEntry(reader)
    }

    override fun accept(t: Any?) {
        (t as com.google.android.exoplayer2.drm.c_2.a_2).c()
    }

    /**
     * Passes this factory itself to the default helper; the result does not depend on mode.
     */
    override fun createFor(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return ExtractorFactoryDefaults.createFor(this, uri, map)
    }
}
