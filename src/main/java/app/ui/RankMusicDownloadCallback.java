package app.ui;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.meldetra.aiboxing.RankActivity;
import com.meldetra.aiboxing.http.entity.HttpStage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Downloads the music of the stage a ranked user is challenged on (RankActivity).
 * onFailure() handles failure. onSuccess() streams the response body into the stage's cached mp3
 * and then launches the stage.
 */
public final class RankMusicDownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {

    // 活动实例
    public final RankActivity activity;

    // 阶段信息
    public final HttpStage stage;

    // The opponent's steps, passed on to PitchAdjust
    public final List<List<String>> otherSteps;

    @Override
    public void onFailure(GetObjectRequest request, ClientException ioException, ServiceException serverException) {
        // Either exception may be null. The failure runnable is posted to the UI thread
        // regardless.
        if (ioException != null) {
            ioException.printStackTrace();
        }
        if (serverException != null) {
            serverException.printStackTrace();
        }
        activity.runOnUiThread(new RankDownloadFailureRunner(activity));

    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult response) {
        // A null response returns without touching any stream.
        if (response == null) {
            return;
        }
        RankActivity activity = this.activity;
        HttpStage stage = this.stage;
        long contentLength = response.getContentLength();

        // mp3文件缓存
        String str = "/music/";
        try (InputStream inputStream = response.getObjectContent()) { // 从服务器获取的输入流
            saveFile:
            {
                // Cache directories are created on demand. Files go under the cache path plus
                // "/music/".
                File file = new File(Intrinsics.stringPlus((String) activity.cachePath.getValue(), str));
                if (!file.exists()) {
                    file.mkdirs();
                }
                StringBuilder sb = new StringBuilder();
                sb.append(file.getPath());
                sb.append('/');
                String stageName = stage.getName();

                // A null stage name gives a file named just ".mp3".
                sb.append(stageName == null ? "" : stageName);
                sb.append(".mp3");
                String sb2 = sb.toString(); // 音频缓存文件路径
                File musicFile = new File(sb2);
                // The path check runs before any file is created or written.
                if (!isInsideDirectory(file, musicFile)) {
                    // The download's progress dialog goes with the failure toast
                    activity.runOnUiThread(activity::hideProgress);
                    activity.runOnUiThread(RankCacheFailureToast.instance);
                    // Breaking out skips the write, but the input stream still reaches the final
                    // call below.
                    break saveFile;
                }
                if (!musicFile.exists()) {  // 创建缓存文件
                    try {
                        musicFile.createNewFile();  // 创建缓存文件
                    } catch (IOException e) {
                        activity.runOnUiThread(activity::hideProgress);
                        activity.runOnUiThread(RankCacheFailureToast.instance);
                        app.util.CoroutineExtKt.reportError(new Exception(musicFile.getPath() + "：" + e.getMessage()));
                        break saveFile;
                    }
                }
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(musicFile)) { // 输出流保存到缓存文件
                    byte[] bArr = new byte[2048];
                    long bytesRead = 0;
                    // The loop ends only at -1. Each chunk holds at most 2048 bytes.
                    while (true) {
                        int read = inputStream.read(bArr); // 读取存入到缓冲区
                        if (read == -1) break; // 读取结束
                        fileOutputStream2.write(bArr, 0, read);
                        bytesRead += (long) read;
                        String percent = String.valueOf(app.util.CoroutineExtKt.multiply(app.util.CoroutineExtKt.divide(bytesRead, contentLength), Integer.valueOf(100)).intValue());
                        Log.d("download", percent);
                        // Progress is posted once per chunk, so 1 MB posts about 512 updates.
                        activity.runOnUiThread(new RankDownloadProgressRunnable(activity, Integer.parseInt(percent))); // 更新下载进度
                    }
                    // Posted only after the whole body is written without an exception.
                    activity.runOnUiThread(new RankStageLaunchRunnable(activity, stage, otherSteps));
                }
            }
        } catch (IOException e) {
            // The SDK catches what the callback throws and reports it to onFailure.
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static boolean isInsideDirectory(File directory, File target) throws IOException {
        // The separator is appended so "/cache/music2/x" is not taken as inside "/cache/music".
        String base = directory.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    public RankMusicDownloadCallback(RankActivity activity, HttpStage stage, List<List<String>> otherSteps) {
        this.activity = activity;
        this.stage = stage;
        this.otherSteps = otherSteps;
    }
}
