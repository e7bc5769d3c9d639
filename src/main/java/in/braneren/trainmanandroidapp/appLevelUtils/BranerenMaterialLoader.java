/*
 * A LinearLayout that inflates the loader-with-text layout into itself and lets callers change the
 * text shown with it through setTitle.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public class BranerenMaterialLoader extends LinearLayout {
    public Context context;
    public View loaderView;
    public TextView titleView;


    public BranerenMaterialLoader(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so loaderView is this layout itself
        // and the inflated views become its children.
        loaderView = inflater.inflate(R.layout.braneren_material_loader_with_text, this, true);

        titleView = (TextView) loaderView.findViewById(R.id.branerenMaterialLoaderTitle);
    }

    public void setTitle(String title) {
        // A null title falls back to the please_wait string from the app context.
        if (title == null)
            title = Braneren.getAppContext().getString(R.string.please_wait);

        titleView.setText(title);
    }
}
