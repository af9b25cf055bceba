package com.solsavio.base.adapter

typealias BindingViewHolder = BindingHolder<*>
