package patch;

import java.io.IOException;

/** Stand-in for the Play Core patcher's format error (not served). */
public class PatchException extends IOException {

    public PatchException(String message) {
        super(message);
    }
}
