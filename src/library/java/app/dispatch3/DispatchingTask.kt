/*
 * Packs many small callbacks into one class: each constructor stores an integer kind plus two
 * captured values, and the interface method that a caller later invokes casts those values back to
 * the types that kind expects. The apply method switches on kind to run SQL against a PathProvider
 * or to chain repository writes after a network response, while the other interface methods each
 * serve one kind or a small range of kinds. Nothing checks that the invoked method fits the kind,
 * so a mismatch surfaces as a ClassCastException from the casts. The references held in first and
 * second never change after construction, though some branches mutate the objects they point to.
 */
package app.dispatch3

import analytics.EventCollector
import analytics.PlaybackEventListener
import android.util.SparseArray
import arch.FunctionCallback
import callback.FailureCallback

import com.example.karafslitycs.apiHelper.models.KarafsLyticsBaseResponse
import com.example.karafslitycs.syncData.KarafsLyticsPeriodicSyncData
import com.google.android.exoplayer2.PlaybackException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException

import app.food.usecase.ListActionMapper
import app.logs.usecase.GetDateRangeLogsUseCase
import app.logs.usecase.GetDayFoodLogsUseCase
import db.PathProvider
import db.Statement
import deferred.Deferred
import deferred.ValueProvider
import deferred.impl.OptionalValueProvider
import validation.DietDataRepository
import diet.mapper2.FastingDietMapper
import diet.api.DorlaVikRepositoryImpl
import app.data.entity.ActivityLogEntity
import exercise.mapper.ActivityLogToDbMapper
import exercise.repository.ExerciseRepository
import exercise.usecase.SendOrSaveActivityLogsUseCase
import exercise.usecase.UpdateActivityLogUseCase
import app.foodlog2.FoodLogEntity
import foodlog.mapper.FoodLogToDbMapper
import foodlog.repository.FoodLogsRepository
import app.foodlog3.MultiCallback
import app.foodlog3.SendFoodLogsUseCase
import app.foodlog3.UpdateFoodLogUseCase
import guard.SyncGuard

import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.SentryTracer

import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseEditFoodLog
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLiaFood
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet

import java.util.Date
import java.util.Objects

import listener.ListenerGroup
import listener.MyMaterialButton
import lytics.LyticsDatabase
import metadata.MetadataEntries
import pending.PendingCall
import app.packages.db.ObnoLiaFoodEntity
import obnolia.usecase.AddPackageResultMapper
import obnolia.usecase.CreateObnoLiaUseCase
import obnolia.usecase.DeleteObnoLiaUseCase
import obnolia.usecase.SaveCalvoNixUseCase
import obnolia.usecase.UpdateObnoLiaUseCase
import playback.PlaybackInfoState
import reactive.Maybe
import reactive.Single
import reactive.function.Function
import reactive.maybe.MaybeChained
import reactive.maybe.MaybeMapped
import reactive.maybe.MaybeValue
import reactive.single.SingleChained
import registry.ServiceRegistry
import result.CallResult
import selection.TrackSelections
import service.SharedService
import source.LoadData
import transport.LogEventDropped
import upload.EventUploader
import video.VideoDimensions

/**
 * Holds two captured values and, depending on [kind], runs the callback it was created for.
 */
