// Stand-in for ButterKnife's butterknife.internal.Utils under the bindings package (binding.ViewFinder).
package bindings;

public class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
