package app.water.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the waterLog table: the glasses logged for a day. isSend is false until the server
 * has the log.
 */
@Entity(tableName = "waterLog")
data class IxlaLorInfo(
    @PrimaryKey @JvmField var id: String,
    @JvmField var amount: Int,
    @JvmField var createdAt: String,
    @JvmField var updatedAt: String,
    @JvmField var date: Long,
    @JvmField var isSend: Boolean
)
