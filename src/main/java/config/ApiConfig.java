package config;

import android.graphics.Bitmap;

/** Settings and results shared across the screens. */
public class ApiConfig {
    /** Folder under external storage that the edited pictures are saved in. */
    public static String folderName = "Valentine Photo Editor";
    /** Full path of the last saved picture. */
    public static String savedPath;
    /** The last edited picture. */
    public static Bitmap resultBitmap;
    /** This app's package name, sent to the server so that it leaves this app out of its lists. */
    public static String endpointSuffix = "com.melbera.valentinephotoeditor";
    /** The server that sends the lists of other apps; -Dapi.baseUrl=... points it elsewhere. */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://localhost:8080/");
}
