/*
 * Runs a screen where a signed-in user picks phone contacts and sends them invitations. onCreate
 * checks the session: a signed-out user sees the sign-in sheet, whose result comes back through
 * onActivityResult, and a signed-in user goes on to the contacts-permission check. With permission
 * granted, loadContacts fetches referral data, and only when referral is enabled does setupUi
 * attach the adapter, observe the view model's contact stream and wire the buttons. Selection is
 * kept in selectedContacts, which is null whenever nothing is selected. allContacts points at the
 * adapter's own list, and loadingContacts decides whether check-all and send may act.
 */
package `in`.braneren.trainmanandroidapp.inviteContacts

import app.webengage.WebEngageUtils
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import auth.TokenStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.TMCashApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity
import app.invite.InviteContactsAdapter
import app.invite.InviteContactsViewModel
import app.invite.OnContactCheckedListener
import kotlinx.android.synthetic.main.activity_select_contacts.*
import app.network.ApiClients
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.signin.ui.SignUpSignInBottomSheet
import app.support.SessionManager
import app.support.ToastHelper
import app.support.UserProfilePrefs

class InviteContactsActivity : AppCompatActivity(), OnContactCheckedListener,
    SignUpSignInBottomSheet.SignInSignUpListener {
    // true once all contacts have finished loading
    var loadingContacts = false
    /**
     * Set from the adapter's contactsList after each contact emission, so it is the same list
     * object and shows rows removed by InvitationCallback.
     */
    var allContacts: ArrayList<SingleContact>? = null
    /**
     * Null, not empty, means nothing is selected; the send button tests for null to show "Please
     * select contacts".
     */
    var selectedContacts: ArrayList<SingleContact>? = null
    private val viewModel by lazy { ViewModelProvider(this).get(InviteContactsViewModel::class.java) }
    private val permissionRequestCode = 1

    var contactsAdapter: InviteContactsAdapter? = null

    var inviteCall: Call<ResponseBody>? = null
    /**
     * Called from the adapter after a row's isChecked flips. It keeps the button label in step
     * with the selection: with 5 contacts, checking a third one gives "Send invitation(3)", and
     * checking the fifth gives "Send invitation(All)" and ticks checkAll.
     */
    override fun onContactChecked(position: Int, contact: SingleContact) {
        contactsAdapter?.notifyItemChanged(position)
        if (selectedContacts == null) {
            selectedContacts = ArrayList()
        }
        if (contact.isChecked!!) {
            selectedContacts?.add(contact)
            if (selectedContacts?.size==allContacts?.size)
            {
                send_invitation_button.text = "Send invitation(All)"
                checkAll.isChecked=true

            }
            else {
                send_invitation_button.text =
                    "Send invitation(" + selectedContacts?.size + ')'
            }
        } else {
            selectedContacts?.remove(contact)
            // Dropping the last selected contact resets the list to null, which send treats as no
            // selection.
            if (selectedContacts!!.size == 0) {
                send_invitation_button.text = "Send invitation"
                selectedContacts = null
            } else {
                send_invitation_button.text =
                    "Send invitation(" + selectedContacts?.size + ')'
                checkAll.isChecked=false
            }
        }

    }

    /**
     * Created with the activity; onCreate sets its arguments before it is shown.
     */
    private val signinBottomSheet: SignUpSignInBottomSheet = SignUpSignInBottomSheet.newInstance()

    private val inviteApi: TMCashApiInterface =
        ApiClients.getBranerenRetrofit().create(TMCashApiInterface::class.java)

    /**
     * Closes the sheet and re-enters onActivityResult with SignUpSignInBottomSheet.codeW and
     * RESULT_OK, whatever loggedInSuccessfully says. The result is read from SessionManager there,
     * and only a request code of 211 is handled.
     */
    override fun finishSigninSignupBottomSheet(loggedInSuccessfully: Boolean) {
        signinBottomSheet.dismiss()
        onActivityResult(SignUpSignInBottomSheet.codeW, Activity.RESULT_OK, Intent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 211) {
            // After sign-in the view model gets the auth header before any contact or referral
            // request is made.
            if (SessionManager.isLoggedIn()) {
                viewModel.addAuthHeader()
                checkContactsPermission()
            } else {

                ToastHelper.showToastOnClick("You need to be logged in for inviting your contacts", null)
                // Hides the invite controls before finish so they are not briefly shown to a
                // signed-out user.
                upper_content.visibility=View.GONE
                send_invitation_button.visibility=View.GONE

                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_contacts)

        BranerenUtils.logEventWithContext("INVITE_SCREEN_VIEW", this)
        if (SessionManager.isLoggedIn()) {
            checkContactsPermission()
        } else {
            ToastHelper.showToastOnClick("Please login to continue", null)
            Bundle().apply {
                putInt(
                    SignUpSignInBottomSheet.argUserLoginState,
                    SignUpSignInBottomSheet.codeS
                )
                signinBottomSheet.arguments = this
            }
            // The transition runs as the sheet opens; loading continues only after the sheet
            // reports back through finishSigninSignupBottomSheet.
            signinBottomSheet.show(supportFragmentManager, null)
            overridePendingTransition(
                R.anim.model_view_activity_transition,
                R.anim.no_change_transition
            )

        }
    }

    /**
     * If READ_CONTACTS is granted, it shows the loader and loads right away. Otherwise it hides
     * the invite controls and shows a dialog that cannot be cancelled, so the user must choose.
     * "NO" finishes the activity, and "Yes" starts the system request, whose answer arrives in
     * onRequestPermissionsResult.
     */
    fun checkContactsPermission() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            upper_content.visibility=View.GONE
            send_invitation_button.visibility=View.GONE
            BranerenUtils.logEventWithContext("INVITE_ASK_PERM", this)
            MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title("Please Give Permissions")
                    .content("For Invite feature we require Contact Read Permission")
                    .cancelable(false)
                    .negativeText("NO")
                    .onNegative { dialog, _ ->
                        BranerenUtils.logEventWithContext("INVITE_PERM_DENIED", this)
                        dialog.dismiss()
                        finish()

                    }
                    .positiveText("Yes").onPositive { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionRequestCode)

                    }.show()
        } else {
            homePageFullScreenLoader.show()
            loadContacts()

        }
    }
    /**
     * Only the request made with permissionRequestCode is handled, and 0 is
     * PackageManager.PERMISSION_GRANTED. Any refusal logs the denial, explains it in a toast and
     * closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // an interrupted permission request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                loadContacts()
            } else {
                BranerenUtils.logEventWithContext("INVITE_PERM_DENIED", this)
                Toast.makeText(this, "Permission must be granted in order to display contacts information", Toast.LENGTH_LONG).show()
                finish()

            }
        }
    }

    // Removes the invited contacts from the list once the invitations are accepted
    class InvitationCallback(private val list: ArrayList<SingleContact>, private val activity: InviteContactsActivity) : Callback<ResponseBody> {


        /**
         * The loader is hidden on network failure so the screen is usable again; the selection is
         * left unchanged so the user can retry.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Toast.makeText(activity.applicationContext,activity.getString(R.string.general_error),Toast.LENGTH_LONG).show()
            activity.homePageFullScreenLoader.hide()
            Log.d("onFailure", t.message+"\\\\"+t.localizedMessage)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Any 2xx counts as success. The event reports list.size, which is the snapshot taken
            // when send was pressed.
            if (response.isSuccessful || response.code() == 200 || response.code() == 201) {
                val weBundle= Bundle()
                weBundle.putInt("count",list.size)
                WebEngageUtils.trackEventWithPayload("USERS_INVITED",weBundle)
                Toast.makeText(activity.applicationContext, "Invitations will be sent shortly", Toast.LENGTH_LONG).show()
                activity.send_invitation_button.text="Send invitation"
                // Walks the adapter's list with a ListIterator so checked rows can be removed
                // while iterating. Each row's index is read before iterator.remove, so
                // notifyItemRemoved gets the position it had before removal. Lookups use equality,
                // so the copy finds the stored element.
                val iterator=activity.contactsAdapter?.contactsList?.listIterator()
                while(iterator?.hasNext()!!)
                {
                    val contact=iterator!!.next().copy()

                    if (contact.isChecked!!)
                    {
                        val index=activity.contactsAdapter?.contactsList?.indexOf(contact)!!
                        iterator.remove()
                        activity.contactsAdapter?.notifyItemRemoved(index)
                        activity.selectedContacts?.remove(contact)
                    }
                }
                // If every contact has been invited, the list is swapped for a closing message and
                // the controls are hidden.
                val noContactsLeft=activity.contactsAdapter?.contactsList?.size==0
                if (noContactsLeft)
                {
                    activity.no_contacts_message_container.visibility=View.VISIBLE
                    activity.message_text_view.text="Invitations will be sent " +
                            "shortly,enjoy Braneren App"
                    activity.upper_content.visibility=View.GONE
                    activity.send_invitation_button.visibility=View.GONE
                }

                activity.homePageFullScreenLoader.hide()
            } else {
                Toast.makeText(activity.applicationContext, "Unable to  sent invitations, please try again", Toast.LENGTH_LONG).show()
                activity.homePageFullScreenLoader.hide()
            }

        }

    }

    /**
     * Called from loadContacts once referral is enabled. The adapter, layout manager and divider
     * are built only on the first call, and later calls reuse them.
     */
    fun setupUi() {

        if (contactsAdapter == null) {
            val layoutManager = LinearLayoutManager(this)
            select_contacts_recycler_view.layoutManager = layoutManager
            contactsAdapter = InviteContactsAdapter(this, ArrayList(), this)
            val dividerItemDecoration = DividerItemDecoration(select_contacts_recycler_view.context, layoutManager.orientation)
            select_contacts_recycler_view.addItemDecoration(dividerItemDecoration)

            select_contacts_recycler_view.adapter = contactsAdapter
        }

        // A negative count hides the invite controls. A count of zero or more merges the view
        // model's contacts into the adapter and adds only those not already present. Example: with
        // 20 rows shown and 35 emitted, where the first 20 match, 15 rows are appended at
        // positions 20 to 34, one insert notification each.
        viewModel.contactCount.observe(this, Observer { contactCount ->
            if (contactCount < 0) {
                upper_content.visibility = View.GONE
                send_invitation_button.visibility=View.GONE
            }
            if (contactCount >= 0) {
                val originalContacts = viewModel.contacts
                // The merge loops over a copy, so the view model's list is not iterated directly.
                val newContacts = ArrayList<SingleContact>()
                newContacts.addAll(originalContacts)
                newContacts.forEach{
                    newContact->
                    if (!contactsAdapter?.contactsList?.contains(newContact)!!)
                    {
                        contactsAdapter?.contactsList?.add(newContact)
                        contactsAdapter?.notifyItemInserted(contactsAdapter?.contactsList?.lastIndex ?: -1)
                    }
                }

                Log.d("List_viewmodel_size", viewModel.contacts.size.toString())
                Log.d("List_adapter_size", contactsAdapter?.contactsList?.size.toString())
                no_contacts_message_container.visibility = View.GONE
                upper_content.visibility = View.VISIBLE
                send_invitation_button.visibility=View.VISIBLE

                homePageFullScreenLoader.hide()


            }
            // Reassigned on every emission, including negative counts, so allContacts always
            // tracks the adapter's list.
            allContacts =contactsAdapter?.contactsList

        })
        // The loading observer is registered after the fetch starts; LiveData still hands the
        // latest value to an observer that starts observing later.
        viewModel.fetchContacts()
        // True shows the loader and turns off check-all and send. False with an empty list shows
        // the no-contacts message. False with rows turns them on and announces that all contacts
        // are loaded. A null allContacts takes the second branch.
        viewModel.loadingState.observe(this, Observer {
            when {
                it -> {
                    homePageFullScreenLoader.show()
                    loadingContacts=false
                }
                else -> {
                    if (allContacts?.size == 0) {
                        no_contacts_message_container.visibility = View.VISIBLE

                        homePageFullScreenLoader.hide()

                    } else {
                        loadingContacts=true
                        Toast.makeText(this, "All contacts are loaded", Toast.LENGTH_LONG).show()
                    }


                }
            }
        })

        refer_and_earn_button.setOnClickListener {
            startActivity(Intent(this,ReferAndEarnActivity::class.java))


        }
        inviteFriendsBackIcon.setOnClickListener {
            this.onBackPressed()
        }


        val userProfile = UserProfilePrefs.getUserProfile()
        var name: String? = null
        if (userProfile?.data?.user?.username?.isNotEmpty() == true) {
            name = userProfile.data.user.username
        }
        // Works only after loading ends, and otherwise reverts the tick. Ticking sets every
        // contact's isChecked and adds to selectedContacts only those not already in it, so
        // earlier single picks are not duplicated. Unticking clears the selection back to null.
        // notifyDataSetChanged redraws every row's check state.
        checkAll.setOnClickListener {
            if (loadingContacts) {
                if (allContacts != null) {
                    allContacts!!.forEach {

                        it.isChecked = checkAll.isChecked
                    }
                    if (this.selectedContacts == null) {
                        this.selectedContacts = ArrayList()
                    }
                    if (checkAll.isChecked) {
                        send_invitation_button.text = "Send invitation(All)"

                        allContacts!!.forEach {
                            if (!this.selectedContacts!!.contains(it)) {
                                this.selectedContacts!!.add(it)
                            }
                        }
                    } else {
                        send_invitation_button.text = "Send invitation"

                        selectedContacts?.clear()
                        selectedContacts = null
                    }
                    contactsAdapter?.notifyDataSetChanged()
                }
            } else {
                checkAll.isChecked=false
                Toast.makeText(this,  "Please wait while contacts are loading", Toast.LENGTH_LONG).show()
            }
        }


        // Works only after loading ends and when something is selected.
        send_invitation_button.setOnClickListener {
            if (loadingContacts) {
                if (selectedContacts == null) {
                    Toast.makeText(
                        applicationContext,
                        "Please select contacts",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    homePageFullScreenLoader.show()
                    // The selection is copied so the request body and the callback's count stay
                    // fixed even if the user changes the selection while the call runs.
                    val list = ArrayList<SingleContact>()
                    list.addAll(selectedContacts!!)
                    val authHeader = HashMap<String, String>()
                    // The bearer token is read from TokenStore at click time; a missing token
                    // gives the literal text "Bearer null".
                    authHeader["Authorization"] =
                        "Bearer ${TokenStore.getToken()?.access_token}"
                    // The call is kept in inviteCall and runs asynchronously; InvitationCallback
                    // receives the activity so it can update its views when the answer arrives.
                    inviteCall = inviteApi.sendInvitations(
                        authHeader,
                        list
                    )
                    Log.d("json", Gson().toJson(list))
                    inviteCall?.enqueue(
                        InvitationCallback(
                            list,
                            this
                        )
                    )
                }
            } else {
                Toast.makeText(this,"Plaese wait while contacts are loading",Toast.LENGTH_LONG).show()

            }
        }


    }
    /**
     * Registers both referral observers before loadReferralAbout starts the request, so its
     * results are received.
     */
    fun loadContacts()
    {
        // Status 1 shows the loader, 3 shows a general error and closes the screen, and any other
        // value hides the loader.
        viewModel.referralStatus.observe(this, Observer {
            when(it)
            {
                1->{
                    homePageFullScreenLoader.visibility= View.VISIBLE
                }
                3-> {
                    homePageFullScreenLoader.visibility= View.GONE
                    ToastHelper.showToastOnClick(getString(R.string.general_error), null)
                    finish()
                }
                else->{
                    homePageFullScreenLoader.visibility= View.GONE


                }
            }
        })
        // A disabled referral shows the server's message and closes the screen. Otherwise the HTML
        // invite text is rendered and setupUi runs, so contacts are fetched only when referral is
        // enabled.
        viewModel.referralAboutData.observe(this, Observer {
            if (it.referralDisabled)
            {
                ToastHelper.showToastOnClick(it.referralDisabledMsg, null)
                finish()
            }

            else
            {
                greeting_user_text_view.text= Html.fromHtml(it.referralStringDM.inviteString)
                setupUi()

            }

        })
        viewModel.loadReferralAbout()
    }
   /**
    * The toolbar's up action behaves like the back button.
    */
   override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
