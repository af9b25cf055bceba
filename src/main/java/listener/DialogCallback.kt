package listener

typealias DialogCallback = callback.DialogCallback
