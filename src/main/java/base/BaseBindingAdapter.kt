package base

typealias BaseBindingAdapter<M, VB> = com.solsavio.base.adapter.BaseBindingAdapter<M, VB>
