package com.example.karafslitycs.databaseKL.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A configuration value of the analytics service, keyed by the server's id.
 */
@Entity(tableName = "configKL")
data class EntityConfigs(
    @PrimaryKey
    var _id: String,
    var label: String,
    var value: String,
    var createdAt: String,
    var updatedAt: String
)
