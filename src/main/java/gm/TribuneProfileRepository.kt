package gm

import ir.norrenix.diet.main.tribun.tribuneProfileSetting.entity.params.IxsaBexParams
import ir.norrenix.diet.network.models.tribune.user.ResponseTribuneActivityLogCount

/**
 * Every call takes the token first, and the shown implementation forwards it unchanged.
 */
interface TribuneProfileRepository {

    fun updateUserDetail(token: String, ixsaBexParams: IxsaBexParams): ae.a_2
    fun getActivityLogsCount(token: String): ae.m_2<ResponseTribuneActivityLogCount>
    fun updateFirebaseToken(token: String): ae.a_2

}
