/*
 * Lays out the contact section inside the caller's ConstraintLayout as a vertical chain: title,
 * subtitle, phone row, e-mail row, then the note, each anchored to the bottom of the element
 * above. Each row pairs an icon on the parent's start edge with a field that begins at the icon's
 * end and is centred on it vertically. The caller owns the text and error states, and this code
 * only reads them. Typed input goes to the view model, and the fields show values read from those
 * states, so edits appear only as the states change.
 */
package app.booking.detail

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import booking.viewmodel.BookingDetailFormViewModel
import io.appFontFamily
import `in`.braneren.trainmanandroidapp.R

/**
 * Contact details section: a title, a hint, a phone field and an e-mail field with
 * their icons, and a note below. Field text turns red while its error flag is set.
 */
@Composable
fun ConstraintLayoutScope.ContactFormContent(
    modifier: Modifier,
    numberText: MutableState<String>,
    numberError: MutableState<Boolean>,
    viewModel: BookingDetailFormViewModel,
    emailText: MutableState<String>,
    emailError: MutableState<Boolean>
) {
    // Exactly seven references are destructured here, and each is bound once by a constrainAs
    // below. A constraint may name a reference whose composable comes later, such as the call icon
    // naming numberRef, because links are resolved at layout time.
    val (titleRef, subtitleRef, numberRef, emailRef, noteRef, mailIconRef, callIconRef) = createRefs()

    Text(
        text = "Enter Contact Details",
        modifier = modifier.constrainAs(titleRef) {
            // The title is the top-start anchor that the whole chain hangs from, so moving it
            // shifts every element below.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = TextStyle(
            fontWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5(),
            color = colorResource(R.color.darkest_grey),
            fontFamily = appFontFamily,
            fontSize = 16.sp
        )
    )

    Text(
        text = "Please enter your Email ID and contact number",
        modifier = modifier.constrainAs(subtitleRef) {
            // Tying the subtitle to the title's bottom rather than the parent keeps the spacing
            // stable if the title's font size changes.
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
        },
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Companion.xvepTbJpDDbNQL6JMFCE(),
            color = colorResource(R.color.light_grey),
            fontFamily = appFontFamily
        )
    )

    // Icons start from a fresh Modifier, not the caller's modifier, so whatever the caller passes
    // applies only to the texts and fields.
    Icon(
        painter = painterResource(R.drawable.ic_call_us),
        contentDescription = "call",
        tint = colorResource(R.color.light_grey),
        modifier = Modifier.constrainAs(callIconRef) {
            // Linking both top and bottom to the phone field centres the icon on the field's
            // height, whatever that height turns out to be.
            top.linkTo(numberRef.top)
            bottom.linkTo(numberRef.bottom)
            start.linkTo(parent.start)
        }
    )

    // Phone number input
    BasicTextField(
        modifier = h.t_2.GJX8bf3bPROxde7wxeVF(modifier, 0.dp, 0.0f, 2, null).constrainAs(numberRef) {
            top.linkTo(subtitleRef.bottom)
            // The field begins where the icon ends, so the icon and field form one row, and the
            // field has no link to the parent's start.
            start.linkTo(callIconRef.end)
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Companion.WexanDBwYVK6yMxDvq50(),
            imeAction = ImeAction.Companion.pMdIRV1uyTNWXDM0VTdG()
        ),
        value = numberValue(numberText),
        textStyle = TextStyle(
            color = colorResource(if (isNumberError(numberError)) R.color.red else R.color.text_dark_grey),
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0()
        ),
        cursorBrush = SolidColor(colorResource(com.paytm.pgsdk.R.color.black)),
        onValueChange = { viewModel.onContactNumberChange(it) },
        singleLine = true,
        decorationBox = { innerTextField -> PhoneFieldDecoration(numberText, numberError, innerTextField) }
    )

    Icon(
        painter = painterResource(R.drawable.ic_mail_us),
        contentDescription = "mail",
        tint = colorResource(R.color.light_grey),
        modifier = Modifier.constrainAs(mailIconRef) {
            // This centres the mail icon on the e-mail field in the same way the call icon is
            // centred on the phone field.
            top.linkTo(emailRef.top)
            bottom.linkTo(emailRef.bottom)
            start.linkTo(parent.start)
        }
    )

    // E-mail input
    BasicTextField(
        modifier = h.t_2.GJX8bf3bPROxde7wxeVF(modifier, 0.dp, 0.0f, 2, null).constrainAs(emailRef) {
            // The e-mail row hangs from the phone field's bottom, not the icon's, so the gap
            // between rows follows the field's height.
            top.linkTo(numberRef.bottom)
            start.linkTo(mailIconRef.end)
        },
        cursorBrush = SolidColor(colorResource(com.paytm.pgsdk.R.color.black)),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Companion.pMdIRV1uyTNWXDM0VTdG()
        ),
        value = emailValue(emailText),
        textStyle = TextStyle(
            color = colorResource(if (isEmailError(emailError)) R.color.red else R.color.text_dark_grey),
            fontFamily = appFontFamily,
            fontWeight = FontWeight.Companion.QglxIKBL2OnJG1owdFq0()
        ),
        onValueChange = { viewModel.onEmailChange(it) },
        singleLine = true,
        decorationBox = { innerTextField -> EmailFieldDecoration(emailText, emailError, innerTextField) }
    )

    // Unlike the two headings, the note sets only a font size and uses no explicit colour or font
    // family.
    Text(
        text = contactNoteText(),
        modifier = modifier.constrainAs(noteRef) {
            // The note is the last link in the chain, and nothing here is tied to the parent's
            // bottom.
            top.linkTo(emailRef.bottom)
            start.linkTo(parent.start)
        },
        fontSize = 12.sp
    )
}
