// Stand-in for Glide's Target under its obfuscated name (a real Target).
package t7;

import com.bumptech.glide.request.target.Target;

public interface TfRe8DuI2Jil8lf3GEkp<R> extends Target<R> {
}
