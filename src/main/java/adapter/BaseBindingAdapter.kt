package adapter

typealias BaseBindingAdapter<M, VB> = com.solsavio.base.adapter.BaseBindingAdapter<M, VB>
