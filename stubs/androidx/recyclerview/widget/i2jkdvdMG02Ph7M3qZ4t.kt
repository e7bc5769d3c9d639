// Stand-in for AndroidX's PagerSnapHelper under an obfuscated name (Kotlin users only).
package androidx.recyclerview.widget

typealias i2jkdvdMG02Ph7M3qZ4t = PagerSnapHelper
