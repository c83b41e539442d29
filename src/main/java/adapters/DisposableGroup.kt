/*
 * Shows one fasting plan on a card and, for a live plan, runs a once-per-second RxJava timer
 * observed on the main thread. bindFasting disposes the previous timer, stores the plan and fills
 * the shared labels. It then either draws a static zeroed card or works out cycle bounds from the
 * plan's anchor time. In the timed path the current time picks a fasting or eating view. Each view
 * builds a new CompositeDisposable and hands a FastingProgressConsumer an elapsed time, a total
 * length in ms, this group and 0 or 1.
 */
package adapters

import android.view.View
import app.databinding.CardItemBinding3
import app.diet.util.DateUtils
import app.blog.async.ErrorConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import io.reactivex.internal.functions.Functions
import ir.norrenix.diet.R
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DisposableGroup(
    val view: CardItemBinding3
) {
    /**
     * Both timer views read the plan's hours through !!, so they depend on bindFasting having set
     * this first.
     */
    var fastingDiet: FastingDiet? = null
    var startIndex: Int? = null
    var endIndex: Int? = null
    var timerDisposable: CompositeDisposable? = CompositeDisposable()

    fun bindFasting(fasting: FastingDiet, start: Int, end: Int) {
        // Must run first because both timer views replace timerDisposable; an interval left from
        // an earlier bind would otherwise keep feeding its consumer with no handle to stop it.
        timerDisposable?.dispose()

        fastingDiet = fasting
        startIndex = start
        endIndex = end

        view.titleText.text = fasting.name
        view.centerValue.text = String.format(
            view.centerValue.context.getString(R.string.fastinglockHour), fasting.fasting
        )
        // fasting.fasting counts hours, and this label gets the rest of the day, e.g. 16 gives 24
        // - 16 = 8.
        view.disabledText.text = String.format(
            view.centerValue.context.getString(R.string.hoursAllowed), 24 - fasting.fasting
        )

        if (start != end) {
            renderNoFasting(fasting)
        } else {
            setupFastingTimers(fasting)
        }
    }

    private fun renderNoFasting(fasting: FastingDiet) {
        val now = fasting.fastingTime ?: System.currentTimeMillis()
        val fastingHours = fasting.fasting

        with(view) {
            mainProgress.visibility = View.INVISIBLE
            iconImage.visibility = View.GONE
            infoText.visibility = View.GONE
            itemDivider.visibility = View.VISIBLE
            headerDivider.visibility = View.VISIBLE

            // No interval is started on this path, so these zero readings stay until the card is
            // bound again.
            descriptionText.text = "00 :00 : 00"
            actionText.text = "0%"

            progressIndicator.apply {
                setMaxProgress(100.0)
                setCurrentProgress(0.0)
            }

            // Disabled here and enabled in the timed path, so this container takes taps only when
            // timers run.
            leftContainer.isClickable = false
            supportingText.text =
                DateUtils.formatTimeLabel(DateUtils.getCycleStart(now), false)
            headerStatus.text = DateUtils.formatTimeLabel(
                DateUtils.addHoursToCycle(now, fastingHours), false
            )
        }
    }

    private fun setupFastingTimers(fasting: FastingDiet) {
        val now = fasting.fastingTime ?: System.currentTimeMillis()
        val fastingHours = fasting.fasting

        with(view) {
            mainProgress.visibility = View.VISIBLE
            infoText.visibility = View.VISIBLE
            iconImage.visibility = View.VISIBLE

            actionText.text = "شروع فستینگ بعدی"
            progressIndicator.setProgressColor(
                ContextCompat.getColor(
                    progressIndicator.context,
                    R.color.yellow
                )
            )

            leftContainer.isClickable = true

            val cycleStart = DateUtils.getCycleStart(now)
            val cycleEnd = DateUtils.addHoursToCycle(now, fastingHours)
            supportingText.text = DateUtils.formatTimeLabel(cycleStart, true)
            headerStatus.text = DateUtils.formatTimeLabel(cycleEnd, true)

            // The range is inclusive: exactly cycleEnd still counts as fasting, while any time
            // before cycleStart or after cycleEnd gets the eating view.
            when (System.currentTimeMillis()) {
                in cycleStart..cycleEnd -> showFastingActive(cycleStart)
                else -> showEatingPeriod(cycleStart, cycleEnd)
            }
        }
    }

    private fun showFastingActive(cycleStart: Long) {
        // Hours to milliseconds, e.g. 16 × 3,600,000 = 57,600,000; this full length, not a time
        // left, becomes both the progress maximum and the tick limit.
        val totalHoursInCycle = fastingDiet?.fasting!! * 60 * 60 * 1000
        val elapsed = System.currentTimeMillis() - cycleStart
        val remaining = totalHoursInCycle.toLong()

        with(view) {
            mainProgress.apply {
                setAnimationEnabled(false)
                visibility = View.INVISIBLE

                setMaxProgress(100.0)
                setCurrentProgress(0.0)
            }
            progressIndicator.setMaxProgress(remaining.toDouble())
            itemDivider.visibility = View.GONE
            infoText.visibility = View.GONE
            spannableText.text = "زمان سپری شده"

            headerDivider.visibility = View.VISIBLE
        }

        timerDisposable = CompositeDisposable()
        val timer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(remaining / 1000)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FastingProgressConsumer(
                    elapsed,
                    remaining,
                    this,
                    0
                ),
                Throwable::printStackTrace,
                Functions.EMPTY_ACTION, Functions.emptyConsumer()
            )
        timerDisposable?.add(timer)
    }

    private fun showEatingPeriod(cycleStart: Long, cycleEnd: Long) {
        // Eating window in milliseconds, e.g. 16 h of fasting leaves 8 h = 28,800,000.
        val totalHoursInCycle = (24 - fastingDiet?.fasting!!) * 60 * 60 * 1000
        val totalElapsedTime = System.currentTimeMillis() - cycleEnd
        // Before cycleStart this is the window minus the time left until the fast, e.g. 8 h window
        // with 2 h to go gives 6 h; after cycleEnd it is the time since the fast ended.
        val elapsed = if (System.currentTimeMillis() < cycleStart)
            totalHoursInCycle - (cycleStart - System.currentTimeMillis())
        else totalElapsedTime
        val remaining = totalHoursInCycle.toLong()

        with(view) {
            // Roles are swapped from the fasting view: progressIndicator is shown full and
            // mainProgress takes the eating window as its maximum.
            progressIndicator.apply {
                setAnimationEnabled(false)
                setMaxProgress(100.0)
                setCurrentProgress(100.0)
            }
            mainProgress.apply {
                setMaxProgress(remaining.toDouble())

            }
            itemDivider.visibility = View.GONE
            headerDivider.visibility = View.GONE

            actionText.visibility = View.VISIBLE
            infoText.visibility = View.VISIBLE
            spannableText.text = "زمان سپری شده"
            actionText.text = "شروع فستینگ بعدی"

            // Next fasting starts once the eating window after the cycle end is over
            val hoursLeft = 24 - fastingDiet!!.fasting
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = cycleEnd
            // Calendar.add rolls into the next day, e.g. cycleEnd at 20:00 plus 8 h gives 04:00.
            calendar.add(Calendar.HOUR_OF_DAY, hoursLeft)
            val nextStart = calendar.timeInMillis
            val date = Date()
            date.time = nextStart
            // With "HH", hours run 0-23, so midnight shows as 00:00. Locale.ENGLISH keeps the
            // digits Latin.
            val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // Compared with DateUtils' start and end of today: inside gives the same-day word,
            // later the next-day word, and earlier the previous-day word.
            val dayLabel = if (nextStart >= DateUtils.getStartOfDay(System.currentTimeMillis())
                && nextStart <= DateUtils.getEndOfDay(System.currentTimeMillis())
            ) "امروز"
            else if (nextStart > DateUtils.getEndOfDay(System.currentTimeMillis())) "فردا"
            else "دیروز"
            infoText.text = format.format(date) + " " + dayLabel
        }

        timerDisposable = CompositeDisposable()
        // Same schedule as the fasting timer, capped at 28,800 ticks for an 8 h window; the
        // consumer's last argument is 1 here.
        val timer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(remaining / 1000)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FastingProgressConsumer(
                    elapsed,
                    remaining,
                    this,
                    1
                ),
                ErrorConsumer.PRINT_ERRORS,
                Functions.EMPTY_ACTION, Functions.emptyConsumer()
            )
        timerDisposable?.add(timer)
    }
}
