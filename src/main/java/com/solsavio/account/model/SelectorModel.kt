/*
 * objectKey is not a constructor argument and stays null until it is assigned separately.
 */
package com.solsavio.account.model

/** 图片选择位: 本地路径、是否显示、上传后的对象键 */
class SelectorModel(var sourcePath: String?, var show: Boolean) {
    var objectKey: String? = null
}
