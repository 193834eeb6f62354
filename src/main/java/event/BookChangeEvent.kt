package event

/**
 * The current book changed, or a book was taken into or out of the totals.
 */
class BookChangeEvent : BaseEvent()
