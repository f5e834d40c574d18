// Stand-in for the HTTP request base: a form request whose JSON answer is read as a given class.
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class r {

    protected final String url;
    protected final Map<String, String> form = new LinkedHashMap<>();

    protected r(String url) {
        this.url = url;
    }

    /** The answer parsed as {@code cls}; bind it to a scope with {@code g(...)} and send it with {@code a(...)}. */
    public <T> f_2<T> b(Class<T> cls) {
        return new f_2<>(url, form, cls);
    }
}
