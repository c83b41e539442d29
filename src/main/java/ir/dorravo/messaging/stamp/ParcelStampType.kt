package ir.dorravo.messaging.stamp

/**
 * The parcel stamps, in the order ParcelStampProvider maps them; [stampName] is the key of the
 * stamp under the parcel's "metaData".
 */
enum class ParcelStampType(val stampName: String) {
    ACQUISITION_INFO_STAMP("acquisitionInfo"),
    APP_INFO_STAMP("appInfo"),
    REFERRER_INFO_STAMP("referrerInfo"),
    LOCATION_INFO_STAMP("locationInfo"),
    CONNECTION_INFO_STAMP("connectionInfo"),
    DEVICE_INFO_STAMP("deviceInfo"),
    SIM_INFO_STAMP("simInfo"),
    USER_INFO_STAMP("userInfo"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttributes"),
    USER_GLOBAL_ATTRIBUTES_STAMP("userAttributes"),
    CONFIG_STAMP("config")
}
