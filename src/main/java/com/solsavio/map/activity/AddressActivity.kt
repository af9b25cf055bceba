/*
 * Lets the user search for places by keyword within the city passed in by the launching screen,
 * and returns the chosen place to the caller. The search takes the text from the input field as
 * the keyword, clears the field and asks the presenter for tips. The presenter answers through
 * showTips, which either fills the adapter or shows an empty state. Tapping a tip that has a point
 * returns its latitude, longitude and name as the result and closes the screen.
 */
package com.solsavio.map.activity

import adapters.TipAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import listener.OnItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.help.Tip
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.utils.getTextString
import com.solsavio.map.databinding.ActivityAddressBinding
import com.solsavio.map.model.MapModel
import contract.InputTipsContract
import app.map.search.InputTipsPresenter
import refresh.OnEmptyRefreshListener
import com.solsavio.map.R
import watcher.SimpleTextWatcher

@SuppressLint("SetTextI18n")
@Route(path = "/map/AddressActivity")
class AddressActivity : BaseActivity<ActivityAddressBinding>(), View.OnClickListener, InputTipsContract.TipsView {
    /*适配器*/
    private val adapter by lazy { TipAdapter(mutableListOf()) }
    private val presenter by lazy { createPresenter(InputTipsPresenter::class.java) }
    /**
     * A missing "locationCity" extra becomes an empty string, and that string is passed unchanged
     * to every search.
     */
    private val city by lazy { intent.getStringExtra("locationCity") ?: "" }
    /**
     * Holds the last searched text. Because search clears the input field, this is the only
     * remaining copy of the query.
     */
    private var keyword = ""
    override fun showTips(tipList: MutableList<Tip>?) {
        if (tipList == null) {
            presenter.stateView().showEmpty(
                R.drawable.img_map_data_empty,
                "您搜索的地点不存在\n或超出了微调允许的范围"
            )
        } else {
            // The adapter gets the keyword before its items are replaced, so it matches the rows
            // about to be shown.
            adapter.keyword = keyword
            // Clearing before addAll makes each result set replace the previous one instead of
            // appending to it.
            adapter.items().clear()
            adapter.addAll(tipList)
        }
    }

    override fun initView() {
        super.initView()
        val builder = getBuilder()
        builder.statusBarColor(ContextCompat.getColor(this, R.color.white))
        builder.statusBarDark(true)
        binding.xrvMap.adapter = adapter
        presenter.bindRecyclerView(binding.xrvMap)
        presenter.stateView().showEmpty(R.drawable.img_map_data_empty, "暂无搜索内容")
        openDecor(binding.etSearch)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> search()
            R.id.tv_cancel -> {
                closeDecor(v)
                finish()
            }
            R.id.iv_del -> binding.etSearch.setText("")
        }
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.ivSearch, binding.tvCancel, binding.ivDel)
        addTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                binding.ivDel.visibility =
                    if (isEmptyInput(binding.etSearch.getTextString())) View.INVISIBLE
                    else View.VISIBLE
            }
        }, binding.etSearch)
        presenter.stateView().setOnEmptyRefreshListener(object : OnEmptyRefreshListener {
            override fun onEmptyRefresh() {
                // Search leaves the field empty, so the refresh first restores the last keyword to
                // rerun that query. If no search has run yet, the keyword is empty and search only
                // shows the toast.
                if (isEmptyInput(binding.etSearch.getTextString())) binding.etSearch.setText(keyword)
                search()
            }
        })

        binding.etSearch.setOnEditorActionListener { _: TextView?, actionId, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (binding.etSearch.context
                    .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                search()
                // Returning true consumes the search action. Any other action returns false, so
                // default editor handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val tip = adapter.items()[position]
                // A tip without a point is ignored, and the screen stays open.
                val point = tip.point ?: return
                // The caller must check for result code 10003 and read the "bundleBean" extra.
                setResult(
                    10003,
                    Intent().putExtra(
                        "bundleBean",
                        MapModel(point.latitude, point.longitude, tip.name)
                    )
                )
                finish()
            }
        })
    }

    private fun search() {
        closeDecor(binding.etSearch)
        keyword = binding.etSearch.getTextString()
        // With empty input only a toast appears, but the keyword has already been overwritten with
        // the empty string.
        if (!keyword.isEmpty()){
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
            presenter.search(keyword,city)
        }else{
            showToast("请输入搜索关键字")
        }

    }
}