class DispatchingTask private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) :
    FunctionCallback<Any?, Any?>,
    Function<Any?, Any?>,
    SyncGuard.CriticalBlock<Any?>,
    ListenerGroup.Event<Any?>,
    ListenerGroup.IterationListener<Any?>,
    Deferred.Handler<Any?>,
    FailureCallback,
    Continuation<Any?, Any?>,
    Scope.IWithTransaction {

    /**
     * Unlike most constructors here, the arguments are swapped when stored: the package id becomes
     * first and the use case second, which is the order the kind 24 branch of apply reads them in.
     */
    constructor(useCase: DeleteObnoLiaUseCase?, packageId: String?) : this(24, packageId, useCase)

    /**
     * Kinds 28 and 29 are used through apply, where the incoming list is combined with a second
     * read from the use case's repository.
     */
    constructor(useCase: GetDateRangeLogsUseCase?, params: GetDateRangeLogsUseCase.DateRangeParams?) :
        this(28, useCase, params)

    constructor(useCase: GetDayFoodLogsUseCase?, params: GetDayFoodLogsUseCase.FoodLogsParams?) :
        this(29, useCase, params)

    /**
     * Kind 2 is used through apply: it deletes the captured log list from the notification log
     * table and then emits true.
     */
    constructor(syncData: KarafsLyticsPeriodicSyncData?, logs: List<*>?) : this(2, syncData, logs)

    /**
     * Kind 17 is the only kind served by then, which records the outcome of a fetch in the
     * handler's metadata.
     */
    constructor(handler: com.google.firebase.remoteconfig.internal.c_2?, fetchTime: Date?) :
        this(17, handler, fetchTime)

    /**
     * Kinds 5 to 14, apart from 7, are served by invoke, which hands the stored event values to a
     * listener.
     */
    constructor(playbackInfo: PlaybackInfoState?, selections: TrackSelections?) : this(5, playbackInfo, selections)

    /**
     * Kind 7 is served by applyTrackSelections, which looks up event times in the collector for
     * each flag.
     */
    constructor(collector: EventCollector?, player: com.google.android.exoplayer2.w_2?) : this(7, collector, player)

    /**
     * Kind 14 is the else branch of invoke, so any kind that invoke does not list is treated the
     * same way and must carry a LoadData as second.
     */
    constructor(eventTime: PlaybackEventListener.ListScreen?, loadData: LoadData?) : this(14, eventTime, loadData)

    constructor(eventTime: PlaybackEventListener.ListScreen?, error: PlaybackException?) : this(8, eventTime, error)

    constructor(eventTime: PlaybackEventListener.ListScreen?, value: com.google.android.exoplayer2.h0_2?) :
        this(10, eventTime, value)

    constructor(eventTime: PlaybackEventListener.ListScreen?, value: com.google.android.exoplayer2.q_2?) :
        this(11, eventTime, value)

    constructor(eventTime: PlaybackEventListener.ListScreen?, value: com.google.android.exoplayer2.v_2?) :
        this(12, eventTime, value)

    constructor(eventTime: PlaybackEventListener.ListScreen?, value: com.google.android.exoplayer2.w_2.b_2?) :
        this(13, eventTime, value)

    constructor(eventTime: PlaybackEventListener.ListScreen?, metadata: MetadataEntries?) : this(6, eventTime, metadata)

    constructor(eventTime: PlaybackEventListener.ListScreen?, videoSize: VideoDimensions?) : this(9, eventTime, videoSize)

    /**
     * Kind 18 is used by accept, which forwards the tracer and scope together with the transaction
     * it receives.
     */
    constructor(tracer: SentryTracer?, scope: Scope?) : this(18, tracer, scope)

    /**
     * Kinds 20 and 22 update one stored log from a server edit response; kinds 19 and 21 insert a
     * whole sent batch.
     */
    constructor(params: ActivityLog?, useCase: UpdateActivityLogUseCase?) : this(20, params, useCase)

    constructor(params: FoodLog?, useCase: UpdateFoodLogUseCase?) : this(22, params, useCase)

    /**
     * Kinds 23 and 26 run the same steps and differ only in the second argument given to
     * AddPackageResultMapper: 0 for create and 1 for update.
     */
    constructor(response: ResponseAddObnoLia?, useCase: CreateObnoLiaUseCase?) :
        this(23, response, useCase)

    constructor(response: ResponseAddObnoLia?, useCase: UpdateObnoLiaUseCase?) :
        this(26, response, useCase)

    constructor(response: ResponseCalvoNix?, useCase: SaveCalvoNixUseCase?) :
        this(25, response, useCase)

    /**
     * Kind 16 is served by onFailure.
     */
    constructor(pendingCall: PendingCall?, result: CallResult?) : this(16, pendingCall, result)

    /**
     * Kind 27 stores the fasting diets found in the captured data list.
     */
    constructor(data: List<*>?, repository: DorlaVikRepositoryImpl?) : this(27, data, repository)

    constructor(useCase: SendFoodLogsUseCase?, params: List<*>?) : this(21, useCase, params)

    constructor(useCase: SendOrSaveActivityLogsUseCase?, params: List<*>?) : this(19, useCase, params)

    /**
     * Kinds 3 and 4 are served by execute; kind 4 is its else branch.
     */
    constructor(uploader: EventUploader?, events: Iterable<*>?) : this(3, uploader, events)

    constructor(uploader: EventUploader?, counts: Map<*, *>?) : this(4, uploader, counts)

    /**
     * Kind 15 fans one value provider out to two handlers through forwardEvent.
     */
    constructor(firstHandler: Deferred.Handler<*>?, secondHandler: Deferred.Handler<*>?) :
        this(15, firstHandler, secondHandler)

    /**
     * Settles the pending call: a non-null exception fails it, and a null one completes it with
     * the result captured at construction. Each invocation therefore calls exactly one of the two.
     */
    override fun onFailure(e: Exception?) {
        val pendingCall = first as PendingCall
        val result = second as CallResult
        val service: SharedService = ServiceRegistry.SERVICE
        if (e != null) {
            pendingCall.fail(e)
        } else {
            pendingCall.complete(result)
        }
    }

    /**
     * The input is read differently per kind: a PathProvider for kinds 0 and 1, a network response
     * for kinds 2, 19 to 22 and 24, an id for 23 and 26, and a list for 25, 27, 28 and 29. Kind 0
     * returns null, kind 1 returns the callback's result, and the rest return a further source to
     * chain on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 runs one SQL statement with its arguments and produces no value.
                val sql = first as String
                val args = second as Array<Any?>
                (input as PathProvider).execSql(sql, args)
                return null
            }
            1 -> {
                // Kind 1 compiles the query, binds its arguments, and then hands the compiled
                // statement to the stored callback, whose result becomes the result of apply.
                val query = first as QueuedSql.Query
                val callback = second as FunctionCallback<Any?, Any?>
                val statement: Statement = (input as PathProvider).compileStatement(query.sql)

                // Bind positions are 1-based, so argument index i binds at position i + 1; for
                // three arguments, positions 1, 2 and 3 are bound.
                var index = 0
                var position: Int
                while (index < query.bindArgs.size) {
                    position = index + 1
                    val arg = query.bindArgs[index]
                    // Only null, Long, Double, String and ByteArray are bound. Any other type,
                    // such as Int, matches no branch and leaves that position without a bound
                    // value.
                    when (arg) {
                        null -> statement.bindNull(position)
                        is Long -> statement.bindLong(position, arg)
                        is Double -> statement.bindDouble(position, arg)
                        is String -> statement.bindString(position, arg)
                        is ByteArray -> statement.bindBlob(position, arg)
                    }

                    // Same as index + 1: it moves to the next argument.
                    index = position
                }

                return callback.apply(statement)
            }
            2 -> {
                val syncData = first as KarafsLyticsPeriodicSyncData
                val logs = second as List<*>
                val response = input as KarafsLyticsBaseResponse
                // Deletes exactly the logs captured at construction, then emits true.
                val database: LyticsDatabase = syncData.database
                return database.notificationLogDao.deleteNotificationLogs(logs).thenReturn(true)
            }
            // Maps the sent activity logs back to database entities, inserts them, and passes the
            // network response through unchanged.
            19 -> {
                val useCase = first as SendOrSaveActivityLogsUseCase
                val params = second as List<ActivityLog>
                val response = input as BaseResponse
                val repository: ExerciseRepository = useCase.exerciseRepository
                val list: List<ActivityLogEntity> = ActivityLogToDbMapper().reverseMap(params)
                return repository.insertActivityLogs(list).thenReturn(response)
            }
            20 -> {
                val params = first as ActivityLog
                val useCase = second as UpdateActivityLogUseCase
                val log = input as ResponseUpdateActivityLog
                // The server's timestamps overwrite those on the captured log before mapping, so
                // the stored row carries the server's created and updated times; this changes the
                // object given to the constructor.
                params.updatedAt = log.activityLog.updatedAt
                params.createdAt = log.activityLog.createdAt
                return useCase.exerciseRepository
                    .updateActivityLog(ActivityLogToDbMapper().reverseMap(params))
                    .thenReturn(log)
            }
            // Maps the sent food logs back to database entities, inserts them, and passes the
            // network response through unchanged.
            21 -> {
                val useCase = first as SendFoodLogsUseCase
                val params = second as List<FoodLog>
                val response = input as BaseResponse
                val repository: FoodLogsRepository = useCase.foodLogsRepository
                val list: List<FoodLogEntity> = FoodLogToDbMapper().reverseMap(params)
                return repository.insertFoodLogs(list).thenReturn(response)
            }
            22 -> {
                val params = first as FoodLog
                val useCase = second as UpdateFoodLogUseCase
                val log = input as ResponseEditFoodLog
                // As in kind 20, the server's timestamps are copied onto the captured food log
                // before it is mapped and stored.
                params.updatedAt = log.foodLog.updatedAt
                params.createdAt = log.foodLog.createdAt
                // The single mapped entity is wrapped in a mutable list because the repository's
                // update takes a list.
                return useCase.foodLogsRepository
                    .updateFoodLogs(
                        mutableListOf<FoodLogEntity>(
                            FoodLogToDbMapper().reverseMap(
                                params
                            )
                        )
                    )
                    .thenReturn(log)
            }
            23 -> {
                val response = first as ResponseAddObnoLia
                val useCase = second as CreateObnoLiaUseCase
                val id = input as Long
                // Builds one entity per food in the created package, each with id 0 and the
                // package's _id; a package with two foods yields two rows tied to that package.
                val foods = ArrayList<ObnoLiaFoodEntity>()
                for (food: ObnoLiaFood in response.packageModel.foods) {
                    foods.add(
                        ObnoLiaFoodEntity(
                            0L,
                            response.packageModel._id,
                            food.food,
                            food.unit,
                            food.amount
                        )
                    )
                }

                val source = useCase.repository.insertPackageFoods(foods)
                // The 0 passed here is the only difference from kind 26, which passes 1.
                val mapper = AddPackageResultMapper(response, 0)
                return MaybeMapped(source, mapper)
            }
            24 -> {
                val useCase = second as DeleteObnoLiaUseCase
                val packageId = first as String
                val response = input as BaseResponse
                // Deletes a one-element list holding the captured package id, then continues with
                // Single.just of the response.
                return useCase.repository
                    .deletePackages(mutableListOf(packageId))
                    .andThen(Single.just(response))
            }
            25 -> {
                val params = first as ResponseCalvoNix
                val useCase = second as SaveCalvoNixUseCase
                val list = input as List<*>
                val foods = ArrayList<ObnoLiaFoodEntity>()
                // Flattens every food of every package into one list. A response with two packages
                // of three foods each yields six entities, each tagged with its own package's _id.
                for (obnoLia: ObnoLia in params.packages) {
                    for (food: ObnoLiaFood in obnoLia.foods) {
                        foods.add(
                            ObnoLiaFoodEntity(
                                0L,
                                obnoLia._id,
                                food.food,
                                food.unit,
                                food.amount
                            )
                        )
                    }
                }

                // Returns the insert directly, with no result mapping, unlike kinds 23 and 26.
                return useCase.repository.insertPackageFoods(foods)
            }
            26 -> {
                val response = first as ResponseAddObnoLia
                val useCase = second as UpdateObnoLiaUseCase
                val id = input as Long
                val foods = ArrayList<ObnoLiaFoodEntity>()
                for (food: ObnoLiaFood in response.packageModel.foods) {
                    foods.add(
                        ObnoLiaFoodEntity(
                            0L,
                            response.packageModel._id,
                            food.food,
                            food.unit,
                            food.amount
                        )
                    )
                }

                val source = useCase.repository.insertPackageFoods(foods)
                val mapper = AddPackageResultMapper(response, 1)
                return MaybeMapped(source, mapper)
            }
            27 -> {
                val data = first as List<Data>
                val repository = second as DorlaVikRepositoryImpl
                val ids = input as List<Long>
                val fastingDiets = ArrayList<Any?>()
                for (item in data) {
                    // Items without a fasting entry are skipped; each remaining one gets the
                    // item's id as dietId before it is mapped.
                    val fasting: FastingDiet = item.fasting ?: continue
                    fasting.dietId = item.id
                    fastingDiets.add(FastingDietMapper().map(fasting))
                }

                val result: Maybe<List<Long>>
                // With three items of which one has a fasting entry, one mapped diet is inserted
                // and the insert's result is returned. If no item has one, nothing is inserted and
                // the incoming ids are emitted as they are.
                if (fastingDiets.isNotEmpty()) {
                    // The repository's dietDataRepository is cast to DietDataRepository to reach
                    // its fasting DAO.
                    val dataRepository = repository.dietDataRepository as DietDataRepository
                    result = dataRepository.dietFastingDao.insertFastingDiets(fastingDiets)
                } else {
                    Objects.requireNonNull(ids, "item is null")
                    result = MaybeValue(ids)
                }
                return result
            }
            28 -> {
                val useCase = first as GetDateRangeLogsUseCase
                val params = second as GetDateRangeLogsUseCase.DateRangeParams
                val foodLogs = input as List<*>
                // Reads exercise logs for the same from and to dates and chains them with
                // ListActionMapper, which is given the food logs from the input and the value 8.
                val source = useCase.exerciseRepository.getLogsInRange(params.fromDate, params.toDate)
                val mapper = ListActionMapper(foodLogs, 8)
                return MaybeChained(source, mapper)
            }
            else -> {
                // Reached for kind 29 and for any kind not listed above. It requests data for the
                // day with both updated-at markers and a mutable copy of the local food log ids,
                // then chains MultiCallback on the result.
                val useCase = first as GetDayFoodLogsUseCase
                val params = second as GetDayFoodLogsUseCase.FoodLogsParams
                val localFoodLogIds = input as List<*>
                val source = useCase.cyvaRixRepository.getCyvaRix(
                    params.date,
                    params.foodLogsUpdatedAt,
                    params.activityLogsUpdatedAt,
                    localFoodLogIds.toMutableList()
                )
                val callback = MultiCallback(useCase)
                return SingleChained(source, callback)
            }
        }
    }

    /**
     * Records the fetch outcome in the handler's metadata and returns the same task unchanged, so
     * a chained continuation still sees the original result.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = first as com.google.firebase.remoteconfig.internal.c_2
        val fetchTime = second as Date
        val backoffDurations = com.google.firebase.remoteconfig.internal.c_2.j
        // When task.n() is true, status -1 and the fetch time are written; otherwise the exception
        // from task.i() decides the status, and a null exception writes nothing.
        if (task.n()) {
            val metadata = handler.g
            // Writes are done while holding the monitor of metadata.b, and both keys go into one
            // edit.
            synchronized(metadata.b) {
                metadata.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val e = task.i()
            if (e != null) {
                // A throttling exception writes status 2; any other exception writes 1.
                if (e is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = handler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = handler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }

        return task
    }

    @Suppress("UNCHECKED_CAST")
    override fun forwardEvent(provider: ValueProvider<Any?>?) {
        val firstHandler = first as Deferred.Handler<Any?>
        val secondHandler = second as Deferred.Handler<Any?>
        val emptyHandler = OptionalValueProvider.EMPTY_HANDLER
        firstHandler.forwardEvent(provider)
        secondHandler.forwardEvent(provider)
    }

    /**
     * Kind 3 marks the captured events as sent; every other kind is handled as kind 4.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val uploader = first as EventUploader
                val events = second as Iterable<*>
                uploader.eventStore.markSent(events)
                return null
            }
            else -> {
                val uploader = first as EventUploader
                val counts = second as Map<*, *>
                // Each entry records its value as a dropped count under its key. A map with "x" to
                // 3 and "y" to 1 writes two records, with counts 3 and 1. Keys must be String and
                // values Int, or the casts throw.
                for (entry in counts.entries) {
                    uploader.clientHealthStore.recordDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.DropReason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Copies the event time for each flag into a new array sized to the flag count, then notifies
     * the listener through onEvents.
     */
    override fun applyTrackSelections(listener: Any?, flags: MyMaterialButton) {
        val collector = first as EventCollector
        val player = second as com.google.android.exoplayer2.w_2
        val eventListener = listener as PlaybackEventListener
        val eventTimes: SparseArray<PlaybackEventListener.ListScreen> = collector.eventTimes
        val array = SparseArray<PlaybackEventListener.ListScreen>(flags.size())
        var i = 0
        while (i < flags.size()) {
            val flag = flags.get(i)
            val eventTime = eventTimes.get(flag)
            // A flag with no recorded event time throws here, before the listener is called.
            Objects.requireNonNull(eventTime)
            array.append(flag, eventTime)
            i++
        }

        eventListener.onEvents()
    }

    /**
     * Casts the listener and calls the callback that matches kind. The stored values are cast
     * first, so a wrong first or second throws before the listener is called.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            5 -> {
                val playbackInfo = first as PlaybackInfoState
                val selections = second as TrackSelections
                val playerListener = listener as com.google.android.exoplayer2.w_2.c_2
                val playerValue = com.google.android.exoplayer2.j_2.H
                // Passes the playback info's track groups together with the selections to the
                // listener's F.
                playerListener.F(playbackInfo.trackGroups, selections)
                return
            }
            6 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val metadata = second as MetadataEntries
                (listener as PlaybackEventListener).onMetadata()
                return
            }
            8 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val error = second as PlaybackException
                (listener as PlaybackEventListener).onPlayerError()
                return
            }
            9 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val videoSize = second as VideoDimensions
                val eventListener = listener as PlaybackEventListener
                // The listener gets two calls in this order: onVideoSizeChanged, then
                // onVideoDimensionsChanged.
                eventListener.onVideoSizeChanged()
                val width = videoSize.width
                eventListener.onVideoDimensionsChanged()
                return
            }
            10 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val value = second as com.google.android.exoplayer2.h0_2
                (listener as PlaybackEventListener).onTracksChanged()
                return
            }
            11 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val value = second as com.google.android.exoplayer2.q_2
                (listener as PlaybackEventListener).onMediaMetadataChanged()
                return
            }
            12 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val value = second as com.google.android.exoplayer2.v_2
                (listener as PlaybackEventListener).onPlaybackParametersChanged()
                return
            }
            13 -> {
                val eventTime = first as PlaybackEventListener.ListScreen
                val value = second as com.google.android.exoplayer2.w_2.b_2
                (listener as PlaybackEventListener).onAvailableCommandsChanged()
                return
            }
            else -> {
                // Kind 14 and any other unlisted kind end here and must carry a LoadData.
                val eventTime = first as PlaybackEventListener.ListScreen
                val loadData = second as LoadData
                (listener as PlaybackEventListener).onLoadDataChanged()
                return
            }
        }
    }

    override fun accept(transaction: ITransaction?) {
        // Forwards the stored tracer and scope, with the received transaction, to the static
        // SentryTracer.b.
        SentryTracer.b(first as SentryTracer, second as Scope, transaction)
    }

}
