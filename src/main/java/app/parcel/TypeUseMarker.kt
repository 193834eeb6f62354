/*
 * Type-use marker stored in compiled output but invisible to reflection.
 */
package app.parcel

@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
