/*
 * Pairs an ImageView with a TextView as a value object whose equality, hash and string form are
 * all computed from those two references.
 */
package app.prisano;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class IconAdHolder {
    public ImageView iconAdImageView;
    public TextView iconAdTextView;

    public IconAdHolder(ImageView imageView, TextView textView) {
        this.iconAdImageView = imageView;
        this.iconAdTextView = textView;
    }

    public final ImageView getIconAdImageView() {
        return this.iconAdImageView;
    }

    public final TextView getIconAdTextView() {
        return this.iconAdTextView;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconAdHolder)) {
            return false;
        }
        IconAdHolder iconAdHolder = (IconAdHolder) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
        // holders whose view fields are both null compare equal.
        return Intrinsics.areEqual((Object) this.iconAdImageView, (Object) iconAdHolder.iconAdImageView) && Intrinsics.areEqual((Object) this.iconAdTextView, (Object) iconAdHolder.iconAdTextView);
    }

    @Override
    public int hashCode() {
        ImageView imageView = this.iconAdImageView;
        int i = 0;
        // The image view's hash is weighted by 31 and the text view's hash is added, with a null
        // field counting as 0; if both fields are null the result is 0.
        int hashCode = (imageView == null ? 0 : imageView.hashCode()) * 31;
        TextView textView = this.iconAdTextView;
        if (textView != null) {
            i = textView.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "IconAdHolder(iconAdImageView=" + this.iconAdImageView + ", iconAdTextView=" + this.iconAdTextView + ')';
    }
}
