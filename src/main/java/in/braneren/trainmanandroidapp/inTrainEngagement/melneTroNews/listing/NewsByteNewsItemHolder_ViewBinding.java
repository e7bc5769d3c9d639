/*
 * Connects a NewsByteNewsItemHolder to its card's image, title, description, date, share and
 * source views, looking each one up by id under the given source view. The typed lookups fail when
 * a view is missing or of another type, while the two plain lookups accept any View. unbind clears
 * the stored target and all six fields, and it throws IllegalStateException when called a second
 * time.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class NewsByteNewsItemHolder_ViewBinding implements Unbinder {
  public NewsByteNewsItemHolder target;

  public NewsByteNewsItemHolder_ViewBinding(NewsByteNewsItemHolder target, View source) {
    this.target = target;

    target.melneTroNewsImage = Utils.findRequiredViewAsType(source, R.id.melneTroNewsImage, "field 'melneTroNewsImage'", ImageView.class);
    target.melneTroNewsTitle = Utils.findRequiredViewAsType(source, R.id.melneTroNewsTitle, "field 'melneTroNewsTitle'", AppCompatTextView.class);
    target.melneTroNewsDescription = Utils.findRequiredViewAsType(source, R.id.melneTroNewsDescription, "field 'melneTroNewsDescription'", TextView.class);
    target.melneTroNewsDate = Utils.findRequiredViewAsType(source, R.id.melneTroNewsDate, "field 'melneTroNewsDate'", TextView.class);
    target.melneTroShareButton = Utils.findRequiredView(source, R.id.melneTroShareButton, "field 'melneTroShareButton'");
    // The field name differs from the id: the view with id _linearLayout fills
    // melneTroSourceButton. Renaming either one must keep this mapping.
    target.melneTroSourceButton = Utils.findRequiredView(source, R.id._linearLayout, "field 'melneTroSourceButton'");
  }

  @Override
  public void unbind() {
    NewsByteNewsItemHolder target = this.target;
    // The target is read and nulled first, so a repeated unbind reaches this check and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.melneTroNewsImage = null;
    target.melneTroNewsTitle = null;
    target.melneTroNewsDescription = null;
    target.melneTroNewsDate = null;
    target.melneTroShareButton = null;
    target.melneTroSourceButton = null;
  }
}
