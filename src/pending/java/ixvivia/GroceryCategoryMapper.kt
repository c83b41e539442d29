package ixvivia

import grocery.dao.GroceryEntity
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import mapper.BaseMapper

class GroceryCategoryMapper : BaseMapper() {
    override fun map(value: Any): Any {
        // Casts without checking, so any value other than a GroceryCategory throws
        // ClassCastException.
        val entity = value as GroceryCategory
        entity.apply {
            return GroceryEntity(entity.id, entity.name, entity.createdAt, entity.updatedAt, entity.deleted)
        }
    }

    override fun reverseMap(data: Any): Any {
        // Likewise throws unless given a GroceryEntity.
        val entity = data as GroceryEntity
        entity.apply {
            return GroceryCategory(entity.createdAt, entity.deleted, entity.groceryId, entity.name, entity.updatedAt)
        }
    }
}
