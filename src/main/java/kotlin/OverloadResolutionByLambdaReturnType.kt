/*
 * Lets overload resolution choose between candidates by the lambda argument's return type.
 */
package kotlin

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class OverloadResolutionByLambdaReturnType
