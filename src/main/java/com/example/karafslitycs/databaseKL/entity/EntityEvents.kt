package com.example.karafslitycs.databaseKL.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An analytics event waiting to be sent; the id is given by SQLite.
 */
@Entity(tableName = "eventKL")
data class EntityEvents(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var label: String,
    var value: String
)
