// Stands in for com.google.gson.annotations.SerializedName under its obfuscated names
// og.upSjVUx8xoBZkN32Z002 and og.JsonFieldName, used only by Kotlin files (Java files name Gson's
// annotation itself): both are Gson's own annotation, so Gson honours the names they give.
package og

typealias upSjVUx8xoBZkN32Z002 = com.google.gson.annotations.SerializedName

typealias JsonFieldName = com.google.gson.annotations.SerializedName
