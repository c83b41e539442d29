package com.example.karafslitycs.databaseKL.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id of a notification the user opened, kept until the periodic sync reports it.
 */
@Entity(tableName = "notificationLogKL")
data class EntityNotificationLog(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var notificationId: String
)
