/*
 * Shows a post-booking popup dialog as a rounded card with an image, title, description, a fee
 * line and buttons, overlaid by a tilted "Limited time offer" ribbon. newInstance packs the popup
 * data, the fee data and up to three button callbacks into the fragment's arguments. The lazy
 * properties read the callbacks back, and onCreateView reads the two parcelables, logs a view
 * event and hosts the Compose layout. Each button dismisses the dialog first and then runs its
 * callback, if one was supplied.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.currentComposer
import dialog.widgets.PopupImageOrLottieKt
import dialog.widgets.PopupTextsKt
import dialog.widgets.popupButtons
import dialog.widgets.subtitleButton
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup.PopupData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData
import io.AppTypography
import theme.AppTheme as BranerenAppTheme
import java.io.Serializable

class PostBookingTABackPressDialog : DialogFragment() {

    companion object {
        /**
         * Null callbacks are stored as null entries. The matching lazy property then yields null,
         * so that button only dismisses.
         */
        fun newInstance(
            data: PopupData?,
            positiveButtonCallback: (() -> Unit)?,
            negativeButtonCallback: (() -> Unit)?,
            subtitleButtonCallback: (() -> Unit)?,
            zenleVioDictData: ZenleVioDictData
        ): PostBookingTABackPressDialog {
            // These keys must match the ones read by the lazy properties and onCreateView, or the
            // values come back null.
            val bundle = Bundle().apply {
                putSerializable("ARGS_POSITIVE_BUTTON_CALLBACK", positiveButtonCallback as Serializable?)
                putSerializable("ARGS_NEGATIVE_BUTTON_CALLBACK", negativeButtonCallback as Serializable?)
                putSerializable("ARGS_SUBTITLE_BUTTON_CALLBACK", subtitleButtonCallback as Serializable?)
                putParcelable("ARGS_DATA", data)
                putParcelable("ARGS_TA_DATA", zenleVioDictData)

            }
            return PostBookingTABackPressDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The value is read from the arguments on first use, which happens in a click handler. A
     * missing or non-function entry gives null through the safe cast.
     */
    private val positiveButtonCallback by lazy {
        requireArguments().getSerializable("ARGS_POSITIVE_BUTTON_CALLBACK") as? () -> Unit
    }

    private val negativeButtonCallback by lazy {
        requireArguments().getSerializable("ARGS_NEGATIVE_BUTTON_CALLBACK") as? () -> Unit
    }

    private val subtitleButtonCallback by lazy {
        requireArguments().getSerializable("ARGS_SUBTITLE_BUTTON_CALLBACK") as? () -> Unit
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When ARGS_DATA is absent, data is null and the theme wrapper below draws nothing.
        val data: PopupData? = requireArguments().getParcelable("ARGS_DATA")
        val taDictData: ZenleVioDictData? = requireArguments().getParcelable("ARGS_TA_DATA")
        // Runs on every view creation, so a recreated view logs the event again.
        BranerenUtils.logEventWithContext("nbta_upgrade_popup_view", this.context)
        val context = requireContext()
        return ComposeView(context).apply {
            // The window gets a fully transparent color, so only the clipped rounded card and the
            // ribbon are visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            setContent {
                BranerenAppTheme {
                    data?.let {
                        popupUi(it, taDictData)
                    }

                }
            }
        }
    }

    /**
     * Builds the card inside a Box and then emits the ribbon Row as a sibling after it. The
     * ribbon's position and rotation depend on the card's padding and height.
     */
    @Composable
    private fun popupUi(
        data: PopupData,
        taDictData: ZenleVioDictData?
    ) {
        Box {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .background(colorResource(R.color.white_dark_grey_background_color))
                    .padding(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Close button
                Icon(
                    Icons.Filled.Close,
                    "",
                    Modifier
                        .align(Alignment.End)
                        .background(colorResource(R.color.grey_line), RoundedCornerShape(100))
                        .clickable { dismiss() }
                        .size(20.dp)
                        .padding(3.dp),
                    colorResource(R.color.dark_grey)
                )
                PopupImageOrLottieKt.imageOrLottie(context, data.titleImage, currentComposer, 0)
                // The title uses its error style only when isErrorTitle is exactly true. A null
                // value counts as false.
                PopupTextsKt.titleText(data.title, data.isErrorTitle == true, currentComposer, 0, 0)
                PopupTextsKt.descriptionText(data.description, currentComposer, 0)
                // Sits between the description and the buttons. Its 24dp bottom padding separates
                // the price from the buttons.
                taFeeText(taDictData)
                popupButtons(
                    data.positiveButtonText,
                    data.negativeButtonText,
                    {
                        // The dialog is dismissed before the callback runs, so the callback works
                        // without this dialog still showing.
                        dismiss()
                        positiveButtonCallback?.invoke()
                    },
                    {
                        dismiss()
                        negativeButtonCallback?.invoke()
                    },
                )
                // Follows the same order as the two main buttons: dismiss, then run the optional
                // subtitle callback.
                subtitleButton(data.subtitleButtonText) {
                    dismiss()
                    subtitleButtonCallback?.invoke()
                }
            }
        }
        // Rotated "Limited time offer" ribbon
        Row(
            modifier = Modifier
                .height(22.dp)
                .fillMaxWidth()
                .offset(x = (-22).dp, y = 75.dp)
                .graphicsLayer(
                    rotationZ = 330f,
                    transformOrigin = TransformOrigin(0f, 0.5f)
                )
                .background(colorResource(R.color.red))
                .padding(start = 36.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ribbon's row is shifted 22dp left and 75dp down, then rotated by 330 degrees
            // (minus 30) about its left-middle point, so it rises toward the right across the
            // card's corner. The 36dp start padding moves this icon and label clear of the part
            // hanging off the card's edge.
            Image(painterResource(R.drawable.ic_timer_white_outlined), "")
            Text(
                text = "Limited time offer",
                modifier = Modifier.padding(start = 2.dp),
                color = colorResource(R.color.pureWhite),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.fontFamily
            )
        }
    }


    /**
     * Centers the two-part price string from buildFeeText in darkest grey at 16sp.
     */
    @Composable
    private fun taFeeText(taDictData: ZenleVioDictData?) {
        Text(
            text = buildFeeText(taDictData),
            modifier = Modifier.padding(bottom = 24.dp),
            style = TextStyle(
                color = colorResource(R.color.darkest_grey),
                fontSize = 16.sp,
                fontFamily = AppTypography.fontFamily,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Joins a bold, struck-through maximum charge with the semibold per-person fee. For example,
     * taMaxChargePerPerson 500 and taFee 199 give "₹500" crossed out, followed by " ₹199/Person".
     * Null values are interpolated as the text "null", so null fee data shows "₹null
     * ₹null/Person".
     */
    private fun buildFeeText(taDictData: ZenleVioDictData?) = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.LineThrough)) {
            append("₹${taDictData?.taMaxChargePerPerson}")
        }
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
            append(" ₹${taDictData?.taFee ?: null}/Person")
        }
    }
}
