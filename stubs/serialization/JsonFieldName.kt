// Stands in for Gson's com.google.gson.annotations.SerializedName under its renamed name
// serialization.JsonFieldName, for Kotlin users: the alias is Gson's own annotation, so Gson
// honours the names it gives. (Java files, which cannot see an alias, name the real annotation.)
package serialization

typealias JsonFieldName = com.google.gson.annotations.SerializedName
