/*
 * Holds one contact's phone, optional name and email, and a mutable checked flag.
 */
package `in`.braneren.trainmanandroidapp.inviteContacts

data class SingleContact(
    val name: String? = "",
    val phone: String,
    val email: String? = "",
    var isChecked: Boolean? = false
)
