// Stand-in for the request observer: answer, error and completion callbacks.
package h.a.a.g;

public interface a<T> {

    void d(T t);

    void onError(Throwable e);

    void onComplete();
}
