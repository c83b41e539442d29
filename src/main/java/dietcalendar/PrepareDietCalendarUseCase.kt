package dietcalendar

/**
 * The coach screen receives this as a constructor argument only; nothing here is called yet.
 */
class PrepareDietCalendarUseCase
