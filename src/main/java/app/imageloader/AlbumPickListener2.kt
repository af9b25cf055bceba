package app.imageloader

/**
 * 相册单选一张图片的结果: 图片路径, 未选时为 null
 */
fun interface AlbumPickListener2 {
    fun onAlbumPicked(path: String?)
}
