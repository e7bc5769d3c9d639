/*
 * Lists the sheets and pages the booking detail form can ask its host to open; each case is a
 * single object, so callers match it with is or ==.
 */
package app.booking.detail

/**
 * What the booking form asks its screen to open: a sheet for GST details, the IRCTC user id
 * (change, create, forgot id or password, the user id popup), the saved travellers, or the payment page.
 */
sealed class SheetType {
    object GST : SheetType()
    object CHANGE_USER_DETAILS : SheetType()
    object CREATE_NEW_ID : SheetType()
    object FORGOT_USER_ID : SheetType()
    object FORGOT_PASSWORD : SheetType()
    object ForgotIrctcPassword : SheetType()
    object IrctcUserIdPopup : SheetType()
    object MoveToPaymentPage : SheetType()
    object AddMoreTraveller : SheetType()
}
