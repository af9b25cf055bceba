package app.imageloader

/**
 * 相册单选一张图片的结果: 图片路径, 未选时为 null; 实现其中任一个方法即可
 */
interface AlbumPickListener {
    /**
     * Callers invoke this; by default it forwards to onAlbum and then onPicked, so overriding any
     * one of the three receives the path.
     */
    fun onAlbumPicked(path: String?) = onAlbum(path)

    fun onAlbum(path: String?) = onPicked(path)

    fun onPicked(path: String?) {}
}

/** 以 lambda 创建回调 */
fun AlbumPickListener(onPicked: (String?) -> Unit): AlbumPickListener = object : AlbumPickListener {
    // Overrides the head of the chain, so onAlbum and onPicked are never reached.
    override fun onAlbumPicked(path: String?) = onPicked(path)
}
