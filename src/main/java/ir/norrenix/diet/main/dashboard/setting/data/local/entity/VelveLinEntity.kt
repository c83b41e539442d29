/*
 * A reminder record that Jackson reads and writes under the listed property names and that can
 * also be passed as an Android Parcelable. When they are not given, id defaults to 0 and workId to
 * "0".
 */
package ir.norrenix.diet.main.dashboard.setting.data.local.entity

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties("stability") // Parcelable's getStability(), no field of the reminder: kept out of the workers' JSON
@Parcelize
data class VelveLinEntity(
    @JsonProperty("id") var id: Long = 0L,
    @JsonProperty("workId") var workId: String = "0",
    @JsonProperty("meal") var meal: String,
    @JsonProperty("message") var message: String,
    @JsonProperty("hour") var hour: Int,
    @JsonProperty("minute") var minute: Int,
    @JsonProperty("isActive") var isActive: Boolean
) : Parcelable
