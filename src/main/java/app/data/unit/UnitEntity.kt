/*
 * A Room table of units keyed by a string id the caller supplies, with no autogeneration, and
 * timestamps kept as strings.
 */
package app.data.unit

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "UnitEntity")
data class UnitEntity(
    @PrimaryKey(autoGenerate = false)
        var id: String,
        var name: String,
        var createdAt: String,
        var updatedAt: String
)
