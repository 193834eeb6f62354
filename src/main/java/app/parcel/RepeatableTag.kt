/*
 * Source-only marker for classes and properties, allowed repeatedly on one element.
 */
package app.parcel

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class RepeatableTag
