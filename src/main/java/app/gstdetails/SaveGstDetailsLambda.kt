/*
 * Handles the save action by recording an event and passing the current GST number, company name,
 * address and pincode to the sheet's validation and submit step.
 */
package app.gstdetails

import `in`.braneren.trainmanandroidapp.BranerenUtils
import v.MutableState

class SaveGstDetailsLambda(private val sheet: GstDetailsBottomSheet, private val gstNumber: MutableState<String?>, private val companyName: MutableState<String?>, private val companyAddress: MutableState<String?>, private val companyPincode: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        BranerenUtils.logEvent("gst_details_saved")
        // Field values are read when the save runs, so they reflect the latest edits.
        GstDetailsBottomSheet.validateAndSubmitStatic(sheet,
            GstDetailsHelper.readText(gstNumber),
            GstDetailsHelper.readText2(companyName),
            GstDetailsHelper.readText3(companyAddress),
            GstDetailsHelper.readText4(companyPincode))
    }
}
