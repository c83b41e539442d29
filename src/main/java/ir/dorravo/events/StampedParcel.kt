/*
 * Extends a parcel's JSON with a metaData object. It holds one nested object per stamp, named by
 * the stamp type's stampName and filled by the stamp itself.
 */
package ir.dorravo.events

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.stamp.ParcelStamp

internal class StampedParcel(
  parcel: Parcel,
  val stamps: List<ParcelStamp>,
) : Parcel(parcel.id, parcel.events) {

  override fun toJson(moshi: Moshi, json: JsonWriter) {
    val stampAdapter = ParcelStamp.Adapter(moshi)
    super.toJson(moshi, json)
    json.name("metaData")
    json.beginObject()
    // Stamps appear in list order, so two stamps give metaData: {nameA: {...}, nameB: {...}}.
    stamps.forEach { stamp ->
      json.name(stamp.type.stampName)
      json.beginObject()
      stamp.toJson(stampAdapter.moshi, json)
      json.endObject()
    }
    json.endObject()
  }

}
