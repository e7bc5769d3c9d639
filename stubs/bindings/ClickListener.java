// Stand-in for ButterKnife's DebouncingOnClickListener under the bindings package (the real one).
package bindings;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ClickListener extends DebouncingOnClickListener {
}
