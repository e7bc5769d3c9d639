/*
 * Receives SMS Retriever broadcasts and pulls a password out of the message text. When a
 * SMS_RETRIEVED intent arrives with a success status, onReceive passes its extras to
 * handleSmsBundle. That method hands the message to extractPassword, which finds "Password is : "
 * followed by nine characters. The last token of that match goes to the PasswordListener given to
 * the constructor.
 */
package in.braneren.trainmanandroidapp.irctcBooking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IrctcPasswordListenerReceiver extends BroadcastReceiver {
   /**
    * This callback receives only the extracted token, never the full message.
    */
   public final IrctcPasswordListenerReceiver.PasswordListener listener;
   public final String passwordPattern;

   public IrctcPasswordListenerReceiver(IrctcPasswordListenerReceiver.PasswordListener listener) {
      super();
      this.listener = listener;
      // The pattern is matched case-insensitively: the literal prefix, then exactly nine
      // characters from the class. Longer runs are cut off, so "Password is : ABCDEFGHIJK" yields
      // ABCDEFGHI.
      this.passwordPattern = "Password is : [a-zA-z0-9]{9}";
   }

   public final void extractPassword(String message) {
      // This is a quick case-insensitive precheck. Locale.ROOT keeps case mapping independent of
      // the device language.
      String lowerMessage = message.toLowerCase(Locale.ROOT);
      if (lowerMessage.contains("password is :")) {
         // match on the original text so the password keeps its letter case
         Matcher matcher = Pattern.compile(this.passwordPattern, Pattern.CASE_INSENSITIVE).matcher(message);
         // Only the first match in the message is used.
         if (matcher.find() && matcher.group(0) != null) {
            String match = matcher.group(0);
            // Example: "Password is : Ab3dE6gH9" splits into Password, is, :, Ab3dE6gH9, and the
            // last part is the password.
            String[] parts = match.split(" ");
            String password = parts[parts.length - 1];
            this.listener.onPasswordReceived(password);
         }
      }

   }

   public final void handleSmsBundle(Bundle bundle) {
      if (bundle != null) {
         Status status = (Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
         // Status code 0 is the Play services success code. Any other status, such as a timeout,
         // is ignored.
         if (status != null && status.getStatusCode() == 0) {
            String message = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
               this.extractPassword(message);
            }
         }

      }
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      String action;
      if (intent != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      // Only SMS Retriever broadcasts that carry extras reach the bundle handler. Other actions,
      // null intents and empty extras are ignored.
      if (action != null && intent.getExtras() != null && "com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
         this.handleSmsBundle(intent.getExtras());
      }

   }

   /**
    * The constructor's caller implements this callback to receive the password.
    */
   public interface PasswordListener {
      void onPasswordReceived(String password);
   }
}
