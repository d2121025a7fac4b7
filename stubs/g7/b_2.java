package g7;

/** Stand-in for Firebase Remote Config's listener of read values (not served). */
public interface b_2 {
    void a(String key, cd.f_2 container);
}
