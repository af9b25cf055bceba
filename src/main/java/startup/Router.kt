/*
 * Maps route paths to activity class names read from the manifest, and builds and starts intents
 * for them. find loads the table on first use if initialize was not called. intent resolves a path
 * and adds extras and flags; navigate and pop start the result. An unknown path logs a warning and
 * makes each method return null or false.
 */
package startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.Fragment
import com.solsavio.common.base.page.PageParams

/**
 * 页面路由: 路由表取自清单中每个 activity 的 meta-data "route"
 */
object Router {

    private const val TAG = "Router"

    private val routes = HashMap<String, String>()

    @JvmStatic
    fun initialize(app: Application) {
        load(app)
    }

    private fun load(context: Context) {
        val info = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA
        )
        // A path declared by two activities keeps the one listed last; activities without the
        // meta-data are skipped.
        info.activities?.forEach { activity ->
            activity.metaData?.getString("route")?.let { routes[it] = activity.name }
        }
    }

    /** 路由对应的 activity 类名 */
    @JvmStatic
    fun find(context: Context, path: String): String? {
        // If the manifest declares no routes, the table stays empty and is reread on every lookup.
        if (routes.isEmpty()) load(context)
        return routes[path]
    }

    /** 构造打开路由页面的 Intent; 未知路由时为 null */
    @JvmStatic
    fun intent(context: Context, path: String, params: PageParams?): Intent? {
        val name = find(context, path)
        if (name == null) {
            Log.w(TAG, "没有找到路由: $path")
            return null
        }
        val intent = Intent().setClassName(context, name)
        params?.putExtras(intent)
        // Starting an activity from a non-Activity context requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /** 打开路由页面; params 有 requestCode 时等待返回结果 */
    @JvmStatic
    fun navigate(context: Context, path: String, params: PageParams?): Boolean {
        val intent = intent(context, path, params) ?: return false
        val requestCode = params?.requestCode
        // A requestCode from a non-Activity context is ignored, and the page starts without a
        // result.
        if (requestCode != null && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
        return true
    }

    /** 从 Fragment 打开路由页面, 结果回到该 Fragment */
    @JvmStatic
    fun navigate(fragment: Fragment, path: String, params: PageParams?): Boolean {
        // A fragment that is not attached to a context returns false before any lookup.
        val context = fragment.context ?: return false
        val intent = intent(context, path, params) ?: return false
        val requestCode = params?.requestCode
        if (requestCode != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            fragment.startActivity(intent)
        }
        return true
    }

    /** 回到已打开的路由页面, 关闭其上的页面 */
    @JvmStatic
    fun pop(context: Context, path: String): Boolean {
        val intent = intent(context, path, null) ?: return false
        // CLEAR_TOP finishes the pages above an existing instance; SINGLE_TOP delivers the intent
        // to that instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
        return true
    }
}
