/*
 * Reuses AuthContract's view unchanged, so uploads report through onUploadSuccess.
 */
package contract

/**
 * 上传法人身份证明
 */
interface LegalLicenseContract {
    interface View : AuthContract.View
}
