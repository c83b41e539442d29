/*
 * Turns reminder entities into one-time WorkManager jobs. Each call serializes the entity to JSON
 * in the input Data along with a channelId, computes the delay to the next matching clock time,
 * and enqueues the request as unique work under a name the REPLACE policy keeps to a single
 * pending job. scheduleVelveLin makes one job per meal and returns its id. scheduleWeightReminders
 * makes one job per listed day and returns an empty string.
 */
package app.reminder.scheduling

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.VelveLinEntity
import ir.norrenix.diet.main.dashboard.setting.data.local.entity.WeightReminderEntity
import ir.norrenix.diet.utils.reminderUtility.PeriodicBackgroundNotification
import ir.norrenix.diet.utils.reminderUtility.PeriodicWeightReminder
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

object ReminderScheduler{
    @JvmStatic
    fun scheduleVelveLin(context: Context, velveLinEntity: VelveLinEntity):String{
        //3- create constraints
        val constraints=Constraints.Builder()
        // An empty builder, so the request carries no run conditions.
        val myConstraint=constraints.build()


        //initial delay
        val current: Calendar = Calendar.getInstance()
        // The due time is a copy of now with hour and minute replaced and seconds zeroed;
        // milliseconds stay those of now.
        val dueDate = current.clone() as Calendar

        dueDate.set(Calendar.HOUR_OF_DAY, velveLinEntity.hour)
        dueDate[Calendar.MINUTE] = velveLinEntity.minute
        dueDate[Calendar.SECOND] = 0
        // Example: at 20:00 with an 08:30 reminder, today's 08:30 has passed, so a day is added
        // and the delay is 12.5 hours, or 45,000,000 ms.
        if (dueDate.before(current)) {
            dueDate.add(Calendar.HOUR_OF_DAY, 24)
        }
        var initialDelay: Long = dueDate.timeInMillis - current.timeInMillis
        Log.d("TAG", "setReminderMeal: time:$initialDelay meal:${velveLinEntity.meal}")
        // A zero delay is pushed out to a full day, 86,400,000 ms.
        if (initialDelay==0L){
            initialDelay=86400000
            Log.d("TAG", "setReminderMeal: time is zero:$initialDelay")
        }

        //1- create a work request
        val requestBuilder=OneTimeWorkRequest.Builder(
            PeriodicBackgroundNotification::class.java)
        requestBuilder.setConstraints(myConstraint)
        val inputData = Data(
            HashMap<String,String>().apply {
                put("Meal", ObjectMapper().writeValueAsString(velveLinEntity))
                put("channelId", "VelveLin")
            }
        )
        Data.toByteArrayInternal(inputData)
        requestBuilder.setInputData(inputData)
        val myRequest=((requestBuilder
            .setInitialDelay(initialDelay,TimeUnit.MILLISECONDS))
            .addTag(velveLinEntity.meal))
            .build()

        //2- enqueue my work request
        WorkManager.getInstance(context)
            .beginUniqueWork(
                velveLinEntity.meal,
                ExistingWorkPolicy.REPLACE, myRequest)
            .enqueue()
        // The unique work name is the meal, so calling again for the same meal replaces its
        // pending job. The returned string is this request's id.
        return myRequest.id.toString()

    }

    @JvmStatic
    fun scheduleWeightReminders(context: Context, weightReminderEntity: WeightReminderEntity):String{
        // Reassigned for each entry in days; a name outside the seven matched spellings gives -1.
        var weekNumber=-1
        weightReminderEntity.days.forEach { day ->

            weekNumber = when(day){
                "Saturday" -> {
                    Calendar.SATURDAY
                }
                "Sunday" -> {
                    Calendar.SUNDAY                }
                "Monday" -> {
                    Calendar.MONDAY
                }
                "Tuesday" -> {
                    Calendar.TUESDAY
                }
                "Wednesday" -> {
                    Calendar.WEDNESDAY
                }
                "Thursday" -> {
                    Calendar.THURSDAY
                }
                "Friday" -> {
                    Calendar.FRIDAY
                }
                else -> -1

            }


            //3- create constraints
            val constraints=Constraints.Builder()
            val myConstraint=constraints.build()
            //1- create time(days and hour and minute) to execute work request
            val current: Calendar = Calendar.getInstance()
            val dueDate = current.clone() as Calendar

            // Counts the days until the target weekday, wrapped into 0 to 6. On a Wednesday (4)
            // with target Monday (2), 2 - 4 = -2 becomes 5.
            val workingDays: Int =if (weekNumber-current.get(Calendar.DAY_OF_WEEK)>=0)
                weekNumber-current.get(Calendar.DAY_OF_WEEK)
            else
                7+(weekNumber-current.get(Calendar.DAY_OF_WEEK))

            dueDate.set(Calendar.HOUR_OF_DAY, weightReminderEntity.hour)
            dueDate[Calendar.MINUTE] = weightReminderEntity.minute
            dueDate[Calendar.SECOND] = 0
            dueDate.add(Calendar.DAY_OF_MONTH,workingDays)

            // When the target day is today but the time has already passed, the due time moves a
            // week ahead.
            if (dueDate.before(current)) {
                dueDate.add(Calendar.DAY_OF_MONTH, 7)
            }
            val initialDelay: Long = dueDate.timeInMillis - current.timeInMillis
            Log.d("TAG", "setReminderWeight: diff time is :$initialDelay")
            Log.d("TAG", "setReminderWeight:  time is :${dueDate.timeInMillis}")


            //1- create a work request
            val requestBuilder= OneTimeWorkRequest.Builder(
                PeriodicWeightReminder::class.java,
                )
            requestBuilder.setConstraints(myConstraint)
            val inputData = Data(
                HashMap<String,String>().apply {
                    put("Weight", ObjectMapper().writeValueAsString(weightReminderEntity))
                    put("channelId", "WeightReminder")

                }
            )
            Data.toByteArrayInternal(inputData)
            requestBuilder.setInputData(inputData)
            // The tag and the unique name are both Weight plus the day string, so each day keeps
            // one pending job and rescheduling a day replaces it.
            val myRequest=((requestBuilder
                .setInitialDelay(initialDelay,TimeUnit.MILLISECONDS))
                .addTag("Weight$day"))
                .build()

            //2- enqueue my work request
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "Weight$day",
                    ExistingWorkPolicy.REPLACE, myRequest)
                .enqueue()
        }
        // The return is always empty; no request id is passed back.
        return ""

    }
}
