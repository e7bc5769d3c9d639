// Stand-in for ButterKnife's butterknife.internal.Utils under the views package (binding.ViewFinder).
package views;

public class ViewFinder extends binding.ViewFinder {
    private ViewFinder() {
    }
}
