package account.presenter

/** 证明文件页 (授权委托书、法人身份证明) 的 Presenter */
typealias LegalLicensePresenter = LegalDocumentHandler
