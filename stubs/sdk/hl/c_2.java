// Stand-in for the OkHttp request helper's file callback (FileCallBack, minified as hl.c_2; served by
// no registry): writes the answer to path/name, reporting progress.
package hl;

import android.os.Handler;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import okhttp3.Response;

public abstract class c_2 extends Callback<File> {
    private final String path;
    private final String name;

    public c_2(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public File parse(Response response, Handler main) throws Exception {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + path);
        File file = new File(dir, name);
        long total = response.body().contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                float progress = total > 0 ? done * 1f / total : 0f;
                main.post(() -> a(progress, total, 0));
            }
        }
        return file;
    }
}
