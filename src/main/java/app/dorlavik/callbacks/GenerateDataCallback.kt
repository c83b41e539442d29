/*
 * Contract that receives generated diet data, which may be null.
 */
package app.dorlavik.callbacks

import ir.norrenix.diet.network.models.dorlaVik.generate.Data

interface GenerateDataCallback : BaseDietCallback {
    fun onGenerateDataLoaded(data: Data?)
}
