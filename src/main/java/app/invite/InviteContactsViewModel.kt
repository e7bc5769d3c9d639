/*
 * Collects device contacts that have a phone number into a list for inviting, and loads referral
 * details from a remote API. The init block builds the Authorization header from the stored token
 * before any request goes out. loadReferralAbout sends that header and reports progress through
 * referralStatus codes. fetchContacts raises loadingState, reads the contacts provider on a
 * background dispatcher, fills contacts, counts each new entry in contactCount, then clears
 * loadingState. onCleared cancels any pending referral request.
 */
package app.invite

import android.content.ContentResolver
import android.provider.ContactsContract
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.TMCashApiInterface
import `in`.braneren.trainmanandroidapp.inviteContacts.SingleContact
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject
import app.network.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import auth.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteContactsViewModel : ViewModel() {
    /**
     * Taken from the application context, so the resolver does not hold on to an Activity.
     */
    private val contentResolver: ContentResolver = Braneren.getAppContext().contentResolver
    val contacts = arrayListOf<SingleContact>()
    val loadingState = MutableLiveData(false)
    /**
     * Starts at -1 and each added contact posts the current value plus one, so after three added
     * contacts it reads 2.
     */
    val contactCount = MutableLiveData<Int>(-1)
    /**
     * The Retrofit interface is created on the first read of api, not when the ViewModel is
     * constructed.
     */
    private val apiLazy = lazy {
        ApiClients.getBranerenRetrofit().create(TMCashApiInterface::class.java)
    }
    val api: TMCashApiInterface
        get() = apiLazy.value
    /**
     * Filled by addAuthHeader during init and sent with every referral request.
     */
    private val headers = HashMap<String, String>()
    /**
     * Kept so that onCleared can cancel a request that is still running.
     */
    private var referralCall: Call<ReferralAboutDM>? = null
    val referralAboutData = MutableLiveData<ReferralAboutDM>()
    /**
     * Set by loadReferralAbout: 1 while loading, 2 on a successful response, 3 on an HTTP error or
     * a failed call.
     */
    val referralStatus = MutableLiveData<Int>()

    fun loadReferralAbout() {
        // Uses setValue, which LiveData only allows on the main thread, so this method must be
        // called from there.
        referralStatus.value = 1
        referralCall = api.getAboutReferral(headers)
        referralCall?.enqueue(object : Callback<ReferralAboutDM> {
            override fun onResponse(call: Call<ReferralAboutDM>, response: Response<ReferralAboutDM>) {
                if (response.isSuccessful) {
                    // Retrofit can return a null body even on success; the status is then still 2
                    // and referralAboutData is set to null.
                    val data = response.body()
                    referralStatus.value = 2
                    referralAboutData.value = data
                } else {
                    // Non-2xx responses get the same code as network failures.
                    referralStatus.value = 3
                }
            }

            override fun onFailure(call: Call<ReferralAboutDM>, t: Throwable) {
                referralStatus.value = 3
            }
        })
    }

    /**
     * Runs after the property initializers above it, so headers already exists; if no token is
     * stored, the !! in addAuthHeader throws and construction fails.
     */
    init {
        addAuthHeader()
    }
    fun fetchContacts() {
        loadingState.value = true
        viewModelScope.launch {
            // The provider queries run on the IO dispatcher; await resumes in viewModelScope, so
            // loadingState is cleared on the main thread.
            val runTime = async(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                readContacts()
                Log.d(
                    "GET_CONTACT_RUNTIME",
                    "timeTaken is " + (System.currentTimeMillis() - startTime)
                )
            }
            runTime.await()
            loadingState.value = false
        }
    }

    private fun readContacts() {
        // Only the three columns read below are requested.
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )
        // Sorted by display name without regard to case, so contacts is filled in that order.
        val contactsCursor = contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE"
        )
        contactsCursor?.run {
            if (count > 0) {
                while (moveToNext()) {
                    val name = getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val id = getString(getColumnIndex(ContactsContract.Contacts._ID))
                    // Contacts without a phone flag are skipped with no further queries.
                    if (getInt(getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        var phoneNumber: String? = null
                        // One extra query is made for each contact, and only the first phone row
                        // is used.
                        val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )
                        phoneCursor?.run {
                            if (moveToFirst()) {
                                phoneNumber =
                                    getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                            close()
                        }

                        // phoneNumber is still null here if no phone row was found; the result
                        // then goes through the hasValue check below.
                        phoneNumber = BranerenUtils.extractLast10Digits(phoneNumber)

                        if (BranerenUtils.hasValue(
                                phoneNumber
                            )
                        ) {
                            // The email is optional: it is the first email row if one exists,
                            // otherwise null.
                            var emailId: String? = null
                            contentResolver.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )?.run {
                                if (moveToFirst()) {
                                    emailId =
                                        getString(getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                                }
                                close()
                            }
                            val singleContact = SingleContact(
                                name,
                                phone = phoneNumber!!,
                                email = emailId
                            )
                            // Duplicates are detected through SingleContact equality, which scans
                            // the whole list for each new contact.
                            if (!contacts.contains(singleContact)) {
                                contacts.add(
                                    singleContact
                                )
                                // Runs on a background dispatcher, so the count is posted.
                                contactCount.postValue(contactCount.value!! + 1)
                            }
                        }
                    }
                }
            }
            // The outer cursor is closed whether or not it had any rows.
            close()
        }

    }

    /**
     * Writing to the same key means a repeat call replaces the header rather than adding another
     * one.
     */
    fun addAuthHeader() {
        val token: BranerenTokenObject = TokenStore.getTokenObject()!!
        headers["Authorization"] = "Bearer ${token.access_token}"
    }

    override fun onCleared() {
        // Stops a late response from updating LiveData after the ViewModel is gone.
        referralCall?.cancel()
    }
}
