package imageloader

typealias AlbumPickListener = app.imageloader.AlbumPickListener2
