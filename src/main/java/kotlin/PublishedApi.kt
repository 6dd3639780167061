/*
 * Lets public inline functions reference an internal declaration, which then becomes effectively
 * public.
 */
package kotlin

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
public annotation class PublishedApi
