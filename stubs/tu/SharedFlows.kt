// Stands in for kotlinx.coroutines.flow.MutableSharedFlow under its obfuscated name tu.f_2, used only
// by Kotlin files: it is the real class, over elements that may be null (its callers emit null).
package tu

typealias f_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T?>
