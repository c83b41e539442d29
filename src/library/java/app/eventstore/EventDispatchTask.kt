/*
 * Gathers many unrelated callbacks into one class. Each constructor stores a kind number and three
 * captured values in target, payload and extra, and each interface method casts those values back
 * to the types its kind expects. apply covers five jobs: it writes an event to the SQLite event
 * store, with its transport context, chunked payload and metadata rows; it runs a batch update and
 * purge; it rebuilds stored events from a cursor; it builds ClientMetrics from a cursor of
 * dropped-event counts; and it starts a sync request. onScrollChange updates toolbars and headers
 * for several screens as their NestedScrollView moves, and for one screen it also loads the next
 * page. execute persists an event and then schedules work for it, invoke forwards a player load
 * event, and c compares fetched and active remote config values.
 */
package app.eventstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.util.Base64
import androidx.core.widget.NestedScrollView
import androidx.work.ListenableWorker
import blob.PayloadChunksReader
import category.CategoryFragment
import detail.DetailFragment
import encoding.Encoding
import ir.norrenix.diet.R
import ir.norrenix.diet.metrix.MetrixSyncData
import ir.norrenix.diet.recipe.view.bookmark.RecipeBookmarkActivity
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookFragment
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryTagFragment
import ir.dorravo.Metrix
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import listeners.ListenerSet
import loading.LoadInfo
import logging.Logging
import mediasource.LoadData
import metrics.ClientMetrics
import metrics.GlobalMetrics
import metrics.LogEventDropped
import metrics.LogSourceMetrics
import metrics.StorageMetrics
import metrics.TimeWindow
import overview.OverviewFragment
import persistence.EventStoreCallback
import persistence.EventStoreConfig
import persistence.EventStoreConfigImpl
import app.util.callback.PersistedEvent
import persistence.SQLiteEventStore
import playback.PlayerListener
import priority.PriorityMapping
import remoteconfig.ConfigTaskCallback
import rx.Mapper
import singles.SingleJust
import singles.SingleMap
import sync.SyncResultMapper
import synchronization.SynchronizationGuard
import transport.EncodedPayload
import transport.EventInternal
import transport.EventInternalImpl
import transport.TransportContext

/**
 * Shared callback for several call sites; [kind] selects the behaviour and
 * [target], [payload] and [extra] hold the captured values.
 */
