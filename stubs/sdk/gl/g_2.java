// Stand-in for the OkHttp request helper's form POST builder (PostFormBuilder, minified as gl.g_2;
// served by no registry).
package gl;

import java.util.Map;
import okhttp3.FormBody;
import okhttp3.Request;

public class g_2 extends RequestBuilder {
    public g_2 b(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    protected Request build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
