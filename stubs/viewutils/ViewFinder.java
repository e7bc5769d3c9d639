// Stand-in for ButterKnife's butterknife.internal.Utils under the viewutils package (binding.ViewFinder).
package viewutils;

public class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
