package androidx.appcompat;

/** COMPILE-ONLY stand-in (deleted from target/classes after compile) for the ids of appcompat's R that
 *  react-native-screens' SearchViewFormatter uses; the app's aapt makes the real androidx.appcompat.R. */
public final class R {
  public static final class id {
    public static int search_button;
    public static int search_close_btn;
    public static int search_plate;
    public static int search_src_text;
  }
}
