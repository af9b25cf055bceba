package account.adapter

import com.solsavio.base.adapter.BindingHolder

/**
 * 以条目的 ViewBinding 类型取出 binding: holder.getBinding<ItemXxxBinding>()
 */
@Suppress("UNCHECKED_CAST")
fun <T> BindingHolder<*>.getBinding(): T = binding as T
