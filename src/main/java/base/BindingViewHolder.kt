package base

typealias BindingViewHolder = com.solsavio.base.adapter.BindingHolder<*>
