// Stands in for the Balloon library's popup (com.skydoves.balloon.Balloon) under its renamed name
// promo.PromoDialog, for Kotlin users: the alias is the real class from the registry.
package promo

typealias PromoDialog = com.skydoves.balloon.Balloon
