/*
 * Drives a fasting progress card. bindFasting reads a FastingDiet and the day range, then sets
 * texts, colors and visibility on the bound views. For "daily" and "hourly" diets that have
 * already started, it also subscribes an RxJava interval whose ticks go to a FastingTickConsumer.
 * That consumer updates the bar and clock text and, once its window is used up, calls bindFasting
 * again with the fields saved here, so the card moves into the next window by itself. Each bind
 * disposes the running timer first, so one timer runs at a time; reset clears the state and stops
 * it.
 */
package adapters

import android.view.View
import app.blog.postdetail.StackTraceConsumer
import app.databinding.ProgressCardBinding
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import java.util.concurrent.TimeUnit

class FastingPresenter(
    val view: ProgressCardBinding
) {

    var fasting: FastingDiet? = null
    var startDay: Int? = null
    var endDay: Int? = null
    var daysUntilStart: Int? = null
    /**
     * Holds the running timer subscription. It is replaced with a fresh CompositeDisposable each
     * time a timer starts, and only reset sets it to null.
     */
    var disposable: io.reactivex.disposables.CompositeDisposable? = io.reactivex.disposables.CompositeDisposable()

    /**
     * Stores the arguments so a FastingTickConsumer can rebind with them when its window ends.
     * Once daysUntilStart is 0 or less, startDay and endDay must be non-null, because the subtitle
     * dereferences them with !!.
     */
    fun bindFasting(fasting: FastingDiet, startDay: Int?, endDay: Int?, daysUntilStart: Int) {
        // Stops the previous interval first; without this, a rebind coming from a tick would leave
        // the old timer running next to the new one.
        disposeTimer()
        this.fasting = fasting
        this.startDay = startDay
        this.endDay = endDay
        this.daysUntilStart = daysUntilStart

        view.labelText.text = fasting.name
        // Only the exact strings "daily" and "hourly" start a timer; any other value shows the
        // idle card.
        when (fasting.type) {
            "daily" -> {
                view.cardMain.visibility = View.GONE

                val dayOfWeekIndex: Int =
                    DateUtils.getDayOfWeekIndex(System.currentTimeMillis())
                val dayOfWeekTitle = DateUtils.getDayOfWeekName(System.currentTimeMillis())

                view.progressBar.visibility = View.VISIBLE
                view.percentText.visibility = View.VISIBLE

                view.percentText.text = dayOfWeekTitle
                view.titleText.text = dayOfWeekTitle

                // fastingDays holds day indexes as strings, so today's index is compared as text.
                // A match marks today as a fasting day and selects the label and bar color below.
                val day = this.fasting?.fastingDays?.firstOrNull { it == dayOfWeekIndex.toString() }
                val statusLabel = if (day != null) {
                    "روز فستینگ"
                } else {
                    "روز عادی"
                }

                view.progressBar.setImage(R.drawable.timer_bg)
                if (day != null) {
                    view.progressBar.setRoundedCorners(true, 14f)
                    view.progressBar.setWidth(3)
                    view.progressBar.setColor(
                        "#ffbc25"
                    )
                } else {
                    view.progressBar.setRoundedCorners(true, 14f)
                    view.progressBar.setWidth(3)
                    view.progressBar.setColor(
                        "#0f60c2"
                    )
                }

                // A positive count means the diet has not started yet, so the bar stays at 0 and
                // no timer runs.
                if (this.daysUntilStart!! > 0) {
                    view.subtitleText.text = "$daysUntilStart روز تا شروع"
                    view.progressBar.setProgress(0)
                    view.divider.visibility = View.VISIBLE
                    view.rootLayout.visibility = View.VISIBLE
                } else {
                    // Days left counts both ends: startDay 3 and endDay 10 give 10 - 2 = 8.
                    view.subtitleText.text =
                        "${endDay!! - (startDay!! - 1)} روز تا پایان - $statusLabel"
                    view.divider.visibility = View.GONE
                    view.rootLayout.visibility = View.GONE

                    // Milliseconds already passed today. At 06:00 this is 21,600,000, so the first
                    // tick shows 25%.
                    val startTime =
                        System.currentTimeMillis() - DateUtils
                            .getStartOfDay(System.currentTimeMillis())
                    // One day in ms is 86,400,000; dividing by 60000 limits the per-minute
                    // interval to 1,440 ticks.
                    val endTime = 24 * 60 * 60 * 1000
                    // A disposed CompositeDisposable disposes anything added to it later, so after
                    // disposeTimer a new one is needed for the subscription to stay alive.
                    disposable = io.reactivex.disposables.CompositeDisposable()
                    disposable?.add(
                        io.reactivex.Observable.interval(0, 1, TimeUnit.MINUTES).take(endTime / 60000L)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                FastingTickConsumer(
                                    startTime, endTime.toLong(), this, mode = 1
                                ), Throwable::printStackTrace, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                            )
                    )
                }
            }
            "hourly" -> {
                view.cardMain.visibility = View.GONE

                // Falls back to now when the diet has no fastingTime.
                val currentTime = fasting.fastingTime ?: System.currentTimeMillis()
                val fastingHours = fasting.fasting

                view.progressBar.visibility = View.VISIBLE
                view.percentText.visibility = View.VISIBLE
                view.progressBar.setImage(R.drawable.timer_bg)

                if (daysUntilStart!! > 0) {
                    view.subtitleText.text = "$daysUntilStart روز تا شروع"
                    view.percentText.text = "00:00:00"
                    view.titleText.text = "00:00:00"
                    view.divider.visibility = View.VISIBLE
                    view.rootLayout.visibility = View.VISIBLE
                    view.progressBar.setProgress(0.0)
                } else {
                    view.divider.visibility = View.GONE
                    view.rootLayout.visibility = View.GONE

                    val startTime = DateUtils
                        .getCycleStart(currentTime)

                    val fastingEndTime = DateUtils
                        .addHoursToCycle(currentTime, fastingHours)


                    val now = System.currentTimeMillis()
                    //if fasting time
                    if (startTime <= now && now <= fastingEndTime) {
                        // Fasting window length in ms: 16 hours give 57,600,000 ms and 57,600
                        // one-second ticks.
                        val endTime = this.fasting?.fasting!! * 60 * 60 * 1000
                        val correctedStartTime = System.currentTimeMillis() - startTime



                        view.progressBar.setRoundedCorners(true, 14f)
                        view.progressBar.setWidth(3)
                        view.progressBar.setColor(
                            "#ffbc25"
                        )
                        view.subtitleText.text =
                            "${endDay!! - (startDay!! - 1)} روز تا پایان - بازه فستینگ"
                        disposable = io.reactivex.disposables.CompositeDisposable()
                        disposable?.add(
                            io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS).take(endTime.toLong() / 1000)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(
                                    FastingTickConsumer(
                                        correctedStartTime,
                                        endTime.toLong(),
                                        this,
                                        mode = 2
                                    ), StackTraceConsumer.ONE_INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                                )
                        )
                    }
                    //if not fasting time
                    else {
                        // The normal window is the rest of the 24 hours: with 16 fasting hours it
                        // is 8 hours, or 28,800,000 ms.
                        val endTime =
                            (24 - this@FastingPresenter.fasting?.fasting!!) * 60 * 60 * 1000


                        var correctedStartTime = System.currentTimeMillis() - fastingEndTime

                        if (System.currentTimeMillis() < startTime) {
                            // Before the window starts, progress is counted back from its start.
                            // Being 2 hours early in an 8-hour normal window gives 28,800,000 -
                            // 7,200,000 = 21,600,000 ms, which is three quarters done.
                            correctedStartTime = endTime - (startTime - System.currentTimeMillis())
                        }
                        view.progressBar.setRoundedCorners(true, 14f)
                        view.progressBar.setWidth(3)
                        view.progressBar.setColor(
                            "#0f60c2"
                        )
                        view.subtitleText.text =
                            "${endDay!! - (startDay!! - 1)} روز تا پایان - بازه عادی"
                        disposable = io.reactivex.disposables.CompositeDisposable()
                        disposable?.add(
                            io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS).take(endTime.toLong() / 1000)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(
                                    FastingTickConsumer(
                                        correctedStartTime,
                                        endTime.toLong(),
                                        this,
                                        mode = 0
                                    ), StackTraceConsumer.ONE_INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                                )
                        )
                    }
                }
            }
            else -> {
                showIdle()
            }
        }
    }

    /**
     * Clears the saved diet so that a late tick cannot rebind, and drops the timer; the next
     * bindFasting creates a new one.
     */
    fun reset() {
        fasting = null
        startDay = null
        endDay = null
        daysUntilStart = null
        disposable?.dispose()
        disposable = null
    }

    /**
     * Shows the plain card with no progress or timer. daysUntilStart must be set, because it is
     * read with !!. The days-left text is written only when both day bounds exist.
     */
    fun showIdle() {
        view.cardMain.visibility = View.VISIBLE
        view.divider.visibility = View.GONE
        view.rootLayout.visibility = View.GONE
        view.progressBar.visibility = View.GONE
        view.percentText.visibility = View.GONE

        if (daysUntilStart!! > 0) {
            view.subtitleText.text = "$daysUntilStart روز تا شروع"
            view.progressBar.setProgress(0)
        } else if (endDay != null && startDay != null) {
            view.subtitleText.text = "${endDay!! - (startDay!! - 1)} روز تا پایان"
        }
    }

    /**
     * Disposes the subscriptions but keeps the CompositeDisposable object; bindFasting replaces it
     * before it starts another timer.
     */
    fun disposeTimer() {
        disposable?.dispose()
    }
}
