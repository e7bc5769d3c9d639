/*
 * Shows a dialog for sending a coach-arrangement comment for a train and a chosen station, and
 * posts it to the Braneren API. The constructor builds, shows and wires the dialog at once, so
 * creating an instance is all a caller does. The station spinner writes the chosen code into
 * stationCode. The submit button then reads the comment text and calls submitInfo. submitInfo
 * combines the text with stationCode, the device id and the stored user id into a CoachInfoModel
 * and sends it asynchronously.
 */
package `in`.braneren.trainmanandroidapp.seatMapFunctionality

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import app.network.ApiClients
import app.support.ToastHelper
import app.support.UserProfilePrefs
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoachInfoDialogVH(var context: Context, var trainNo: String?, var trainDetailObject: TrainDetailObject?) {
    /**
     * Written by the spinner listener on every selection and read by submitInfo when the request
     * body is built, so it holds the last station chosen before submit.
     */
    var stationCode: String = ""
    private var submitCall: Call<ResponseBody>? = null

    /**
     * The Retrofit service is created on first access, which is the first submit, not when the
     * dialog opens.
     */
    private val submitInterface: CoachSubmitInterface by lazy {
        ApiClients.getBranerenRetrofit().create(CoachSubmitInterface::class.java)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.edit_coach_layout, null)

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is shown before its listeners are attached; all of this runs on the
        // constructing thread, so no click can arrive in between.
        dialog.show()

        val cancelButton = dialog.findViewById<View?>(R.id.cancelButton)
        cancelButton?.setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
        }

        val submitButton = dialog.findViewById<View>(R.id.submitButton)
        submitButton.setOnClickListener(OnClickListener { v: View? ->
            val editCoachArrangementDialog =
                dialog.findViewById<EditText?>(R.id.editTextCoachEditDialog)

            // A missing text field ends the click without closing the dialog.
            if (editCoachArrangementDialog == null || editCoachArrangementDialog.text == null) return@OnClickListener

            if(BranerenUtils.isNetworkConnected(context).not()) {
                ToastHelper.showToastOnClick("No Internet!", null)
                return@OnClickListener
            }

            // With a null trainNo no request is made, but the dialog still closes below.
            trainNo?.let {
                submitInfo(it, editCoachArrangementDialog.text.toString().trim())
            }
            dialog.dismiss()
            dialog.cancel()
        })

        dialog.setOnCancelListener { dialogInterface: DialogInterface? ->
            dialog.dismiss()
            dialog.cancel()
        }

        // mutableMapOf keeps insertion order, so the key list given to the adapter matches spinner
        // positions and the placeholder added first sits at position 0. A repeated display name
        // keeps its first position but takes the later station code.
        val stationObjectArrayList = mutableMapOf<String, String>()
        stationObjectArrayList["Select Station"] = "0"
        trainDetailObject?.routeListWithOnlyStopages?.forEach {
            stationObjectArrayList[it.stationDisplayName] = it.stationCode
        }

        val userSlotsSpinner = dialog.findViewById<Spinner>(R.id.spinnerStation)
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, stationObjectArrayList.keys.map { it })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        userSlotsSpinner.adapter = adapter
        userSlotsSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the "Select Station" placeholder, so submitting stays disabled there
                if (position == 0) {
                    submitButton.alpha = 0.6f
                    submitButton.isEnabled = false
                } else {
                    submitButton.alpha = 1f
                    submitButton.isEnabled = true
                }
                val selectedStation = userSlotsSpinner.selectedItem as String
                // The selected label is mapped back to its station code, for example the
                // placeholder maps to "0".
                stationCode = stationObjectArrayList[selectedStation].toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    private fun submitInfo(trainCode: String, comment: String) {
        // If reading ANDROID_ID throws, an empty device id is sent instead.
        val deviceId: String = try {
            Settings.Secure.getString(Braneren.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
        // The user id is null when no profile is stored, which the model accepts.
        val userId = UserProfilePrefs.getUserProfile()?.data?.user?.id?.toInt()
        val call = submitInterface.submitCoachInfo(CoachInfoModel(userId, deviceId, trainCode, stationCode, comment))
        submitCall = call
        // The request runs asynchronously; the thank-you toast appears only for a successful HTTP
        // status.
        submitCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful) {
                    ToastHelper.showToastOnClick("Thank you for your feedback", null)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

        })
    }
}
