// Stand-in for Glide's Transition under the transition package (a real Transition).
package transition;

public interface Transition<R> extends com.bumptech.glide.request.transition.Transition<R> {

    static <R> Transition<R> of(com.bumptech.glide.request.transition.Transition<R> t) {
        if (t == null || t instanceof Transition) {
            return (Transition<R>) t;
        }
        return t::transition;
    }
}
