// Stands in for coil.compose's rememberAsyncImagePainter under the obfuscated name
// j5.cU34U99crWfSEYUQVK9V, in the calling convention: the painter is remembered for its model and
// stays empty (nothing is fetched here).
package j5;

public final class cU34U99crWfSEYUQVK9V {
    private cU34U99crWfSEYUQVK9V() {
    }

    public static coil.compose.AsyncImagePainter ZDlzPmLD4e98BCm404bC(Object model, Object transform, Object onState, Object contentScale, int filterQuality,
            runtime.Composer composer, int changed, int mask) {
        boolean changedModel = composer.changed(model);
        Object remembered = composer.rememberedValue();
        // Coil's painter uses transform, onState, contentScale and filterQuality, but here they
        // are ignored and only the model counts.
        if (changedModel || remembered == runtime.Composer.Empty) {
            remembered = new coil.compose.AsyncImagePainter(model);
            composer.updateRememberedValue(remembered);
        }
        return (coil.compose.AsyncImagePainter) remembered;
    }
}
