// Stands in for androidx.compose.runtime.Composable. With no compose compiler plugin, a
// @Composable function is a plain function and a @Composable function type a plain function type.
package androidx.compose.runtime

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
