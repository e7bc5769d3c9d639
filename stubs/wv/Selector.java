// Stand-in for jsoup's org.jsoup.select.Selector under the wv package: hands on to the real one.
package wv;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class Selector {
    private Selector() {
    }

    public static Elements select(String query, Element root) {
        return org.jsoup.select.Selector.select(query, root);
    }
}
