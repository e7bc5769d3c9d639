// Stand-in for ButterKnife's DebouncingOnClickListener under the viewbinder package (the real one).
package viewbinder;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ClickListener extends DebouncingOnClickListener {
}
