// Stand-in for the OkHttp request helper's request builder (served by no registry): url, then d()
// gives the call.
package gl;

import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Request;

public abstract class RequestBuilder {
    protected String url = "";
    protected final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder h(String url) {
        this.url = url;
        return this;
    }

    protected abstract Request build();

    public RequestCall d() {
        return new RequestCall(build());
    }
}
