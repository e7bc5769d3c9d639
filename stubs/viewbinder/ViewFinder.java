// Stand-in for ButterKnife's butterknife.internal.Utils under the viewbinder package (binding.ViewFinder).
package viewbinder;

public class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
