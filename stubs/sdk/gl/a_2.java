// Stand-in for the OkHttp request helper's GET builder (GetBuilder, minified as gl.a_2; served by no
// registry): the parameters go into the query.
package gl;

import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class a_2 extends RequestBuilder {
    public a_2 b(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    protected Request build() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) builder.addQueryParameter(p.getKey(), p.getValue());
        return new Request.Builder().url(builder.build()).get().build();
    }
}
