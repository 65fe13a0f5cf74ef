/*
 * Handles the result of a stage's music download from the OSS SDK. On success it copies the object
 * body into a cached .mp3 named after the stage. It posts a progress task for each chunk written,
 * then a StageLaunchTask for the stage. On failure, or when the target path falls outside the
 * music folder, it posts DownloadFailureTask. Every UI update goes through runOnUiThread of the
 * fragment's activity.
 */
package app.ui;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.meldetra.aiboxing.http.entity.HttpStage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HomeMusicDownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {


    @Override
    public void onFailure(GetObjectRequest request, ClientException requestError, ServiceException responseError) {
        // Either exception argument can be null, so each is checked before its stack trace is
        // printed.
        if (requestError != null) {
            requestError.printStackTrace();
        }
        if (responseError != null) {
            responseError.printStackTrace();
        }
        // requireActivity throws if the fragment is no longer attached to an activity.
        fragment.requireActivity().runOnUiThread(new DownloadFailureTask(fragment));
    }

    // Streams the downloaded body into <cache>/music/<name>.mp3 and reports percent progress.
    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        // A null result ends the callback without posting a failure, progress or launch task.
        if (result != null) {
            HomeFragment homeFragment = fragment;
            HttpStage httpStage = stage;
            long contentLength = result.getContentLength();
            try (InputStream content = result.getObjectContent()) {
                File file = new File(homeFragment.getCacheDirPath() + "/music/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String name = httpStage.getName();
                // A null stage name becomes an empty string, giving a file named ".mp3". A name of
                // round1 gives <cache>/music/round1.mp3.
                File musicFile = new File(file.getPath() + '/' + (name == null ? "" : name) + ".mp3");
                // A name containing separators or ".." can resolve outside the music folder. Such
                // a path gets the failure task, and nothing is created or written.
                if (!isInsideDirectory(file, musicFile)) {
                    homeFragment.requireActivity().runOnUiThread(new DownloadFailureTask(homeFragment));
                    return;
                }
                // An existing file is kept, and FileOutputStream then truncates it, so a repeated
                // download overwrites the old copy.
                if (!musicFile.exists()) {
                    try {
                        musicFile.createNewFile();
                    } catch (IOException exception) {
                        // On creation failure the user sees CreateFileNotice, and the path and
                        // message are reported. The download stops without a launch task.
                        homeFragment.requireActivity().runOnUiThread(new CreateFileNotice(homeFragment));
                        app.util.CoroutineExtKt.reportError(new Exception(musicFile.getPath() + "：" + exception.getMessage()));
                        return;
                    }
                }
                try (FileOutputStream stream = new FileOutputStream(musicFile)) {
                    byte[] buf = new byte[2048];
                    long downloaded = 0L;

                    while (true) {
                        int read = content.read(buf);
                        if (read == -1) {
                            break;
                        }
                        stream.write(buf, 0, read);
                        downloaded += (long) read;
                        // A progress task is posted once per chunk read. If every read fills the
                        // 2048-byte buffer, a 4096-byte body posts two updates.
                        int progress = app.util.CoroutineExtKt.multiply(app.util.CoroutineExtKt.divide(downloaded, contentLength), 100).intValue();
                        Log.d("download", String.valueOf(progress));
                        homeFragment.requireActivity().runOnUiThread(new DownloadProgressTask(homeFragment, progress));
                    }
                    // Posted only once read returns -1, that is, after the whole body has been
                    // written.
                    homeFragment.requireActivity().runOnUiThread(new StageLaunchTask(homeFragment, httpStage));
                }
            } catch (IOException exception) {
                // The SDK catches what the callback throws and reports it to onFailure.
                throw new java.io.UncheckedIOException(exception);
            }
        }
    }


    /**
     * Canonical paths resolve ".." and symlinks before comparing. With base /c/music,
     * /c/music/../a.mp3 becomes /c/a.mp3 and fails. The trailing separator stops /c/music2/x from
     * matching, and the length check rejects the directory itself. Canonicalizing can throw
     * IOException, which onSuccess rethrows unchecked.
     */
    private static boolean isInsideDirectory(File directory, File target) throws IOException {
        String base = directory.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix) && path.length() > prefix.length();
    }

    public HomeMusicDownloadCallback(HomeFragment fragment, HttpStage httpStage) {
        this.fragment = fragment;
        this.stage = httpStage;
    }

    public final HomeFragment fragment;
    public final HttpStage stage;
}
