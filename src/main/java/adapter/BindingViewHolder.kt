package adapter

typealias BindingViewHolder = com.solsavio.base.adapter.BindingHolder<*>
