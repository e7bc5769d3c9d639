// Stand-in for AndroidX's FragmentStatePagerAdapter under its obfuscated name (the real adapter).
package androidx.fragment.app;

public abstract class l_2 extends FragmentStatePagerAdapter {
    public l_2(FragmentManager fm) {
        super(fm);
    }
}
