// Stands in for androidx.compose.runtime.ComposablesKt under the name v.ComposablesKt
// (LEeq4qrHU5M8V3lU4Nz5 is invalidApplier).
@file:JvmName("ComposablesKt")

package v

fun invalidApplier(): Unit = androidx.compose.runtime.invalidApplier()

fun LEeq4qrHU5M8V3lU4Nz5(): Unit = androidx.compose.runtime.invalidApplier()
