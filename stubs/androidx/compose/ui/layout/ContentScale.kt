// Stands in for androidx.compose.ui.layout.ContentScale: how an image would be scaled into its
// bounds; only its name is kept. It is the bottom of its names (z0.ContentScale,
// z0.ehxz8DtE1h8kfhK6ql40).
package androidx.compose.ui.layout

/**
 * Declares no computeScaleFactor, unlike Compose, so no scale can be worked out from one.
 */
interface ContentScale : z0.ContentScale, z0.ehxz8DtE1h8kfhK6ql40 {
    companion object {
        val Crop: ContentScale = NamedContentScale("Crop")
        val Fit: ContentScale = NamedContentScale("Fit")
        val FillHeight: ContentScale = NamedContentScale("FillHeight")
        val FillWidth: ContentScale = NamedContentScale("FillWidth")
        val Inside: ContentScale = NamedContentScale("Inside")
        val None: ContentScale = NamedContentScale("None")
        val FillBounds: ContentScale = NamedContentScale("FillBounds")

        fun LEeq4qrHU5M8V3lU4Nz5(): ContentScale = Crop

        fun pMdIRV1uyTNWXDM0VTdG(): ContentScale = Fit
    }
}

private class NamedContentScale(private val name: String) : ContentScale {
    override fun toString() = name
}
