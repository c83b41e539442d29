/*
 * Room row for personal_packages, keyed by a caller-supplied string id, with both timestamps
 * stored as strings.
 */
package app.packages.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "personal_packages")
data class ObnoLiaEntity(
        @PrimaryKey(autoGenerate = false)
		@ColumnInfo(name = "id") var id: String,
        @ColumnInfo(name = "name") var name: String,
        @ColumnInfo(name = "createdAt") var createdAt: String,
        @ColumnInfo(name = "updatedAt") var updatedAt: String
)
