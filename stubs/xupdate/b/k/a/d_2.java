// Stand-in for XUpdate's XUpdate entry (obfuscated b.k.a.d_2; no registry serves XUpdate): compile-only, nothing downloads.
package b.k.a;

import android.content.Context;

import com.xuexiang.xupdate.service.a_2;

import java.io.IOException;

public final class d_2 {
    private d_2() {
    }

    /** newBuild */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        /** a boolean option of the builder */
        public Builder d(boolean value) {
            return this;
        }

        /** apkCacheDir */
        public Builder a(String dir) {
            return this;
        }

        /** build */
        public Manager a() {
            return new Manager();
        }
    }

    public static final class Manager {
        /** download: there is no update service here, so the download fails at once */
        public void a(String url, a_2 listener) {
            listener.onStart();
            listener.a(new IOException("no download service: " + url));
        }
    }
}
