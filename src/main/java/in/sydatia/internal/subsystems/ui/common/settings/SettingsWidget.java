/*
 * Shows a locale-picker dialog when this image button is tapped and passes the user's choice to
 * registered listeners. Every constructor runs init, which creates the listener list, makes the
 * widget its own click handler and registers it with the SettingsController singleton.
 * onSettingChanged keeps a sorted copy of the supported locale names. onClick builds the dialog
 * from PlatformState's supported locales and wires its list, cancel and confirm controls to the
 * notify helpers. On the first tap that can show prompts, it also sends a one-time spoken or shown
 * hint.
 */
package in.sydatia.internal.subsystems.ui.common.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import voice.sdk.platform.prompts.PromptMessage;
import voice.sdk.platform.prompts.PromptRequest;
import voice.sdk.platform.prompts.PromptDispatcher;
import voice.sdk.platform.core.PlatformPreferences;
import voice.sdk.platform.core.PlatformState;
import voice.sdk.platform.core.util.ErrorLog;
import voice.sdk.platform.core.util.LocalizedStrings;
import voice.sdk.platform.subsystems.ui.UiSubsystem;
import voice.sdk.platform.subsystems.ui.settings.adapter.LocaleListAdapter;
import voice.sdk.platform.subsystems.ui.settings.view.SettingsController;
import voice.sdk.platform.subsystems.ui.settings.view.SettingsView;

import in.sydatia.slang.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * This class implements the logic to display the list of supported locales and
 * notify listeners about user changing the current locale.
 */
public class SettingsWidget extends AppCompatImageButton implements
        View.OnClickListener,
        SettingsView {
    /**
     * Log tag for every ErrorLog call here, reached from the inner listeners through getLogTag.
     */
    public static final String TAG = SettingsWidget.class.getSimpleName();
    public Context context;
    public ArrayList<String> locales;
    /**
     * Created in init, so it is non-empty only after addListener calls; listeners are notified in
     * the order they were added.
     */
    public ArrayList<SettingsView.Listener> listeners;

    public SettingsWidget(Context context) {
        super(context);
        init(context);
    }

    public SettingsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Calls onSettingSelected on each listener with the given string; here it is always
     * "current_locale".
     */
    public static void notifyListeners(SettingsWidget widget, String clickedStr) {
        for (SettingsView.Listener listener : widget.listeners) {
            listener.onSettingSelected(clickedStr);
        }
    }

    /**
     * Sends eventName and value to each listener's onSettingEvent by way of
     * notifyListenersWithValue.
     */
    public static void dispatchEvent(SettingsWidget widget, String eventName, String value) {
        widget.notifyListenersWithValue(eventName, value);
    }

    /**
     * The listener list is created and the click handler set before the widget is handed to
     * SettingsController, so the list already exists when the controller first holds the widget.
     */
    public final void init(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
        setOnClickListener(this);
        SettingsController.getInstance().register(this);
    }

    @Override
    public final void addListener(SettingsView.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void onSettingChanged(String eventName, Object data) {
        // For "supported_locales", data is cast unchecked to a collection of strings, copied and
        // sorted alphabetically, e.g. ["hi-IN", "en-IN"] becomes ["en-IN", "hi-IN"]; other event
        // names change nothing.
        switch (eventName) {
            case "supported_locales":
                locales = new ArrayList<>((Collection<String>) data);
                Collections.sort(locales);
                break;
            case "current_locale":
                for (int i = 0; i < locales.size(); ++i) {
                    if (locales.get(i).equals(data)) {
                        break;
                    }
                }
                break;
        }
    }

    public final void notifyListenersWithValue(String eventName, String value) {
        for (SettingsView.Listener listener : listeners) {
            listener.onSettingEvent(eventName, value);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            final Context context = this.context;
            // Listeners hear of the tap, with an empty value, before the dialog is built, so they
            // are told even if building it fails.
            notifyListenersWithValue("button_clicked", "");
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View localeSelectionLayout =
                    inflater.inflate(R.layout.slang_lib_locale_selection_dialog, null);

            // The list is filled from PlatformState's supported locales, not from the cached
            // locales field.
            LocaleListAdapter adapter =
                    new LocaleListAdapter(PlatformState.getInstance().getSupportedLocales(), context);

            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(localeSelectionLayout)
                    .create();
            ListView localesList =
                    localeSelectionLayout.findViewById(R.id.slang_lib_locale_list);
            localesList.setAdapter(adapter);
            localesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // List items are Locale objects. A locale other than the current one goes
                        // to onSettingEvent as "current_locale" with its string form; picking the
                        // current one only sends onSettingSelected("current_locale"). Either way
                        // the dialog then closes.
                        Locale selectedLocale = (Locale) parent.getItemAtPosition(position);
                        if (!selectedLocale.equals(PlatformState.getInstance().currentLocale)) {
                            dispatchEvent(SettingsWidget.this,
                                    "current_locale",
                                    LocaleListAdapter.toLocaleString(selectedLocale));
                        } else {
                            notifyListeners(SettingsWidget.this, "current_locale");
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        ErrorLog.log(SettingsWidget.getLogTag(), e.getLocalizedMessage(), e);
                    }
                }
            });
            TextView cancelButton =
                    localeSelectionLayout.findViewById(R.id.slang_lib_locale_selection_cancel);
            // Cancel only closes the dialog and notifies no one.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        ErrorLog.log(SettingsWidget.getLogTag(), e.getLocalizedMessage(), e);
                    }
                }
            });
            // Confirm sends onSettingSelected("current_locale") with no locale value, then closes
            // the dialog.
            cancelButton = localeSelectionLayout.findViewById(R.id.slang_lib_locale_selection_confirm);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        notifyListeners(SettingsWidget.this, "current_locale");
                        dialog.dismiss();
                    } catch (Exception e) {
                        ErrorLog.log(SettingsWidget.getLogTag(), e.getLocalizedMessage(), e);
                    }
                }
            });
            // A transparent window background lets the inflated layout draw its own background
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The preference defaults to true, so the hint is considered on the first tap. It is
            // set to false only after a prompt is dispatched, so a tap where prompts cannot be
            // shown leaves it to be tried again on the next tap.
            if (PlatformPreferences.getInstance().sharedPreferences.getBoolean("is_first_locale_change", true)) {
                if (UiSubsystem.canShowPrompts()) {
                    // The hint text is formatted in the current locale and includes the platform's
                    // display name.
                    String prompt = LocalizedStrings.format(PlatformState.getInstance().currentLocale,
                            R.string.slang_lib_platform__first_locale_change_prompt,
                            PlatformState.getInstance().displayName);
                    PromptMessage body = new PromptMessage(prompt, PlatformState.getInstance().currentLocale,
                            true);
                    PromptRequest request =
                            new PromptRequest(body, ((PromptRequest.Options) null).defaults);
                    PromptDispatcher.getInstance().dispatch(request);
                    PlatformPreferences.getInstance().putBoolean("is_first_locale_change", false);
                }
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged here and not rethrown, so
            // a tap cannot crash the host screen.
            ErrorLog.log(TAG, e.getLocalizedMessage(), e);
        }
    }
}
