/*
 * Lists linked IRCTC accounts in a RecyclerView, showing each account id and how long ago it was
 * linked, and passes a tapped id to an optional AccountSelectionListener. setLinkedAccounts
 * replaces the adapter's own list and redraws every row. onBindViewHolder then either blanks a row
 * or binds it through the holder's bind, which parses the created_at text and turns its gap to the
 * current time into a label with formatElapsed. Clicks go through the static onAccountClick, which
 * does nothing when the adapter was built without a listener.
 */
package app.irctc.linking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.models.AlreadyLinkedIrctcAccountModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LinkedAccountsAdapter extends RecyclerView.Adapter<LinkedAccountsAdapter.LinkedAccountViewHolder> {

    public static final Companion Companion = new Companion();
    public static final int MAX_ITEMS = 8;
    public static Calendar calendar = Calendar.getInstance();
    public static Date currentDate = calendar.getTime();

    public final AccountSelectionListener listener;

    /**
     * Owned by the adapter: setLinkedAccounts copies elements into it, so later changes to the
     * list passed in don't reach the rows.
     */
    public ArrayList<AlreadyLinkedIrctcAccountModel> linkedAccounts;

    public LinkedAccountsAdapter(AccountSelectionListener listener) {
        this.listener = listener;
        this.linkedAccounts = new ArrayList<>();
    }

    public LinkedAccountsAdapter() {
        this(null);
    }

    @Override
    public LinkedAccountsAdapter.LinkedAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.already_linked_irctc_account_single_item, parent, false);
        return new LinkedAccountsAdapter.LinkedAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LinkedAccountsAdapter.LinkedAccountViewHolder holder, int position) {
        AlreadyLinkedIrctcAccountModel singleLinkedAccount = this.linkedAccounts.get(position);
        // Rows whose id is null or empty show no text and have no click listener.
        if (singleLinkedAccount.getIrctc_id() != null ? singleLinkedAccount.getIrctc_id().length() > 0 : false) {
            String daysAgo = this.linkedAccounts.get(position).getCreated_at();
            holder.bind( singleLinkedAccount.getIrctc_id(), daysAgo);
            holder.itemView.setOnClickListener((v) -> {
                onAccountClick(this, singleLinkedAccount, v);
            });
        } else {
            // Holders are recycled, so clearing the text and the click listener stops a row
            // without an id from keeping the text and click target of the account bound to that
            // holder before.
            holder.accountNameText.setText("");
            holder.lastUsedText.setText("");
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return this.linkedAccounts.size();
    }

    public final void setLinkedAccounts(ArrayList<AlreadyLinkedIrctcAccountModel> linkedIrctcList) {
        this.linkedAccounts.clear();
        this.linkedAccounts.addAll(linkedIrctcList);
        // Redraws all rows, since no per-item change is worked out.
        this.notifyDataSetChanged();
    }

    public static final void onAccountClick(LinkedAccountsAdapter adapter, AlreadyLinkedIrctcAccountModel linkedAccount, View it) {
        AccountSelectionListener accountListener = adapter.listener;
        if(accountListener != null) {
            accountListener.onAccountSelected(linkedAccount.getIrctc_id());
        }
    }

    public static final class Companion {
        public Companion() {}
    }

    public static final class LinkedAccountViewHolder extends RecyclerView.ViewHolder {
        public TextView accountNameText;
        public TextView lastUsedText;
        public LinkedAccountViewHolder(View view) {
            super(view);
            accountNameText = view.findViewById(R.id.alreadyLinkedIrctcTV);
            lastUsedText = view.findViewById(R.id.alreadyLinkedIrctcTvItemLastUsed);
        }

        public final String formatElapsed(long fromTime, long toTime) {
            // Math.abs makes the argument order irrelevant. Worked: 90,000 ms gives 1 minute, so
            // "1 min"; 7,200,000 ms gives 120 minutes and 2 hours, so "2 hrs ago"; 259,200,000 ms
            // gives 72 hours and then 3 days, so "3 days ago"; anything under 60,000 ms gives
            // "just now".
            long timeDifference = Math.abs(fromTime - toTime);
            int minutes = (int)(timeDifference / (long)60000);
            if (minutes >= 1 && minutes < 60) {
                return minutes + " min";
            } else if (minutes == 0) {
                return "just now";
            } else {
                int hours = (int)(timeDifference / (long)3600000);
                return hours < 24 ? hours + " hrs ago" : ((int)(timeDifference / 86400000L)) + " days ago";
            }
        }

        /**
         * Get current time in UTC
         */
        public final Date currentUtcTime() {
            // Formats the current instant as UTC clock text and parses it back through the legacy
            // Date(String) constructor, which reads text without a zone in the device's default
            // time zone.
            Date now = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateStr = sdf.format(now);
            return new Date(dateStr);
        }

        public final void bind(String accountName, String daysAgo) {
            accountNameText.setText(accountName);
            // Parse the link date and show how long ago it was
            try {
                // Any exception from parsing or formatting is swallowed and leaves lastUsedText as
                // it was; the account name is already set before the try.
                Date linkedDate =  BranerenUtils.parseIsoDateTime(daysAgo);
                if (currentUtcTime() != null) {
                    String timeAgo = formatElapsed(linkedDate.getTime(), currentUtcTime().getTime());
                    String lastUsedLabel = "Linked " + timeAgo;
                    if (timeAgo != null) lastUsedText.setText(lastUsedLabel);
                    else lastUsedText.setText("");
                }
            } catch (Exception ignored) {}
        }
    }

    public interface AccountSelectionListener {


        void onAccountSelected( String irctcUsernameOrId);

    }
}
