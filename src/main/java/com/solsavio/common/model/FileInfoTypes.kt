/*
 * Property-style reads of FileInfoModel's type checks; each calls the model's function of the same
 * name.
 */
package com.solsavio.common.model

/*
 * FileInfoModel 的类型判断, 以属性读取 (model.isPhoto)
 */

val FileInfoModel.isPhoto: Boolean
    get() = isPhoto()

val FileInfoModel.isVideo: Boolean
    get() = isVideo()

val FileInfoModel.isScreenRecord: Boolean
    get() = isScreenRecord()

val FileInfoModel.isZip: Boolean
    get() = isZip()
