// Stand-in for AndroidX's PagerSnapHelper under an obfuscated name (a real PagerSnapHelper).
package androidx.recyclerview.widget

open class d_2 : PagerSnapHelper() {
    /** attachToRecyclerView */
    fun pMdIRV1uyTNWXDM0VTdG(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
