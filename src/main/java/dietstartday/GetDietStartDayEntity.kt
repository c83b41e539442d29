package dietstartday

/**
 * Local source of the diet's start day. The diet-generation repository takes it but reads the
 * start day from the overview instead, so no member is called.
 */
interface GetDietStartDayEntity
