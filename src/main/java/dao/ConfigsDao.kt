/*
 * Config entity DAO that adds nothing to the inherited insert operations.
 */
package dao

import com.example.karafslitycs.databaseKL.entity.EntityConfigs

interface ConfigsDao : BaseDao<EntityConfigs>
