// Stand-in for me.jessyan:progressmanager's ProgressManager: listeners registered for a url are told of the
// download progress of every response for that url fetched by an OkHttp client built through with(...).
package me.jessyan.progressmanager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {
  private static volatile ProgressManager instance;

  /** Listeners by url; a url no longer held by its caller lets its listeners go. */
  private final Map<String, List<ProgressListener>> responseListeners = new WeakHashMap<>();

  /**
   * This stub wraps only the response body. The library's interceptor also wraps request bodies to
   * report upload progress to request listeners.
   */
  private final Interceptor interceptor = new Interceptor() {
    @Override public Response intercept(Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      if (response.body() == null) {
        return response;
      }
      List<ProgressListener> listeners = listenersFor(chain.request().url().toString());
      if (listeners == null) {
        return response;
      }
      return response.newBuilder().body(new ProgressResponseBody(response.body(), listeners)).build();
    }
  };

  private ProgressManager() {
  }

  public static ProgressManager getInstance() {
    if (instance == null) {
      synchronized (ProgressManager.class) {
        if (instance == null) {
          instance = new ProgressManager();
        }
      }
    }
    return instance;
  }

  /** Adds the progress tracking to the builder's network interceptors. */
  public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
    return builder.addNetworkInterceptor(interceptor);
  }

  /** Tells listener of the download progress of url. */
  public void addResponseListener(String url, ProgressListener listener) {
    synchronized (responseListeners) {
      List<ProgressListener> list = responseListeners.get(url);
      if (list == null) {
        list = new ArrayList<>();
        responseListeners.put(url, list);
      }
      list.add(listener);
    }
  }

  private List<ProgressListener> listenersFor(String url) {
    synchronized (responseListeners) {
      List<ProgressListener> list = responseListeners.get(url);
      return list == null || list.isEmpty() ? null : new ArrayList<>(list);
    }
  }
}
