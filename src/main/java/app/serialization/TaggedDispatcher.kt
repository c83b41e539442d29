package app.serialization

import androidx.work.ListenableWorker
import app.reminder.ReminderDefaults
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import mvp.BasePresenter
import tribune.TribuneUserSuggestionsView

/**
 * Several callbacks merged into one class; [tag] selects the one an instance performs. The app
 * uses tag 11 (the meal-reminder merge) and tag 15 (hiding the suggestion list's loading view).
 */
class TaggedDispatcher(@JvmField val tag: Int) : io.reactivex.functions.Function<Any?, Any?>,
    BasePresenter.ViewAction<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any? {
        // Tags without a branch return ListenableWorker.Result.Success() directly. Tag 0 returns the same
        // value wrapped in a Single.
        return when (tag) {
            0 -> {
                val success = ListenableWorker.Result.Success()
                io.reactivex.Single.just(success)
            }
            // Tag 11 merges stored reminders over the defaults. An empty list yields the defaults
            // unchanged. A stored reminder whose meal has no default is dropped. If two stored
            // reminders share a meal, the later one wins, because it replaces the earlier one in
            // the same slot.
            11 -> {
                val reminders = o as List<VelveLinEntity>
                if (reminders.isEmpty()) {
                    io.reactivex.Maybe.just(ReminderDefaults.getMealReminders())
                } else {
                    // The replacement is done in place, so defaultReminders() must return a
                    // mutable list. Otherwise the set below throws UnsupportedOperationException.
                    val defaults = ReminderDefaults.getMealReminders()
                    for (entity in reminders) {
                        // Replace the last default reminder of the same meal with the stored one.
                        val existing = defaults.lastOrNull { it.meal == entity.meal }
                        if (existing != null) {
                            defaults[defaults.indexOf(existing)] = entity
                        }
                    }
                    io.reactivex.Maybe.just(defaults)
                }
            }
            // Tag 14 returns its input unchanged. A non-List input throws ClassCastException.
            14 -> o as List<*>
            else -> ListenableWorker.Result.Success()
        }
    }

    /**
     * Tag 15 hides the loading view of the suggestion list; no other tag is run on a view.
     */
    override fun run(view: Any) {
        when (tag) {
            15 -> (view as TribuneUserSuggestionsView).hideLoading()
        }
    }

    /**
     * There is one shared instance per tag in use. An instance holds no state besides tag.
     */
    companion object {
        @JvmField val TAG0 = TaggedDispatcher(0)
        @JvmField val TAG11 = TaggedDispatcher(11)
        @JvmField val TAG14 = TaggedDispatcher(14)
        @JvmField val TAG15 = TaggedDispatcher(15)
    }
}
