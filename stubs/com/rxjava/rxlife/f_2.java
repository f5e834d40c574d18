// Stand-in for the scoped request call: sends the form POST off the main thread, answers on it.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import h.a.a.g.a;

public class f_2<T> {

    private final String url;
    private final Map<String, String> form;
    private final Class<T> cls;
    private Activity activity;

    public f_2(String url, Map<String, String> form, Class<T> cls) {
        this.url = url;
        this.form = form;
        this.cls = cls;
    }

    /** Binds the call to a scope from {@link h_2#c}: nothing is delivered once its activity is destroyed. */
    public f_2<T> g(Object scope) {
        activity = ((h_2) scope).activity;
        return this;
    }

    public void a(final a<T> observer) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final T result = fetch();
                main.post(() -> {
                    // The request still runs to its end and only the delivery is skipped once the
                    // activity is destroyed, whereas RxLife disposes the call itself.
                    if (activity != null && activity.isDestroyed()) return;
                    observer.d(result);
                    observer.onComplete();
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (activity != null && activity.isDestroyed()) return;
                    observer.onError(e);
                });
            }
        }).start();
    }

    private T fetch() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
            }
            T result = new Gson().fromJson(bytes.toString("UTF-8"), cls);
            if (result == null) {
                throw new JsonParseException("empty answer from " + url);
            }
            return result;
        } finally {
            conn.disconnect();
        }
    }
}
