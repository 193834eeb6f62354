// Stand-in for the update library's HttpManager (shipped minified as pk.b; served by no registry):
// how the update dialog reaches the network.
package pk;

import java.io.File;
import java.util.Map;

public interface b {
    void asyncGet(String url, Map<String, String> params, a_2 callBack);

    void asyncPost(String url, Map<String, String> params, a_2 callBack);

    void download(String url, String path, String fileName, b_2 callback);

    /** A text answer. */
    interface a_2 {
        void onResponse(String result);

        void onError(String error);
    }

    /** A download: c before it starts, a as bytes arrive, b with the finished file. */
    interface b_2 {
        void c();

        void a(float progress, long total);

        void b(File file);

        void onError(String error);
    }
}
