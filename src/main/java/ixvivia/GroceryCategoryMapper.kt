/*
 * Converts between a GroceryCategory and its GroceryEntity by passing fields straight to the other
 * type's constructor. reverseMap reads the entity's groceryId, name, timestamps and deleted flag.
 */
package ixvivia

import grocery.dao.GroceryEntity
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategory
import mapper.BaseMapper

class GroceryCategoryMapper : BaseMapper<GroceryCategory, GroceryEntity>() {
    override fun map(value: GroceryCategory): GroceryEntity {
        val entity = value
        entity.apply {
            return GroceryEntity(entity.id, entity.name, entity.createdAt, entity.updatedAt, entity.deleted)
        }
    }

    override fun reverseMap(data: GroceryEntity): GroceryCategory {
        val entity = data
        entity.apply {
            return GroceryCategory(entity.createdAt, entity.deleted, entity.groceryId, entity.name, entity.updatedAt)
        }
    }
}
