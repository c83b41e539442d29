/*
 * Binds BaseDao to DorlaVikOverView, adding no queries of its own.
 */
package app.diet.dao

import app.db.dao.BaseDao
import ir.norrenix.diet.database.entities.dorlaVik.DorlaVikOverView

interface DorlaVikOverViewDao : BaseDao<DorlaVikOverView>
