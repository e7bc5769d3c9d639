/*
 * Shows a list of SingleContact entries as checkable rows and reports each toggle to an
 * OnContactCheckedListener. Binding fills a row with the name, a round letter avatar and the
 * phone, sets the checkbox from the contact's checked flag, and attaches click handlers that flip
 * that flag in place and pass the row's current position to the listener. getSectionName gives the
 * fast scroller a one-letter label per row, and getContactsList hands back the same list, so
 * callers see the flipped flags.
 */
package app.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inviteContacts.SingleContact;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

public final class InviteContactsAdapter extends RecyclerView.Adapter<InviteContactsAdapter.ContactViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public Context context;
    /**
     * Rows read this list directly, so any change to it needs a notify call on the adapter before
     * it shows.
     */
    public ArrayList<SingleContact> contacts;
    public OnContactCheckedListener listener;

    public InviteContactsAdapter(@NotNull Context context, @NotNull ArrayList<SingleContact> contactsList, @NotNull OnContactCheckedListener listener) {
        this.context = context;
        this.contacts = contactsList;
        this.listener = listener;
    }

    // Bit 2 of i set means the contacts list was left out and starts empty
    public InviteContactsAdapter(Context context, ArrayList<SingleContact> contactsList, OnContactCheckedListener listener, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? new ArrayList() : contactsList, listener);
    }

    /**
     * Returns the field itself, not a copy, so the caller reads the checked flags the click
     * handlers have flipped.
     */
    public final ArrayList<SingleContact> getContactsList() {
        return this.contacts;
    }

    @NotNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_user_invite, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ContactViewHolder holder, int position) {
        SingleContact contact = contacts.get(position);
        SingleContact contact2 = contact;
        ColorGenerator generator = ColorGenerator.DEFAULT;
        // A fresh color is drawn on every bind, so a row's avatar color can change when it scrolls
        // away and back.
        int random = generator.getRandomColor();

        TextDrawable textDrawable;
        // Only an empty name takes this branch; a null name is not equal to "" and goes to the
        // else branch, where the label is set to null and the avatar falls back to 'U'.
        if (Intrinsics.areEqual(contact2.getName(), "")) {
            ((TextView) holder.itemView.findViewById(R.id.name_text_view)).setText("User");
            textDrawable = TextDrawable.builder().buildRound("U", random);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.name_text_view)).setText(contact2.getName());
            String name = contact2.getName();
            char firstChar = name != null ? name.charAt(0) : 'U';
            textDrawable = TextDrawable.builder().buildRound(String.valueOf(firstChar), random);
        }

        ((ImageView) holder.itemView.findViewById(R.id.profile_image_view)).setImageDrawable(textDrawable);
        ((TextView) holder.itemView.findViewById(R.id.phone_no_text_view)).setText(contact2.getPhone());
        CheckBox checkBox = holder.itemView.findViewById(R.id.inviteFriendItemCB);
        Boolean checked = contact2.isChecked();
        // A null checked flag throws a NullPointerException here rather than binding as unchecked.
        Intrinsics.checkNotNull(checked);
        checkBox.setChecked(checked);

        // Handlers are set again on every bind so they capture this row's current contact rather
        // than one left from a recycled view; the position is read at click time because rows may
        // have shifted since binding.
        holder.itemView.setOnClickListener(v -> {
            Boolean checked2 = contact2.isChecked();
            Intrinsics.checkNotNull(checked2);
            contact2.setChecked(!checked2);
            listener.onContactChecked(holder.getAdapterPosition(), contact2);
        });
        holder.itemView.findViewById(R.id.inviteFriendItemCB).setOnClickListener(v -> {
            Boolean checked2 = contact2.isChecked();
            Intrinsics.checkNotNull(checked2);
            contact2.setChecked(!checked2);
            listener.onContactChecked(holder.getAdapterPosition(), contact2);
        });
    }

    @NotNull
    @Override
    public String getSectionName(int position) {
        // String.valueOf turns a null name into "null", so such a row gets the section "n", while
        // an empty name gets "U".
        String name = String.valueOf(contacts.get(position).getName());
        if (name.isEmpty()) {
            return "U";
        }
        char firstChar = name.charAt(0);
        return String.valueOf(firstChar);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Holds no view references; onBindViewHolder looks each child up by id on every bind.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(View view) {
            super(view);
        }
    }
}
