package imaging

import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * 把位图显示到 ImageView 的 Glide 目标
 */
class BitmapViewTarget(view: ImageView) : BitmapImageViewTarget(view)
