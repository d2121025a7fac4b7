package androidx.lifecycle;

/** MutableLiveData under the name R8 gave it in the main view model: l is setValue. */
public class h0_2<T> extends MutableLiveData<T> {
    public final void l(T value) {
        setValue(value);
    }
}
