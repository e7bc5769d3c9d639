// Stand-in for ButterKnife's butterknife.internal.Utils under the viewbinding package (binding.ViewFinder).
package viewbinding;

public class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
