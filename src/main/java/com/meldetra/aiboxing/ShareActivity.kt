/*
 * Shows a result card for a finished stage, built from a Stage and a score map carried by the
 * launching Intent, and lets the user share that card as a JPEG. onCreate fills in the title, the
 * padded score, a grade image and the current date and time, then starts ShareImagesCoroutine on
 * the IO dispatcher inside shareScope. The share button draws shareLayout into a bitmap, writes it
 * under the cache folder on IO and passes a FileProvider URI to a send chooser. Both buttons read
 * and update the same lastTime, so a click within 500 ms of either one is dropped. onDestroy
 * cancels shareScope.
 */
package com.meldetra.aiboxing

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.core.content.FileProvider
import com.meldetra.aiboxing.adapter.FullyGridLayoutManager
import app.ui.binding.ActivityShareBinding
import app.log.lastTime
import app.ui.BaseDialogActivity
import app.ui.CreateFileNoticeRunner
import app.ui.ShareImagesCoroutine
import app.ui.Stage
import app.util.reportError
import app.util.showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

class ShareActivity : BaseDialogActivity() {
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityShareBinding.inflate(layoutInflater)
    }
    private val stage by lazy {
        // The launching Intent must put a Stage under this key, or the cast throws on first use in
        // onCreate.
        intent.getSerializableExtra("stage_key") as Stage
    }
    private val playResult: HashMap<String, Int> by lazy {
        // onCreate reads the keys score, success, numPerfects, numGoods and possibleMaxScore from
        // this map.
        intent.getSerializableExtra("PLAY_RESULT") as HashMap<String, Int>
    }
    val cacheDirPath by lazy {
        // Uses the external cache when it is available and falls back to the internal cache
        // directory otherwise.
        getExternalCacheDir()?.path ?: cacheDir?.path
    }
    private val shareScope by lazy {
        // MainScope runs on the main dispatcher, so coroutines launched here without a dispatcher
        // argument start on the UI thread.
        MainScope()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.util.setLightStatusBar(this, true)
        app.util.fitSystemBars(this)

        setContentView(binding.root)

        // Ignore clicks that follow the previous one within 500 ms
        binding.backButton.setOnClickListener {
            if (System.currentTimeMillis() - lastTime > 500) {
                finish()
                lastTime = System.currentTimeMillis()
            }
        }

        binding.stageNameTextView.text = stage.title
        // Left-pads the score to seven digits, so a score of 1234 shows as 0001234.
        binding.finalScoreTextView.text = playResult["score"].toString().padStart(7, '0')
        // A success value of 0 always gives the failure image. Otherwise, including when success
        // is absent, the rate is (2 × perfects + goods) / possibleMaxScore. For example, 45
        // perfects and 8 goods with a maximum of 100 gives 0.98, which is ss.
        val grade = playResult["success"]?.let { if (it == 0) R.drawable.failure else null }
            ?: (((playResult["numPerfects"] ?: 0) * 2 + (playResult["numGoods"]
                ?: 0)) / (playResult["possibleMaxScore"]?.toFloat()
                ?: 0f)).toDouble().let { rate ->
                when {
                    // The top two bounds are strict and the rest are inclusive, so a rate of
                    // exactly 0.95 falls through to s.
                    rate > 0.99 -> R.drawable.sss
                    rate > 0.95 -> R.drawable.ss
                    rate >= 0.9 -> R.drawable.s
                    rate >= 0.8 -> R.drawable.a
                    rate >= 0.7 -> R.drawable.b
                    rate >= 0.6 -> R.drawable.c
                    rate >= 0.4 -> R.drawable.d
                    rate >= 0.2 -> R.drawable.e
                    else -> R.drawable.f
                }
            }
        binding.gradeImageView.setImageResource(grade)

        val currentTime = Calendar.getInstance()

        val calendarBuilder = SpannableStringBuilder()
        // Calendar.MONTH is zero-based
        calendarBuilder.append((currentTime.get(Calendar.MONTH) + 1).toString().padStart(2, '0'))
        // Arguments are evaluated left to right. The start is read before " /" is appended and the
        // end after, so for "03" the span covers [2, 4), only the separator, at half size.
        calendarBuilder.setSpan(
            RelativeSizeSpan(0.5f),
            calendarBuilder.length,
            calendarBuilder.apply { append(" /") }.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        calendarBuilder.append(currentTime.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0'))

        // Copies the builder into an immutable spanned text.
        binding.dateTextView.text = SpannedString(calendarBuilder)

        val clockBuilder = SpannableStringBuilder()
        clockBuilder.append(currentTime.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'))
        // Uses the same start-before, end-after trick to shrink only the colon, to 0.7 of the
        // normal size.
        clockBuilder.setSpan(
            RelativeSizeSpan(0.7f),
            clockBuilder.length,
            clockBuilder.apply { append(":") }.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        clockBuilder.append(currentTime.get(Calendar.MINUTE).toString().padStart(2, '0'))
        binding.timeTextView.text = SpannedString(clockBuilder)


        // Lays the images out in three columns.
        binding.imageRecyclerView.layoutManager = FullyGridLayoutManager(this, 3)
        // ShareImagesCoroutine is passed as the coroutine body itself and runs on the IO
        // dispatcher.
        shareScope.launch(Dispatchers.IO, block = ShareImagesCoroutine(this@ShareActivity))

        binding.shareButton.setOnClickListener {
            if (System.currentTimeMillis() - lastTime > 500) {
                shareScope.launch {
                    this@ShareActivity.showLoading()
                    // The card is drawn on the main thread; only the file is written on IO.
                    val bitmap = Bitmap.createBitmap(
                        binding.shareLayout.width, binding.shareLayout.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // draw renders the view's current on-screen content into the bitmap, so the
                    // shared image matches the visible card.
                    binding.shareLayout.draw(canvas)
                    val uri = withContext(Dispatchers.IO) {
                        try {
                            val shareFile = File(cacheDirPath +  "/image/")
                            if (!shareFile.exists()) {
                                shareFile.mkdirs()
                            }
                            // Each file is named after the current millisecond, so every share
                            // writes a new file.
                            val tempFile = File(shareFile.path + "/${System.currentTimeMillis()}.jpg")
                            if (!tempFile.exists()) {
                                try {
                                    tempFile.createNewFile()
                                } catch (e: IOException) {
                                    // If the file cannot be created, a notice is shown on the UI
                                    // thread, the error is reported, and null is returned so no
                                    // chooser opens.
                                    runOnUiThread(CreateFileNoticeRunner(this@ShareActivity))
                                    Exception(tempFile.path + "：${e.message}").reportError()
                                    return@withContext null
                                }
                            }
                            // use closes the stream even if compress fails. The JPEG is written at
                            // quality 90.
                            tempFile.outputStream().use { fos ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                            }

                            // The authority must match a FileProvider declared with this name in
                            // the manifest, or the call throws.
                            return@withContext FileProvider.getUriForFile(this@ShareActivity, packageName + ".fileprovider", tempFile)

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // Reached only after one of the catch blocks, so an I/O failure also ends
                        // without sharing.
                        null
                    }

                    hideProgress()
                    withContext(Dispatchers.Main) {
                        // When the URI is null nothing is started; the only feedback is the
                        // loading indicator being hidden.
                        uri?.let {
                            val intent = Intent()
                            intent.action = Intent.ACTION_SEND
                            intent.putExtra(Intent.EXTRA_STREAM, it)
                            intent.type = "image/*"
                            startActivity(Intent.createChooser(intent, "分享图片"))
                        }
                    }

                }
                // Updated as soon as the coroutine is launched, not when sharing finishes.
                lastTime = System.currentTimeMillis()
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels ShareImagesCoroutine and any share still in progress, so neither one resumes
        // after the activity is gone.
        shareScope.cancel()
        app.util.releaseStatusBar(this)
    }
}
