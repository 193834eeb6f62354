/*
 * Class marker annotation stored in compiled output but invisible to reflection.
 */
package app.parcel

@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
