/*
 * Property marker that exists only in source and is dropped on compilation.
 */
package app.parcel

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class SourceMarker()
