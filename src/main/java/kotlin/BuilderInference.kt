/*
 * Marks lambdas whose type arguments are inferred from calls inside them, builder style.
 */
package kotlin

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
public annotation class BuilderInference
