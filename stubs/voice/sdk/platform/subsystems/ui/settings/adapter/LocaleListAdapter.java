// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.subsystems.ui.settings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

/** Lists locales by their display names; an item is its Locale. */
public class LocaleListAdapter extends BaseAdapter {
    private final List<Locale> locales;
    private final Context context;

    public LocaleListAdapter(List<Locale> locales, Context context) {
        this.locales = locales;
        this.context = context;
    }

    public static String toLocaleString(Locale locale) {
        return locale.toString();
    }

    @Override
    public int getCount() {
        return locales.size();
    }

    @Override
    public Locale getItem(int position) {
        return locales.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItem(position).getDisplayName(getItem(position)));
        return view;
    }
}
