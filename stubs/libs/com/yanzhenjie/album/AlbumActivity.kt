// Stand-in for Album's picker screen (com.yanzhenjie:album): lists the pictures in the public Pictures and DCIM
// folders and in the media store, newest first, shown with the configured AlbumLoader. One tap answers a single
// choice; a multiple choice takes up to its count and answers on the confirm button. Back answers onCancel.
package com.yanzhenjie.album

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.io.File

class AlbumActivity : Activity() {
    private val files = ArrayList<AlbumFile>()
    private val chosen = ArrayList<AlbumFile>()
    private val zh = Album.getAlbumConfig().locale.language == "zh"
    private var multiple = false
    private var count = 1
    private lateinit var confirm: Button
    private lateinit var grid: GridView

    /**
     * No storage permission is requested here, unlike Album's picker, which asks for it before
     * reading; without it the folder walk and the media store query may find nothing, and the grid
     * shows its empty text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiple = intent.getBooleanExtra(MULTIPLE, false)
        count = intent.getIntExtra(COUNT, 1)
        val columns = intent.getIntExtra(COLUMNS, 2)
        files.addAll(pictures())
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL; setPadding(24, 12, 24, 12) }
        bar.addView(TextView(this).apply { text = if (zh) "图片" else "Pictures"; textSize = 18f },
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        confirm = Button(this).apply { visibility = if (multiple) View.VISIBLE else View.GONE; setOnClickListener { answer(ArrayList(chosen)) } }
        bar.addView(confirm)
        val size = resources.displayMetrics.widthPixels / columns
        grid = GridView(this).apply { numColumns = columns; adapter = Cells(size) }
        grid.emptyView = TextView(this).apply { text = if (zh) "没有图片" else "No pictures"; gravity = Gravity.CENTER }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(grid.emptyView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        showCount()
    }

    /**
     * Pictures come from walking the public Pictures and DCIM folders plus the media store's
     * paths, as one flat list with no folders; Album's picker reads the media store and lets the
     * user switch between albums by folder.
     */
    private fun pictures(): List<AlbumFile> {
        val paths = LinkedHashSet<String>()
        for (type in arrayOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM)) {
            Environment.getExternalStoragePublicDirectory(type).walkTopDown()
                .filter { it.isFile && it.extension.lowercase() in TYPES }.forEach { paths.add(it.path) }
        }
        try {
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { while (it.moveToNext()) it.getString(0)?.let(paths::add) }
        } catch (e: Exception) {
            // the media store doesn't answer: the folders are enough
        }
        return paths.map(::File).filter { it.isFile }.sortedByDescending { it.lastModified() }
            .map { AlbumFile(it.path, it.lastModified() / 1000) }
    }

    private fun tap(file: AlbumFile) {
        if (!multiple) return answer(arrayListOf(file))
        if (!chosen.remove(file)) {
            if (chosen.size >= count) {
                Toast.makeText(this, if (zh) "最多选择${count}张" else "Select up to $count", Toast.LENGTH_SHORT).show()
                return
            }
            chosen.add(file)
        }
        showCount()
    }

    private fun showCount() {
        val limit = if (count < Int.MAX_VALUE) "/$count" else ""
        confirm.text = "${if (zh) "完成" else "Done"}(${chosen.size}$limit)"
        confirm.isEnabled = chosen.isNotEmpty()
        grid.invalidateViews()
    }

    private fun answer(files: ArrayList<AlbumFile>?) {
        val result = result
        val cancel = cancel
        Companion.result = null
        Companion.cancel = null
        if (files != null) result?.onAction(files) else cancel?.onAction("User canceled.")
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = answer(null)

    private inner class Cells(private val size: Int) : BaseAdapter() {
        override fun getCount() = files.size

        override fun getItem(position: Int) = files[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val file = files[position]
            val cell = FrameLayout(this@AlbumActivity).apply { layoutParams = AbsListView.LayoutParams(size, size) }
            val image = ImageView(this@AlbumActivity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            cell.addView(image, FrameLayout.LayoutParams(size, size))
            if (file in chosen) {
                cell.addView(TextView(this@AlbumActivity).apply { text = "✓"; textSize = 20f },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
            }
            cell.contentDescription = file.path
            cell.setOnClickListener { tap(file) }
            Album.getAlbumConfig().albumLoader.load(image, file)
            return cell
        }
    }

    companion object {
        internal const val MULTIPLE = "multiple"
        internal const val COUNT = "count"
        internal const val COLUMNS = "columns"
        private val TYPES = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        internal var result: Action<ArrayList<AlbumFile>>? = null
        internal var cancel: Action<String>? = null
    }
}
