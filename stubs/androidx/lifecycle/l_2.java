// Stand-in for AndroidX's LifecycleOwner under its obfuscated name (a real LifecycleOwner).
package androidx.lifecycle;

public interface l_2 extends LifecycleOwner {
}
