/*
 * Type-use marker that exists only in source and is dropped on compilation.
 */
package app.parcel

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeMarker
