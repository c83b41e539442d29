package localdiets

/**
 * Local source that updates a stored diet. The diet-generation repository takes it without
 * calling it.
 */
interface UpdateDietLocal
