/*
 * Converts between the remote ObnoLia model and the ObnoLiaEntity row by copying the id, the title
 * or name and both timestamps by position.
 */
package calvonix

import app.packages.db.ObnoLiaEntity
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ObnoLia
import mapper.BaseMapper

class ObnoLiaMapper : BaseMapper<ObnoLia, ObnoLiaEntity>() {
    override fun map(value: ObnoLia): ObnoLiaEntity =
        ObnoLiaEntity(
            value._id,
            value.title,
            value.createdAt,
            value.updatedAt
        )


    /**
     * The last argument is always a new empty ArrayList.
     */
    override fun reverseMap(data: ObnoLiaEntity): ObnoLia = ObnoLia(
        data.id,
        data.name,
        data.updatedAt,
        data.createdAt,
        ArrayList()
    )


}