class EventDispatchTask : SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>,
    ListenerSet.Event<Any?>, com.google.android.gms.tasks.a_2<Any?, Any?>, NestedScrollView.OnScrollChangeListener,
    Mapper<Any?, Any?> {
    /**
     * Selects the branch in apply and onScrollChange. invoke, execute and c ignore it, so their
     * casts match only the values stored by the kind 5, kind 0 and kind 6 constructors.
     */
    val kind: Int
    /**
     * Depending on kind, this holds the scroll view, store, scheduler, remote config, event time
     * or ads-id reference. It is always the first value cast in every branch.
     */
    val target: Any?
    val payload: Any?
    val extra: Any?

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, activity: RecipeBookmarkActivity) {
        this.kind = 11
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = activity
    }

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: RecipeBookFragment) {
        this.kind = 12
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = fragment
    }

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: RecipesBySubCategoryTagFragment) {
        this.kind = 13
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = fragment
    }

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: DetailFragment) {
        this.kind = 7
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = fragment
    }

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: OverviewFragment) {
        this.kind = 8
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = fragment
    }

    constructor(scrollView: NestedScrollView, scrollBounds: Rect, fragment: CategoryFragment) {
        this.kind = 9
        this.target = scrollView
        this.payload = scrollBounds
        this.extra = fragment
    }

    /**
     * Kind 6, read only by c. payload and extra keep the two tasks in the order passed, fetched
     * first and activated second.
     */
    constructor(
        remoteConfig: com.google.firebase.remoteconfig.a_2,
        fetchedTask: com.google.android.gms.tasks.c_2<*>,
        activatedTask: com.google.android.gms.tasks.c_2<*>
    ) {
        this.kind = 6
        this.target = remoteConfig
        this.payload = fetchedTask
        this.extra = activatedTask
    }

    /**
     * Kind 5. invoke hands all three values unchanged to each listener.
     */
    constructor(eventTime: PlayerListener.EventTime, loadInfo: LoadInfo, loadData: LoadData) {
        this.kind = 5
        this.target = eventTime
        this.payload = loadInfo
        this.extra = loadData
    }

    /**
     * Kind 10. Both ObjectRef holders are shared with whoever built this task, so the values the
     * last apply branch writes into them are visible to that caller.
     */
    constructor(adsId: Ref.ObjectRef<String?>, metrixSyncData: MetrixSyncData, acquisitionSource: Ref.ObjectRef<String?>) {
        this.kind = 10
        this.target = adsId
        this.payload = metrixSyncData
        this.extra = acquisitionSource
    }

    /**
     * Kind 0, used by execute to persist the event and then schedule work for its transport
     * context.
     */
    constructor(scheduler: EventScheduler, transportContext: TransportContext, event: EventInternal) {
        this.kind = 0
        this.target = scheduler
        this.payload = transportContext
        this.extra = event
    }

    /**
     * Kind 2. Both SQL strings are run as given against the database passed to apply.
     */
    constructor(store: SQLiteEventStore, updateSql: String, selectSql: String) {
        this.kind = 2
        this.target = store
        this.payload = updateSql
        this.extra = selectSql
    }

    /**
     * Kind 3. The events list is stored in extra and the context in payload, the reverse of the
     * parameter order. Rows read in apply are appended to this caller-owned list.
     */
    constructor(store: SQLiteEventStore, events: MutableList<PersistedEvent>, transportContext: TransportContext) {
        this.kind = 3
        this.target = store
        this.extra = events
        this.payload = transportContext
    }

    /**
     * Kind 4. The map may already hold entries, and every entry it holds after the cursor pass
     * goes into the builder.
     */
    constructor(
        store: SQLiteEventStore,
        metricsByLogSource: MutableMap<String, MutableList<LogEventDropped>>,
        metricsBuilder: ClientMetrics.Builder
    ) {
        this.kind = 4
        this.target = store
        this.payload = metricsByLogSource
        this.extra = metricsBuilder
    }

    /**
     * Kind 1. As with kind 3, the event goes to extra and the context to payload, which is how
     * apply reads them back.
     */
    constructor(store: SQLiteEventStore, event: EventInternal, transportContext: TransportContext) {
        this.kind = 1
        this.target = store
        this.extra = event
        this.payload = transportContext
    }

    /**
     * Casts the listener and all three fields, so it must only be dispatched on a kind 5 instance.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onEvent(target as PlayerListener.EventTime, payload as LoadInfo, extra as LoadData)
    }

    /**
     * The input is a SQLiteDatabase for kinds 1 and 2, a Cursor for kinds 3 and 4, and a String
     * for the last branch. Any kind other than 1 to 4 falls into that last branch, whose casts
     * match the kind 10 constructor.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> {
                val store = target as SQLiteEventStore
                val event = extra as EventInternal
                val transportContext = payload as TransportContext
                val database = input as SQLiteDatabase
                // The database size is page_size times page_count. For example, 4096-byte pages
                // times 250 pages gives 1,024,000 bytes, which is compared with the configured
                // maximum before anything is written.
                val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                if (store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                    >= store.config.getMaxStorageSize()
                ) {
                    // When full, one CACHE_FULL drop is recorded under the event's transport name,
                    // and -1 is returned with no rows inserted.
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.getTransportName())
                    -1L
                } else {
                    // An existing transport_contexts row is reused, so events for the same context
                    // share one context_id. Only an unknown context causes an insert.
                    val existingContextId = store.getTransportContextId(database, transportContext)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.getBackendName())
                        contextValues.put("priority", PriorityMapping.toInt(transportContext.getPriority()))
                        // New contexts start with next_request_ms at 0.
                        contextValues.put("next_request_ms", 0)
                        if (transportContext.getExtras() != null) {
                            // Extras are stored Base64-encoded with the DEFAULT flags, and only
                            // when present. Otherwise the column is left out of the insert.
                            contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT))
                        }
                        contextId = database.insert("transport_contexts", null, contextValues)
                    }
                    val maxBlobSize = store.config.getMaxBlobSize()
                    val bytes = event.getEncodedPayload().bytes
                    // A payload exactly maxBlobSize long still counts as inline. An empty payload
                    // is always inline.
                    val inline = bytes.size <= maxBlobSize
                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", event.getTransportName())
                    eventValues.put("timestamp_ms", event.getEventMillis())
                    eventValues.put("uptime_ms", event.getUptimeMillis())
                    eventValues.put("payload_encoding", event.getEncodedPayload().encoding.name)
                    eventValues.put("code", event.getCode())
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", inline)
                    // Non-inline rows keep an empty blob here, and the bytes go to event_payloads
                    // under the new event id.
                    eventValues.put("payload", if (inline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, eventValues)
                    // Payloads larger than one blob are stored as numbered chunks
                    if (!inline) {
                        // The bytes are split into ceil(size / maxBlobSize) chunks. For example,
                        // 200 bytes with a maximum of 80 gives 3 chunks covering [0,80), [80,160)
                        // and [160,200), numbered 1 to 3. Kind 3 reads them back ordered by
                        // sequence_num.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (i in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", i)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Each metadata entry becomes one event_metadata row. Keys and values are cast
                    // to String, so any other type throws.
                    for (entry in Collections.unmodifiableMap(event.getMetadata()).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // The new events row id is the result, and all chunk and metadata rows point
                    // to it.
                    eventId
                }
            }
            2 -> {
                val store = target as SQLiteEventStore
                val updateSql = payload as String
                val selectSql = extra as String
                val database = input as SQLiteDatabase
                // The update runs before the select and the delete, so any change it makes to
                // num_attempts is seen by both.
                database.compileStatement(updateSql).execute()
                // The select's cursor is handed to EventStoreCallback with 2, and tryWithCursor
                // receives the cursor.
                SQLiteEventStore.tryWithCursor(database.rawQuery(selectSql, null), EventStoreCallback(store, 2))
                // Runs last, after the select, so the callback can still see rows that this
                // statement then removes once num_attempts is 16 or more.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            3 -> {
                val store = target as SQLiteEventStore
                val events = extra as MutableList<PersistedEvent>
                val transportContext = payload as TransportContext
                val cursor = input as Cursor
                // Columns are read by position. 0 is the id, 1 the transport name, 2 the event
                // time, 3 the uptime, 4 the encoding, 5 the inline payload, 6 the code and 7 the
                // inline flag, so the select must produce that order.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val inline = cursor.getInt(7) != 0
                    val builder = EventInternal.builder()
                    builder.setTransportName(cursor.getString(1))
                    builder.setEventMillis(cursor.getLong(2))
                    builder.setUptimeMillis(cursor.getLong(3))
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to SQLiteEventStore.DEFAULT_ENCODING.
                        val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        builder.setEncodedPayload(EncodedPayload(encoding, cursor.getBlob(5)))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) SQLiteEventStore.DEFAULT_ENCODING else Encoding(encodingName)
                        // Non-inline payloads are rebuilt from event_payloads ordered by
                        // sequence_num, the numbering kind 1 writes. PayloadChunksReader receives
                        // that cursor, and its result is cast to a ByteArray.
                        builder.setEncodedPayload(
                            EncodedPayload(
                                encoding,
                                SQLiteEventStore.tryWithCursor(
                                    store.getDb().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(id.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ), PayloadChunksReader.INSTANCE
                                ) as ByteArray
                            )
                        )
                    }
                    // Code is set only when the column is not null. Otherwise the builder keeps
                    // its own default.
                    if (!cursor.isNull(6)) {
                        (builder as EventInternalImpl.Builder).code = cursor.getInt(6)
                    }
                    // Every event gets the same transportContext passed to the constructor. The
                    // branch returns null, and its real output is this list.
                    events.add(PersistedEvent(id, transportContext, builder.build()))
                }
                null
            }
            4 -> {
                val store = target as SQLiteEventStore
                val metricsByLogSource = payload as MutableMap<String, MutableList<LogEventDropped>>
                val metricsBuilder = extra as ClientMetrics.Builder
                val cursor = input as Cursor
                // Each cursor row holds a log source, a reason number and a dropped count.
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)
                    // The reason number is tried against each Reason's getNumber in turn, and the
                    // first match wins. A number matching none is logged and treated as
                    // REASON_UNKNOWN.
                    var reason = LogEventDropped.Reason.REASON_UNKNOWN
                    if (reasonNumber != reason.getNumber()) {
                        reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                        if (reasonNumber != reason.getNumber()) {
                            reason = LogEventDropped.Reason.CACHE_FULL
                            if (reasonNumber != reason.getNumber()) {
                                reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                                if (reasonNumber != reason.getNumber()) {
                                    reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                                    if (reasonNumber != reason.getNumber()) {
                                        reason = LogEventDropped.Reason.INVALID_PAYLOD
                                        if (reasonNumber != reason.getNumber()) {
                                            reason = LogEventDropped.Reason.SERVER_ERROR
                                            if (reasonNumber != reason.getNumber()) {
                                                Logging.log(
                                                    "SQLiteEventStore",
                                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                    reasonNumber
                                                )
                                                reason = LogEventDropped.Reason.REASON_UNKNOWN
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // Rows are grouped by log source in cursor order. The same source with the
                    // same reason appearing twice gives two separate entries, not a summed one.
                    if (!metricsByLogSource.containsKey(logSource)) {
                        metricsByLogSource[logSource] = ArrayList()
                    }
                    metricsByLogSource[logSource]!!.add(LogEventDropped(droppedCount, reason))
                }

                // All map entries are added, including any already in the map when the branch
                // started.
                for (entry in metricsByLogSource.entries) {
                    metricsBuilder.logSourceMetrics.add(LogSourceMetrics(entry.key, Collections.unmodifiableList(entry.value)))
                }
                val currentTime = store.clock.getTime()
                val database = store.getDb()
                database.beginTransaction()
                // The last upload time is read inside a transaction. The window runs from that
                // stored millisecond value to the clock's current time, and endTransaction runs
                // even if the read throws.
                val timeWindow = try {
                    val rawQuery =
                        database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>())
                    val window = try {
                        rawQuery.moveToNext()
                        TimeWindow(rawQuery.getLong(0), currentTime)
                    } finally {
                        rawQuery.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.window = timeWindow
                val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val currentSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The reported maximum comes from EventStoreConfig.DEFAULT, so it is the default
                // value and not store.config's limit used in kind 1.
                val maxStorageSize = (EventStoreConfig.DEFAULT as EventStoreConfigImpl).maxStorageSize
                metricsBuilder.globalMetrics = GlobalMetrics(StorageMetrics(currentSize, maxStorageSize))
                metricsBuilder.appNamespace = store.namespaceProvider.get()
                // The logSourceMetrics list is passed as an unmodifiable view of the builder's
                // list.
                ClientMetrics(
                    metricsBuilder.window,
                    Collections.unmodifiableList(metricsBuilder.logSourceMetrics),
                    metricsBuilder.globalMetrics,
                    metricsBuilder.appNamespace
                )
            }
            else -> {
                val adsId = target as Ref.ObjectRef<String?>
                val metrixSyncData = payload as MetrixSyncData
                val acquisitionSource = extra as Ref.ObjectRef<String?>
                // The incoming String becomes the shared ads id, visible through the caller's
                // reference.
                adsId.element = input as String
                val storedSource = metrixSyncData.userPreferences.getAcquisitionSource("")
                // A stored non-empty acquisition source replaces the reference's value. Otherwise
                // the value the caller put there is kept.
                if (storedSource != null && storedSource != "") {
                    acquisitionSource.element = storedSource
                }
                // The user id and session id fall back to an empty string when null, and "play" is
                // always sent as the last argument. The request's result is mapped through
                // SyncResultMapper with the same sync data.
                if (adsId.element != null) {
                    val metrixApi = metrixSyncData.metrixApi
                    val userId = metrixSyncData.userPreferences.getUserId("") ?: ""
                    val sessionId = Metrix.getSessionId() ?: ""
                    val request = metrixApi.syncMetrixData(userId, sessionId, adsId.element!!, acquisitionSource.element, "play")
                    SingleMap(request, SyncResultMapper(metrixSyncData))
                } else {
                    SingleJust(ListenableWorker.a_2.c_2())
                }
            }
        }
    }

    /**
     * Persists before scheduling so the scheduled work can find the event for this context. The 1
     * is passed to schedule as given.
     */
    override fun execute(): Any? {
        val scheduler = target as EventScheduler
        val transportContext = payload as TransportContext
        val event = extra as EventInternal
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }

    /**
     * Each branch first fills the shared Rect with the scroll view's hit rect. It then asks the
     * header for its local visible rect, whose boolean result is true when any part of the header
     * is on screen. Each branch reads binding with !!, so it throws if the screen's binding is
     * null.
     */
    override fun onScrollChange(scroll: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            7 -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val fragment = extra as DetailFragment
                scrollView.getHitRect(rect)
                val binding = fragment.binding!!
                // xor true negates visibility, so headerHidden receives true once no part of the
                // header is visible.
                val value = binding.header.getLocalVisibleRect(rect) xor true
                fragment.viewModel.headerHidden.j(value)
            }
            8 -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val fragment = extra as OverviewFragment
                scrollView.getHitRect(rect)
                val binding = fragment.binding!!
                val value = binding.header.getLocalVisibleRect(rect) xor true
                fragment.viewModel.headerHidden.j(value)
            }
            9 -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val fragment = extra as CategoryFragment
                scrollView.getHitRect(rect)
                val binding = fragment.binding!!
                // The card is flat while the header shows. Once the header is scrolled out, the
                // card gets the corner_radius_2 dimension, converted to pixels, as its elevation.
                if (binding.header.getLocalVisibleRect(rect)) {
                    val binding = fragment.binding!!
                    binding.toolbarCard.setCardElevation(0.0f)
                } else {
                    val binding = fragment.binding!!
                    binding.toolbarCard
                        .setCardElevation(scrollView.getResources().getDimension(R.dimen.corner_radius_2))
                }
            }
            11 -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val recipeBookmarkActivity = extra as RecipeBookmarkActivity
                scrollView.getHitRect(rect)
                val recipeBookmarkBinding = recipeBookmarkActivity.binding!!
                if (recipeBookmarkBinding.header.getLocalVisibleRect(rect)) {
                    val recipeBookmarkBinding = recipeBookmarkActivity.binding!!
                    recipeBookmarkBinding.toolbarCard.setCardElevation(0.0f)
                } else {
                    val recipeBookmarkBinding = recipeBookmarkActivity.binding!!
                    recipeBookmarkBinding.toolbarCard
                        .setCardElevation(scrollView.getResources().getDimension(R.dimen.corner_radius_2))
                }
            }
            12 -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val recipeBookFragment = extra as RecipeBookFragment
                scrollView.getHitRect(rect)
                val recipeBookBinding = recipeBookFragment.binding!!
                // For this screen the check uses the header layout's container, not a header view.
                if (recipeBookBinding.headerLayout.container.getLocalVisibleRect(rect)) {
                    val recipeBookBinding = recipeBookFragment.binding!!
                    recipeBookBinding.toolbarCard.setCardElevation(0.0f)
                } else {
                    val recipeBookBinding = recipeBookFragment.binding!!
                    recipeBookBinding.toolbarCard
                        .setCardElevation(scrollView.getResources().getDimension(R.dimen.corner_radius_2))
                }
            }
            else -> {
                val scrollView = target as NestedScrollView
                val rect = payload as Rect
                val recipesBySubCategoryTagFragment = extra as RecipesBySubCategoryTagFragment
                scrollView.getHitRect(rect)
                val recipesBinding = recipesBySubCategoryTagFragment.binding!!
                if (recipesBinding.header.getLocalVisibleRect(rect)) {
                    val recipesBinding = recipesBySubCategoryTagFragment.binding!!
                    recipesBinding.toolbarCard.setCardElevation(0.0f)
                } else {
                    val recipesBinding = recipesBySubCategoryTagFragment.binding!!
                    recipesBinding.toolbarCard
                        .setCardElevation(scrollView.getResources().getDimension(R.dimen.corner_radius_2))
                }
                // Load the next page once the bottom is reached while scrolling down
                if (scroll.getChildAt(scroll.getChildCount() - 1) != null && scrollY >= scroll.getChildAt(
                        scroll.getChildCount() - 1
                    ).getMeasuredHeight() - scroll.getMeasuredHeight() && scrollY > oldScrollY
                ) {
                    val visibleCount = recipesBySubCategoryTagFragment.layoutManager.x()
                    val totalCount = recipesBySubCategoryTagFragment.layoutManager.I()
                    val firstVisible =
                        recipesBySubCategoryTagFragment.layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: 0
                    val value = recipesBySubCategoryTagFragment.viewModel.loading.value!!
                    // A load starts only when none is running, the first visible position plus
                    // visibleCount reaches totalCount, and the server reports more items than the
                    // adapter holds. loading, serverCount and limit are read with !!, so a null
                    // value throws.
                    if (!value && visibleCount + firstVisible >= totalCount &&
                        recipesBySubCategoryTagFragment.viewModel.serverCount.value!! >
                        recipesBySubCategoryTagFragment.adapter.getItemCount()
                    ) {
                        // The page is the adapter count divided by limit, using integer division.
                        // For example, 40 items with a limit of 20 gives page 2, and 45 items also
                        // gives page 2.
                        recipesBySubCategoryTagFragment.viewModel.page.j(
                            recipesBySubCategoryTagFragment.adapter.getItemCount() /
                                    recipesBySubCategoryTagFragment.viewModel.limit.value!!
                        )
                        recipesBySubCategoryTagFragment.viewModel.loadRecipes()
                    }
                }
            }
        }
    }

    override fun c(task: com.google.android.gms.tasks.c_2<Any?>): Any? {
        val remoteConfig = target as com.google.firebase.remoteconfig.a_2
        val fetchedTask = payload as com.google.android.gms.tasks.c_2<*>
        val activatedTask = extra as com.google.android.gms.tasks.c_2<*>
        // When fetchedTask fails the n() check or its j() result is null, c returns d_2.e(false)
        // without touching remoteConfig.d.
        if (fetchedTask.n() && fetchedTask.j() != null) {
            val fetched = fetchedTask.j() as com.google.firebase.remoteconfig.internal.b_2
            if (activatedTask.n()) {
                val activated = activatedTask.j() as com.google.firebase.remoteconfig.internal.b_2?
                // Nothing to activate when the fetched config is the one already active
                if (activated != null && fetched.c.equals(activated.c)) {
                    return com.google.android.gms.tasks.d_2.e(false)
                }
            }
            // Reached when activatedTask fails n(), its result is null, or the c fields of the two
            // b_2 values differ. Here the fetched value is passed to remoteConfig.d.c and the
            // outcome is chained with ConfigTaskCallback(remoteConfig, 1).
            return remoteConfig.d.c(fetched).g(remoteConfig.b, ConfigTaskCallback(remoteConfig, 1))
        } else {
            return com.google.android.gms.tasks.d_2.e(false)
        }
    }

}
