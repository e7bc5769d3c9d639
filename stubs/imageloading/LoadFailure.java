// Stand-in for Glide's GlideException under the imageloading package (a c7 load failure).
package imageloading;

import com.bumptech.glide.load.engine.GlideException;

public class LoadFailure extends c7.c_2 {
    public LoadFailure(GlideException exception) {
        super(exception);
    }
}
