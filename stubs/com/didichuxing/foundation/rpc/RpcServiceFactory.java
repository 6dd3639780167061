// Stand-in for the foundation RPC framework's service factory (the maker's HTTP service client, not served).
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.HostSetting;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes RPC services: {@code newRpcService(serviceClass, baseUrl)} returns a proxy whose every
 * method with a path annotation sends its body (the argument that is not the callback) as JSON by
 * POST to baseUrl plus the path, resolved through {@link HostSetting}, within the service's
 * timeout annotation; it parses the answer with Gson into the callback's type and calls the
 * callback on the main thread, or on the worker thread when the callback is marked WORKER.
 */
public class RpcServiceFactory {
    private static final Gson GSON = new Gson();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "rpc-worker");
        thread.setDaemon(true);
        return thread;
    });

    public RpcServiceFactory(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> serviceType, String baseUrl) {
        Timeout timeout = serviceType.getAnnotation(Timeout.class);
        int timeoutMs = timeout == null ? 0 : (int) timeout.value();
        return (T) Proxy.newProxyInstance(serviceType.getClassLoader(), new Class<?>[]{serviceType},
                (proxy, method, args) -> call(method, args, baseUrl, timeoutMs));
    }

    @SuppressWarnings("unchecked")
    private static Object call(Method method, Object[] args, String baseUrl, int timeoutMs) {
        Path path = method.getAnnotation(Path.class);
        if (path == null) {
            throw new UnsupportedOperationException("no path on " + method);
        }
        Object body = null;
        RpcService.Callback<Object> callback = null;
        Type answerType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                answerType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof TargetThread) {
                        thread = ((TargetThread) annotation).value();
                    }
                }
            } else if (body == null) {
                body = args[i];
            }
        }
        String url = HostSetting.resolve(baseUrl + path.value());
        String json = GSON.toJson(body);
        RpcService.Callback<Object> target = callback;
        Type type = answerType;
        ThreadType deliverOn = thread;
        WORKERS.execute(() -> {
            Object answer = null;
            IOException error = null;
            try {
                answer = GSON.fromJson(post(url, json, timeoutMs), type);
                if (answer == null) {
                    error = new IOException("empty answer from " + url);
                }
            } catch (IOException e) {
                error = e;
            } catch (JsonParseException e) {
                error = new IOException("unreadable answer from " + url, e);
            }
            Object value = answer;
            IOException failure = error;
            Runnable deliver = () -> {
                if (failure == null) {
                    target.onSuccess(value);
                } else {
                    target.onFailure(failure);
                }
            };
            if (deliverOn == ThreadType.WORKER) {
                deliver.run();
            } else {
                new Handler(Looper.getMainLooper()).post(deliver);
            }
        });
        return null;
    }

    private static String post(String url, String json, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
