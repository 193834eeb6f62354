package event

/**
 * The current book, or the books counted in totals, changed.
 */
class BookChangeEvent : BaseEvent()
