// Stand-in for the HTTP form POST request: base address + path, form fields added with d().
package l.f.i;

public class p extends r {

    private static String baseUrl;

    private p(String url) {
        super(url);
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static p n(String path) {
        return new p(baseUrl + path);
    }

    public p d(String key, Object value) {
        form.put(key, String.valueOf(value));
        return this;
    }
}
