// Stand-in for AndroidX's MutableLiveData under its obfuscated name (a real MutableLiveData).
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    /** setValue */
    public void eTbj4fQiOFerghCKwMTT(T value) {
        setValue(value);
    }

    /** postValue */
    public void y8gHik9grzakt3PHzDLq(T value) {
        postValue(value);
    }

    /** getValue */
    public T QglxIKBL2OnJG1owdFq0() {
        return getValue();
    }
}
