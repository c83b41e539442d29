package dietgeneration

/**
 * Local source that clears the stored overview. The diet-generation repository takes it but
 * keeps the overview in DorlaVikDefaults, so no member is called.
 */
interface DeleteOverView
