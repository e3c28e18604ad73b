/*
 * Both XUpdate calls share one OkHttpClient and are enqueued, so they return at once. A response
 * that is not 2xx is turned into an IOException and takes the same onError path as a network
 * failure. The download reports success only after the file has been fully written and closed.
 */
package com.lorroza.erp;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * XUpdate's network requests over OkHttp: the update check (a GET with the common params in the
 * query) and the APK download into a file. Both answer on OkHttp's thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * The read timeout limits each wait for data, not the whole transfer, so a long APK download
     * only fails if the stream stalls for 30 seconds.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL on the caller's thread,
        // before anything is enqueued, so that case never reaches onError.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Values go through String.valueOf, so {versionCode: 31} becomes ?versionCode=31 and a
            // null value is sent as the text null; keys and values are percent-encoded.
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        mOkHttpClient.newCall(new Request.Builder().url(urlBuilder.build()).get().build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Try-with-resources closes the body on every path, which returns the
                        // connection to the client's pool.
                        try (ResponseBody body = response.body()) {
                            if (!response.isSuccessful()) {
                                // For example, a 404 reaches the caller as onError with the
                                // message HTTP 404.
                                throw new IOException("HTTP " + response.code());
                            }
                            callBack.onSuccess(body.string());
                        } catch (IOException e) {
                            callBack.onError(e);
                        }
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull final String path, @NonNull final String fileName,
            @NonNull final DownloadCallback callback) {
        mOkHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The directory must already exist; if it does not, Okio.sink throws
                // FileNotFoundException, which is an IOException, so the catch reports it through
                // onError.
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The inner try closes the sink before the body, which flushes its buffered
                    // bytes to the file.
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(body.source());
                    }
                } catch (IOException e) {
                    callback.onError(e);
                    // Returning here keeps onSuccess from running after onError.
                    return;
                }
                // Success is reported outside the try, so the file is complete and closed, and an
                // exception thrown by the caller's onSuccess is not reported back as a download
                // error.
                callback.onSuccess(file);
            }
        });
    }
}
