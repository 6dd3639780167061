/*
 * Marks expected annotation classes that may lack an actual declaration on some platforms.
 */
package kotlin

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class OptionalExpectation
