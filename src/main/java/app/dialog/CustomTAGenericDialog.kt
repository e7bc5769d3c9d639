/*
 * Shows a rounded popup dialog whose content comes from a PopupData passed as a fragment argument,
 * with up to three action callbacks stored beside it in the same argument Bundle. Build it through
 * newInstance so that the keys it writes match the ones read later. onCreateView reads the data
 * and hosts popupUi in a ComposeView. Each callback property is read lazily from the arguments the
 * first time a button needs it, and every button dismisses the dialog before running its callback,
 * if there is one.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.compose.runtime.currentComposer
import dialog.widgets.PopupImageOrLottieKt
import dialog.widgets.PopupTextsKt
import dialog.widgets.popupButtons
import dialog.widgets.subtitleButton
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.Popup.PopupData
import theme.AppTheme
import java.io.Serializable

class CustomTAGenericDialog : DialogFragment() {

    /**
     * Read on first access, after the arguments exist. A missing key, or a value of another type,
     * gives null through the safe cast, so the button only dismisses the dialog.
     */
    val positiveCallback: (() -> Unit)? by lazy {
        requireArguments().getSerializable("ARGS_POSITIVE_BUTTON_CALLBACK") as? (() -> Unit)
    }

    val negativeCallback: (() -> Unit)? by lazy {
        requireArguments().getSerializable("ARGS_NEGATIVE_BUTTON_CALLBACK") as? (() -> Unit)
    }

    val subtitleCallback: (() -> Unit)? by lazy {
        requireArguments().getSerializable("ARGS_SUBTITLE_BUTTON_CALLBACK") as? (() -> Unit)
    }

    /**
     * Lays out, from top to bottom: the close icon, the image or animation, the title, the
     * description, a 32 dp gap, the positive and negative buttons, and then the subtitle button.
     */
    @Composable
    private fun popupUi(data: PopupData) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.white_dark_grey_background_color))
                .padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Round close button in the top end corner
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.End)
                    .background(colorResource(R.color.grey_line), RoundedCornerShape(100))
                    .clickable { dismiss() }
                    .size(20.dp)
                    .padding(3.dp),
                tint = colorResource(R.color.dark_grey)
            )

            PopupImageOrLottieKt.imageOrLottie(context, data.titleImage, currentComposer, 0)
            // isErrorTitle is nullable, so comparing it with true treats null as false.
            PopupTextsKt.titleText(data.title, data.isErrorTitle == true, currentComposer, 0, 0)
            PopupTextsKt.descriptionText(data.description, currentComposer, 0)

            Spacer(modifier = Modifier.height(32.dp))

            // Each handler calls dismiss before invoking its callback, so the callback runs after
            // the dialog has been asked to close.
            popupButtons(
                positiveText = data.positiveButtonText,
                negativeText = data.negativeButtonText,
                onPositive = {
                    dismiss()
                    positiveCallback?.invoke()
                },
                onNegative = {
                    dismiss()
                    negativeCallback?.invoke()
                }
            )
            subtitleButton(
                text = data.subtitleButtonText,
                onClick = {
                    dismiss()
                    subtitleCallback?.invoke()
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If no PopupData is stored under this key, the result is null and the ComposeView stays
        // empty, because popupUi only runs inside data?.let.
        val data = requireArguments().getParcelable<PopupData>("ARGS_DATA")
        return ComposeView(requireContext()).apply {
            // Makes the window background transparent so that only the clipped Column with its 24
            // dp rounded corners shows, with no rectangular frame behind the corners.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setContent {
                AppTheme {
                    data?.let {
                        popupUi(data)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * All four parameters may be null. A null callback is stored as null and read back as
         * null, so its button only dismisses the dialog.
         */
        fun newInstance(
            data: PopupData?,
            positive: (() -> Unit)?,
            negative: (() -> Unit)?,
            subtitle: (() -> Unit)?
        ): CustomTAGenericDialog {
            // These keys must match the ones read by the lazy properties and by onCreateView.
            val bundle = Bundle().apply {
                putSerializable("ARGS_POSITIVE_BUTTON_CALLBACK", positive as Serializable?)
                putSerializable("ARGS_NEGATIVE_BUTTON_CALLBACK", negative as Serializable?)
                putSerializable("ARGS_SUBTITLE_BUTTON_CALLBACK", subtitle as Serializable?)
                putParcelable("ARGS_DATA", data)
            }
            return CustomTAGenericDialog().apply { arguments = bundle }
        }
    }
}
