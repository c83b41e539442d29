package ir.norrenix.diet.main.dashboard.setting.data.local.entity

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * Unlike VelveLinEntity, this keeps a list of work ids, which starts empty, alongside the days
 * list.
 */
@JsonIgnoreProperties("stability") // Parcelable's getStability(), no field of the reminder: kept out of the workers' JSON
@Parcelize
data class WeightReminderEntity(
    @JsonProperty("id") var id: Long = 0L,
    @JsonProperty("workIds") var workIds: MutableList<String> = mutableListOf(),
    @JsonProperty("days") var days: MutableList<String>,
    @JsonProperty("message") var message: String,
    @JsonProperty("hour") var hour: Int,
    @JsonProperty("minute") var minute: Int,
    @JsonProperty("isActive") var isActive: Boolean
) : Parcelable
