// Stand-in for the OkHttp request helper's callback base (served by no registry): c before the
// request, a with download progress, d on failure, e with the parsed answer.
package hl;

import android.os.Handler;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void c(Request request, int id) {
    }

    public void a(float progress, long total, int id) {
    }

    public abstract void d(Call call, Exception exception, int id);

    public abstract void e(T response, int id);

    public abstract T parse(Response response, Handler main) throws Exception;
}
