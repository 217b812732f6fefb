/*
 * Marks methods with @JavascriptInterface so JavaScript in a WebView can call them, and each one
 * acts on the CylerenAdController passed to the constructor. The two addNotifyUrlsToHashTable
 * overloads put a key with value "false" into the controller's e only if that key is absent. The
 * second overload builds its key by appending "&ah=" and an MD5 of a second string. notify sends a
 * string tagged the same way through access$1400 with code 2, and notifyOnce and showSkipPage
 * change controller fields and schedule further work.
 */
package mobi.cyleren.android.ads;

import android.content.Intent;
import android.util.Log;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class CylerenAdController$CylerenAdControllerInterface
{
    private CylerenAdController controller;

    public CylerenAdController$CylerenAdControllerInterface(final CylerenAdController controller) {
        this.controller = controller;
    }

    // Lower-case hex MD5 digest of the string, or "" on failure
    private static String md5Hex(final String s) {
        final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            final byte[] bytes = s.getBytes();
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            final byte[] digest = instance.digest();
            // The output has two hex characters per digest byte, so the 16 bytes of an MD5 digest
            // give 32 characters.
            final char[] array = new char[digest.length << 1];
            int n = 0;
            for (int i = 0; i < digest.length; ++i) {
                final int n2 = digest[i];
                final int n3 = n + 1;
                // The high nibble is written first. Masking with 0xF also drops the sign extension
                // of negative bytes, e.g. byte -1 (0xFF) gives "ff".
                array[n] = hexDigits[(n2 >> 4 & 0xF)];
                n = n3 + 1;
                array[n3] = hexDigits[n2 & 0xF];
            }
            return new String(array);
        }
        catch (Exception ex) {
            ex.printStackTrace(); return "";
        }
    }

    @android.webkit.JavascriptInterface
    public void addNotifyUrlsToHashTable(final String s) {
        if (!this.controller.e.containsKey(s)) {
            this.controller.e.put(s, "false");
        }
    }

    @android.webkit.JavascriptInterface
    public void addNotifyUrlsToHashTable(final String s, final String s2) {
        final String md5Hex = md5Hex(s2);
        // Here the hash goes through CylerenAdController.access$1500, while notify URL-encodes it
        // instead. A lower-case hex digest has no characters that URLEncoder would change.
        final String string = s + "&ah=" + CylerenAdController.access$1500(this.controller, md5Hex);
        if (!this.controller.e.containsKey(string)) {
            this.controller.e.put(string, "false");
        }
    }

    @android.webkit.JavascriptInterface
    public void notify(final String s, final String s2) {
        CylerenAdController.access$1400(this.controller, s + "&ah=" + URLEncoder.encode(md5Hex(s2)), 2);
    }

    @android.webkit.JavascriptInterface
    public void notifyOnce() {
        this.controller.v = true;
        // The broadcast is sent only when b is non-null and R is true, but m is started in either
        // case.
        if (this.controller.b != null && this.controller.R) {
            CylerenAdController.access$3800(this.controller, false);
            Log.i("ad", "Present Screen");
            this.controller.c.sendBroadcast(new Intent("mobi.cyleren.ad.present_screen"));
        }
        new m(this.controller).start();
    }

    @android.webkit.JavascriptInterface
    public void showMsg(final String s) {
    }

    @android.webkit.JavascriptInterface
    public void showSkipPage() {
        this.controller.l = 5;
        this.controller.h.post(this.controller.a);
    }
}
