/*
 * Opens a route through Router.navigate and returns the receiver; navigate's success flag is
 * dropped.
 */
package router.extension

import android.app.Activity
import com.solsavio.common.base.page.PageParams
import startup.Router

/**
 * 打开路由页面, 返回当前页面以便接着 finish()
 */
fun Activity.navigation(path: String, params: PageParams? = null): Activity {
    Router.navigate(this, path, params)
    return this
}
