// Stand-in for Glide's Transition under its obfuscated name (a real Transition).
package u7;

import com.bumptech.glide.request.transition.Transition;

public interface AOvrItB5lSfdYzSxhsPs<R> extends Transition<R> {

    static <R> AOvrItB5lSfdYzSxhsPs<R> of(Transition<R> t) {
        if (t == null || t instanceof AOvrItB5lSfdYzSxhsPs) {
            return (AOvrItB5lSfdYzSxhsPs<R>) t;
        }
        return t::transition;
    }
}
