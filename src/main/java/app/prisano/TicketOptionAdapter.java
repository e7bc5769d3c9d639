/*
 * Feeds a RecyclerView a fixed two-entry list of options, "Close" with tag 10 and "Check Ticket"
 * with tag 13. onCreateViewHolder inflates one ItemTicketOptionBinding per row, and
 * onBindViewHolder hands that row's option and the shared callback to OptionViewHolder.bind. bind
 * shows the title and an icon that JourneyIconMapper picks from the tag. Tapping a row passes the
 * option's tag to the constructor's callback, not the row position.
 */
package app.prisano;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTicketOptionBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class TicketOptionAdapter extends RecyclerView.Adapter<TicketOptionAdapter.OptionViewHolder> {
    /**
     * Shared by every row; it receives an option tag such as 10 or 13.
     */
    public Function1<? super Integer, Unit> onItemClick;
    public List<MoreOption> options;

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public ItemTicketOptionBinding binding;

        public OptionViewHolder(ItemTicketOptionBinding itemTicketOptionBinding) {
            super(itemTicketOptionBinding.getRoot());
            this.binding = itemTicketOptionBinding;
        }

        /**
         * The click listener is set again on every bind, so a recycled row always reports the tag
         * of the option it now shows.
         */
        public final void bind(MoreOption menuOption, Function1<? super Integer, Unit> callback) {
            this.binding.titleView.setText(menuOption.getTitle());
            this.binding.iconView.setImageResource(JourneyIconMapper.getStatusIcon(menuOption.getTag()));
            this.binding.getRoot().setOnClickListener(view -> onOptionClick(callback, menuOption, view));
        }

        // Passes the tag of the clicked option to the callback.
        public static final void onOptionClick(Function1 callback, MoreOption menuOption, View view) {
            callback.invoke(Integer.valueOf(menuOption.getTag()));
        }
    }

    public TicketOptionAdapter(Function1<? super Integer, Unit> callback) {
        this.onItemClick = callback;
        // The list is built once and never changed, so getItemCount is always 2 and position 1
        // binds the tag-13 option.
        this.options = CollectionsKt.listOf(new MoreOption[]{new MoreOption("Close", 10), new MoreOption("Check Ticket", 13)});
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemTicketOptionBinding inflate = ItemTicketOptionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OptionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder optionViewHolder, int i) {
        optionViewHolder.bind(this.options.get(i), this.onItemClick);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
