// Stand-in for Glide's GlideException under its obfuscated name (the real one is final): carries the
// real exception of a failed load.
package c7;

import com.bumptech.glide.load.engine.GlideException;

public class c_2 extends Exception {
    public final GlideException exception;

    public c_2(GlideException exception) {
        super(exception.getMessage(), exception);
        this.exception = exception;
    }
}
