package androidx.databinding;

/**
 * The app's binding component. The data binding compiler would generate this interface with one
 * getter per instance binding adapter; the app's layouts use none, so it declares nothing.
 */
public interface DataBindingComponent {
}
