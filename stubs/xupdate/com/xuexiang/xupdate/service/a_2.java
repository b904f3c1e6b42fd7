// Stand-in for XUpdate's OnFileDownloadListener (obfuscated a_2; no registry serves XUpdate): compile-only.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface a_2 {
    void onStart();

    /** onProgress */
    void a(float progress, long total);

    /** onCompleted */
    boolean a(File file);

    /** onError */
    void a(Throwable throwable);
}
