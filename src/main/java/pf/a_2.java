package pf;

/** R8's name for javax.inject.Provider, under which the components declare their providers. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
