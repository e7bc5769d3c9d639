// Stands in for com.google.gson.annotations.SerializedName under the renamed json.JsonFieldName, used
// only by Kotlin files (Java files name Gson's annotation itself): it is Gson's own annotation, so
// Gson honours the names it gives.
package json

typealias JsonFieldName = com.google.gson.annotations.SerializedName
