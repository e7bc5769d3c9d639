// What the Kotlin Android Extensions plugin would generate for layout activity_select_contacts:
// one extension property per view id the code reads, looking the view up in the activity.
package kotlinx.android.synthetic.main.activity_select_contacts

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader

/**
 * Every access runs findViewById again, with nothing cached, so read a view once into a local
 * inside loops; these work only after setContentView has set a layout holding these ids.
 */
val Activity.send_invitation_button: Button get() = findViewById(R.id.send_invitation_button)

val Activity.checkAll: CheckBox get() = findViewById(R.id.checkAll)

val Activity.upper_content: View get() = findViewById(R.id.upper_content)

/**
 * The declared type is only a cast: if the view under this id is of another class, using it throws
 * ClassCastException.
 */
val Activity.select_contacts_recycler_view: RecyclerView get() = findViewById(R.id.select_contacts_recycler_view)

val Activity.no_contacts_message_container: View get() = findViewById(R.id.no_contacts_message_container)

val Activity.message_text_view: TextView get() = findViewById(R.id.message_text_view)

val Activity.homePageFullScreenLoader: TMFullScreenLoader get() = findViewById(R.id.homePageFullScreenLoader)

val Activity.refer_and_earn_button: Button get() = findViewById(R.id.refer_and_earn_button)

val Activity.inviteFriendsBackIcon: ImageView get() = findViewById(R.id.inviteFriendsBackIcon)

val Activity.greeting_user_text_view: TextView get() = findViewById(R.id.greeting_user_text_view)
