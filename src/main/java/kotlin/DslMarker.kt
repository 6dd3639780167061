/*
 * Meta-annotation that stops implicit outer receivers leaking into nested DSL scopes.
 */
package kotlin

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class DslMarker
