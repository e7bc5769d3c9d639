/*
 * Shows a list of HTML-formatted messages in a cancelable bottom sheet. The constructor inflates
 * the layout and builds the dialog once. Each showMessages call then refills the shared
 * messageContainer with one TextView per string and shows the same dialog.
 */
package app.booking.injection;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;

public class ImpMsgBottomSheet {
    public BottomSheetDialog dialog;
    public Context context;
    public LinearLayout messageContainer;
    public int marginBetween = BranerenUtils.dpFromFloat(5);

    public ImpMsgBottomSheet(Context context) {
        this.context=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View sheetView = inflater.inflate(R.layout.imp_msg_bottom_sheet_layout, null, false);

        messageContainer = sheetView.findViewById(R.id.impMsgBSheetMsgContainer);
        // Clears any child views that the inflated layout brings, so the container starts empty
        // before any message is added.
        messageContainer.removeAllViews();

        dialog = new BottomSheetDialog(context);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showMessages(ArrayList<String> messages){
        // Clearing first makes each call replace the earlier messages rather than add to them. An
        // empty list still shows the sheet, with no text.
        messageContainer.removeAllViews();
        for (int i=0;i<messages.size();i++){
            String message =messages.get(i);
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView =new TextView(context);
            // HTML markup is parsed into styled text, and the LinkMovementMethod set below makes
            // any links in it tappable.
            textView.setText(Html.fromHtml(message));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // every message after the first gets a top margin
            if(i!=0){
                params.setMargins(0, marginBetween, 0, 0);
            }
            textView.setLayoutParams(params);
            messageContainer.addView(textView);
        }
        // Shows the dialog built in the constructor, so repeated calls reuse one dialog instead of
        // creating new ones.
        dialog.show();
    }
}
