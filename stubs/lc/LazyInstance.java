// Stand-in for Play Core's internal injection helpers (obfuscated as lc; renamer-invented names).
package lc;

public interface LazyInstance<T> {
    T get();
}
