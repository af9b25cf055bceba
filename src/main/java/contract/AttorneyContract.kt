/*
 * Reuses AuthContract's view unchanged, so upload results arrive through onUploadSuccess.
 */
package contract

/**
 * 上传授权委托书
 */
interface AttorneyContract {
    interface View : AuthContract.View
}
