package f5;

/**
 * Stand-in for dhaval2404 ImagePicker's ImageProvider (the library is not served), under the R8 name
 * the files use: where the picked image comes from.
 */
public enum a_2 {
    GALLERY,
    CAMERA
}
