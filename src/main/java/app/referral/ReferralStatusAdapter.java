/*
 * Binds a list of referral status models into rows of single_referral_item. Each row shows the
 * referred name, a round letter avatar in a random color, and a status button whose label and
 * background follow the status. Tapping the button passes that row's model to the
 * ReferralSelectListener given at construction. The adapter keeps the caller's list by reference,
 * so row count and content follow that list.
 */
package app.referral;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel;

import java.util.ArrayList;

import androidx.core.content.res.ResourcesCompat;

public final class ReferralStatusAdapter extends RecyclerView.Adapter<ReferralStatusAdapter.ReferralViewHolder> {
    public Context context;
    public ArrayList<ReferralStatusModel> referralStatusList;

    public ReferralStatusAdapter(Context context, ArrayList<ReferralStatusModel> referralStatusList, ReferralSelectListener listener) {
        this.context = context;
        // Stored as given, not copied; callers that change the list must notify the adapter
        // themselves.
        this.referralStatusList = referralStatusList;
        this.listener = listener;
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_referral_item, parent, false);
        return new ReferralViewHolder(view);
    }

    public ReferralSelectListener listener;

    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position) {
        final ReferralStatusModel referralStatusModel = this.referralStatusList.get(position);
        ((TextView)holder.itemView.findViewById(R.id.name_text_view)).setText(referralStatusModel.getChild());
        // A new color is drawn on every bind, so a row may change avatar color when it is rebound
        // after scrolling.
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.DEFAULT.getRandomColor();
        Drawable letterDrawable;
        // An empty name shows as User with a U avatar. Otherwise the first character is used, and
        // a null name falls into the else branch and takes U as its letter.
        if ("".equals(referralStatusModel.getChild())) {
            ((TextView)holder.itemView.findViewById(R.id.name_text_view)).setText("User");
            letterDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound("U", color);
        } else {
            ((TextView)holder.itemView.findViewById(R.id.name_text_view)).setText(referralStatusModel.getChild());
            String child = referralStatusModel.getChild();
            letterDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(String.valueOf(child != null ? child.charAt(0) : 'U'), color);
        }

        ((ImageView)holder.itemView.findViewById(R.id.profile_image_view)).setImageDrawable(letterDrawable);
        Button statusButton = (Button)holder.itemView.findViewById(R.id.status_button);
        // The listener captures this position's model, so a recycled holder gets a fresh listener
        // on each bind.
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReferralSelected(referralStatusModel);
            }
        });
        int buttonBackgroundDrawable;

        // INITIATED maps to red Signup Done, BOOKED to blue Booking Done, and COMPLETED to green
        // Reward Added.
        if ("INITIATED".equals(referralStatusModel.getStatus())) {
            buttonBackgroundDrawable = R.drawable.status_button_bg_red;
            ((Button)holder.itemView.findViewById(R.id.status_button)).setText("Signup Done");

        } else if ("BOOKED".equals(referralStatusModel.getStatus())) {
            buttonBackgroundDrawable = R.drawable.status_button_bg_blue;
            ((Button)holder.itemView.findViewById(R.id.status_button)).setText("Booking Done");

        } else if ("COMPLETED".equals(referralStatusModel.getStatus())) {
            buttonBackgroundDrawable = R.drawable.status_button_bg_green;
            ((Button)holder.itemView.findViewById(R.id.status_button)).setText("Reward Added");

        } else {
            // Any other status, including null, gets the green background and leaves the button
            // label as it was.
            buttonBackgroundDrawable = R.drawable.status_button_bg_green;
        }

        ((Button)holder.itemView.findViewById(R.id.status_button)).setBackground(ResourcesCompat.getDrawable(context.getResources(), buttonBackgroundDrawable, null));

    }

    @Override
    public int getItemCount() {
        return this.referralStatusList.size();
    }


    public static final class ReferralViewHolder extends RecyclerView.ViewHolder {
        public ReferralViewHolder(View view) {
            super(view);
        }
    }
}
