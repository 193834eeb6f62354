// Stand-in for the OkHttp request helper's text callback (StringCallback, minified as hl.d_2; served
// by no registry).
package hl;

import android.os.Handler;
import okhttp3.Response;

public abstract class d_2 extends Callback<String> {
    @Override
    public String parse(Response response, Handler main) throws Exception {
        return response.body().string();
    }
}
