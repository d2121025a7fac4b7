package app.media;

/** Names of the media files: the name a media file keeps when it is copied to the media folder. */
public final class MediaNames {
    private MediaNames() {
    }

    /**
     * The file name without its extension ("JPG_2024_1.jpg" gives "JPG_2024_1"): copyUriToFile adds
     * the extension again.
     */
    public static String fromFileName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
