package app.support;

import android.content.Context;
import android.text.Html;

/**
 * A helper to show Material dialogs
 */
public class DialogHelper {

 /**
  * Every exception while building or showing is swallowed. The dialog may then simply not appear,
  * and the caller is not told.
  */
 public static void showTwoButtonDialog(Context context, String title, String content, Boolean cancelable, String positive, String buttonNegative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        try {
            new com.afollestad.materialdialogs.upSjVUx8xoBZkN32Z002.AOvrItB5lSfdYzSxhsPs(context)
                    .c(z5.qlNx0DiGYsDzmM5nyJ1I.LIGHT)
                    .e(title)
                    .xvepTbJpDDbNQL6JMFCE(content)
                    .LEeq4qrHU5M8V3lU4Nz5(cancelable)
                    .a(positive)
                    .AVMVmQOLFDkRwO472xlc(positiveCallback)
                    .SF0bjlBVpZQNUUl6OUzm(buttonNegative)
                    .eTbj4fQiOFerghCKwMTT(negativeCallback)
                    .b();
        } catch (Exception e) {

        }
    }


    public static void showDismissDialog(Context context, String title, String content, Boolean cancelable) {
        try {
            new com.afollestad.materialdialogs.upSjVUx8xoBZkN32Z002.AOvrItB5lSfdYzSxhsPs(context)
                    .c(z5.qlNx0DiGYsDzmM5nyJ1I.LIGHT)
                    .e(title)
                    .xvepTbJpDDbNQL6JMFCE(Html.fromHtml(content))
                    .LEeq4qrHU5M8V3lU4Nz5(cancelable)
                    .SF0bjlBVpZQNUUl6OUzm("OK")
                    .eTbj4fQiOFerghCKwMTT(new com.afollestad.materialdialogs.upSjVUx8xoBZkN32Z002.tY6WRyGSOJOQ0LFRnxcW() {
                        @Override
                        public void ZDlzPmLD4e98BCm404bC(com.afollestad.materialdialogs.upSjVUx8xoBZkN32Z002 dialog, z5.VxRXsyOxXfCDNa9IUTN5 which) {
                            // This callback does nothing but dismiss the dialog.
                            dialog.dismiss();
                        }
                    })
                    .b();
        } catch (Exception e) {

        }
    }

    public static void showCallbackDialog(Context context, String title, String content, Boolean cancelable, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        try {
            new com.afollestad.materialdialogs.upSjVUx8xoBZkN32Z002.AOvrItB5lSfdYzSxhsPs(context)
                    .c(z5.qlNx0DiGYsDzmM5nyJ1I.LIGHT)
                    .e(title)
                    .xvepTbJpDDbNQL6JMFCE(content)
                    .LEeq4qrHU5M8V3lU4Nz5(cancelable)
                    .SF0bjlBVpZQNUUl6OUzm("OK")
                    .eTbj4fQiOFerghCKwMTT(callback)
                    .b();
        } catch (Exception e) {

        }
    }
}
