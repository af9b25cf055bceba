/*
 * Receives a mutable list of MediaBean items through onMediaSelected.
 */
package app.imageloader

import com.solsavio.common.imageloader.album.MediaBean

interface MediaListCallback {
 fun onMediaSelected(albumPaths : MutableList<MediaBean>)
}
