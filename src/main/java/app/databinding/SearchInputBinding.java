/*
 * Holds six views of a search input: a root container and a suggestion container, the text field,
 * clear and search icons, and a results list. A concrete subclass stores each one once through the
 * constructor. No inflate method is declared, so instances come only through a subclass. The
 * constructor passes _localFieldCount on unchanged and does no null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout suggestionLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout resultsLayout;
    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, EditText inputField, ImageView clearIcon
        , ConstraintLayout suggestionLayout, ImageView searchIcon, LinearLayout resultsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.suggestionLayout = suggestionLayout;
        this.searchIcon = searchIcon;
        this.resultsLayout = resultsLayout;
    }

}
