package widget

typealias ProgressDialog = dialog.ProgressDialog
