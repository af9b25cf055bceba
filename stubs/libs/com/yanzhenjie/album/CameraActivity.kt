// Stand-in for Album's camera screen (com.yanzhenjie:album): the camera is a device, so this hands on to the system
// camera (ACTION_IMAGE_CAPTURE) with an output file in the app's cache and answers its path when the camera says OK.
package com.yanzhenjie.album

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

class CameraActivity : Activity() {
    private var path: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = savedInstanceState?.getString(PATH)
        if (path != null) return
        val file = File(cacheDir, "album/IMG_${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
        path = file.path
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // Only still pictures are taken here, although Album's camera can also record video.
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivityForResult(capture, REQUEST)
        } catch (e: ActivityNotFoundException) {
            answer(null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PATH, path)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST) answer(path?.takeIf { resultCode == RESULT_OK && File(it).length() > 0 })
    }

    private fun answer(path: String?) {
        val result = result
        val cancel = cancel
        Companion.result = null
        Companion.cancel = null
        if (path != null) result?.onAction(path) else cancel?.onAction("User canceled.")
        finish()
    }

    companion object {
        private const val PATH = "path"
        private const val REQUEST = 1
        internal var result: Action<String>? = null
        internal var cancel: Action<String>? = null
    }
}
