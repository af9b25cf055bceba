/*
 * Downloads one URL into dir/fileName through a single shared instance. write streams the response
 * body on an IO thread, posts onStop once and then posts each change of whole percent to the main
 * thread. Success or error is delivered on the main thread, followed by onComplete and onFinish. A
 * caller can use the returned Disposable to stop the chain.
 */
package com.solsavio.common.utils.file.download;

import android.os.Handler;
import android.os.Looper;

import com.solsavio.common.subscribe.CommonSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 文件下载：经 CommonApi.downloadFile 流式写入 dir/fileName，主线程回调进度与结果
 */
public class DownloadFactory {
    public static final DownloadFactory instance = new DownloadFactory();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadFactory getInstance() {
        return instance;
    }

    public static DownloadFactory instance() {
        return instance;
    }

    public static DownloadFactory get() {
        return instance;
    }

    public Disposable download(String url, String dir, String fileName, DownloadCallback callback) {
        File target = new File(dir, fileName);
        // onStart runs on the caller's thread, before the subscription starts.
        callback.onStart();
        return CommonSubscribe.INSTANCE.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // map runs on the IO thread, so onStop is posted rather than called directly.
                    handler.post(callback::onStop);
                    return write(body, target, callback);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // file is the target that write returned.
                    callback.onSuccess(file.getAbsolutePath());
                    end(callback);
                }, e -> {
                    // Errors from the request and from writing both arrive here. onError then
                    // reaches onFailed unless a subclass overrides it.
                    callback.onError(e);
                    end(callback);
                });
    }

    private void end(DownloadCallback callback) {
        callback.onComplete();
        callback.onFinish();
    }

    private File write(ResponseBody body, File target, DownloadCallback callback) throws IOException {
        File parent = target.getParentFile();
        // Missing parent directories are created. If that fails, the exception ends the chain in
        // onError.
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("无法创建目录 " + parent);
        // contentLength is -1 when the length is unknown, so progress stays 0 until the final 100.
        long total = body.contentLength();
        long done = 0;
        int last = -1;
        // Files.newOutputStream truncates an existing file at the target path.
        try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Example: total 2000 with done 1234 gives 61. done*100 is computed as a long, so
                // large files do not overflow.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the percent changes, so a known length gives at most 101 posts.
                if (progress != last) {
                    last = progress;
                    handler.post(() -> callback.onProgress(progress));
                }
            }
        }
        // Guarantees a final 100, for example when the length is unknown or the body is shorter
        // than announced.
        if (last != 100) handler.post(() -> callback.onProgress(100));
        return target;
    }
}
