// Stand-in for the OkHttp request helper's call (served by no registry): e(callback) runs the request
// on OkHttp's threads and answers the callback on the main thread.
package gl;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request request;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void e(hl.Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.c(request, 0));
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.d(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    T result = callback.parse(r, main);
                    main.post(() -> callback.e(result, 0));
                } catch (Exception e) {
                    main.post(() -> callback.d(call, e, 0));
                }
            }
        });
    }
}
