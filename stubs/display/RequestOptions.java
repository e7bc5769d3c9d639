// Stand-in for Glide's RequestOptions under the display package (real RequestOptions).
package display;

public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
