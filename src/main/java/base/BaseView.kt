package base

/** 页面视图 (core 的 BaseView) */
typealias BaseView = com.solsavio.common.base.BaseView
