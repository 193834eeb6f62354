// Stand-in for the OkHttp request helper the update code calls (OkHttpUtils, shipped minified as
// fl.b; served by no registry): GET and form POST builders over OkHttp.
package fl;

public final class b {
    private b() {
    }

    public static gl.a_2 d() {
        return new gl.a_2();
    }

    public static gl.g_2 k() {
        return new gl.g_2();
    }
}
