/*
 * Adapts the Album picker's image loading to Glide. An AlbumFile loads by its path, and both loads
 * show the same loading drawable as placeholder and error image, without animation.
 */
package app.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import com.solsavio.common.R

/**
 * <pre>
 *  描    述：相册框架Glide加载的适配器
</pre>
 */
class GlideAlbumLoader : AlbumLoader {
    override fun load(imageView: ImageView, albumFile: AlbumFile) {
        load(imageView, albumFile.path)
    }

    override fun load(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.shape_image_loading)
            .error(R.drawable.shape_image_loading).dontAnimate()
            .into(imageView)
    }
}
