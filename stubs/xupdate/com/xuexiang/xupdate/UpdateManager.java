// Stand-in for XUpdate's UpdateManager and its Builder (no registry serves XUpdate): compile-only, nothing downloads.
package com.xuexiang.xupdate;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.IOException;

public final class UpdateManager {
    public static final class Builder {
        /** a boolean option of the builder */
        public Builder option(boolean value) {
            return this;
        }

        public Builder apkCacheDir(String dir) {
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager();
        }
    }

    /** there is no update service here, so the download fails at once */
    public void download(String url, OnFileDownloadListener listener) {
        listener.onStart();
        listener.onError(new IOException("no download service: " + url));
    }
}
