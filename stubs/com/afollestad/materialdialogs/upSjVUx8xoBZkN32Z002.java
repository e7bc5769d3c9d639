// Stand-in for material-dialogs' MaterialDialog under its obfuscated name: a real MaterialDialog, with
// its Builder and SingleButtonCallback under the obfuscated names the app calls.
package com.afollestad.materialdialogs;

import android.content.Context;

public class upSjVUx8xoBZkN32Z002 extends MaterialDialog {

    protected upSjVUx8xoBZkN32Z002(MaterialDialog.Builder builder) {
        super(builder);
    }

    /** MaterialDialog.Builder, building this dialog type */
    public static class AOvrItB5lSfdYzSxhsPs extends MaterialDialog.Builder {
        public AOvrItB5lSfdYzSxhsPs(Context context) {
            super(context);
        }

        /** theme */
        public AOvrItB5lSfdYzSxhsPs c(Theme theme) {
            theme(theme);
            return this;
        }

        /** title */
        public AOvrItB5lSfdYzSxhsPs e(CharSequence title) {
            title(title);
            return this;
        }

        /** content */
        public AOvrItB5lSfdYzSxhsPs xvepTbJpDDbNQL6JMFCE(CharSequence content) {
            content(content);
            return this;
        }

        /** cancelable */
        public AOvrItB5lSfdYzSxhsPs LEeq4qrHU5M8V3lU4Nz5(boolean cancelable) {
            cancelable(cancelable);
            return this;
        }

        /** positiveText */
        public AOvrItB5lSfdYzSxhsPs a(CharSequence text) {
            positiveText(text);
            return this;
        }

        /** onPositive */
        public AOvrItB5lSfdYzSxhsPs AVMVmQOLFDkRwO472xlc(SingleButtonCallback callback) {
            onPositive(callback);
            return this;
        }

        /** negativeText */
        public AOvrItB5lSfdYzSxhsPs SF0bjlBVpZQNUUl6OUzm(CharSequence text) {
            negativeText(text);
            return this;
        }

        /** onNegative */
        public AOvrItB5lSfdYzSxhsPs eTbj4fQiOFerghCKwMTT(SingleButtonCallback callback) {
            onNegative(callback);
            return this;
        }

        /** show */
        public upSjVUx8xoBZkN32Z002 b() {
            return (upSjVUx8xoBZkN32Z002) show();
        }

        @Override
        public MaterialDialog build() {
            return new upSjVUx8xoBZkN32Z002(this);
        }
    }

    /** MaterialDialog.SingleButtonCallback, seeing the dialog and the button under their obfuscated types */
    public interface tY6WRyGSOJOQ0LFRnxcW extends SingleButtonCallback {
        void ZDlzPmLD4e98BCm404bC(upSjVUx8xoBZkN32Z002 dialog, z5.VxRXsyOxXfCDNa9IUTN5 which);

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            ZDlzPmLD4e98BCm404bC((upSjVUx8xoBZkN32Z002) dialog, new z5.VxRXsyOxXfCDNa9IUTN5(which));
        }
    }
}
