package validation

/** Marks a map parameter whose values must all be non-null. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class NotNullElements

/** Marks a list parameter that must hold at least one element. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class NotEmptyList
