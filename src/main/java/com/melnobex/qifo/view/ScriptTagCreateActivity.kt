/*
 * Edits a list of tag strings: the list is parsed from a JSON array extra or from saved state,
 * changed by the add and delete actions, and redrawn by rebuilding every row. It is returned as a
 * JSON array in the result. onSaveInstanceState writes the same JSON under the key that initView
 * reads first, so a recreated screen keeps its edits.
 */
package com.melnobex.qifo.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.databinding.ActivityScriptTagCreateBinding

/**
 * 角色标签编辑：传入 tagString（JSON 字符串数组），可添加、删除标签，
 * "完成" 以 RESULT_OK 返回 resultData（JSON 字符串数组）。
 */
@Route(path = "/app/ScriptTagCreateActivity")
class ScriptTagCreateActivity :
    BaseAppBVMActivity<ActivityScriptTagCreateBinding, BaseViewModel>(ActivityScriptTagCreateBinding::inflate) {

    /**
     * Holds no blank or duplicate entries: initView filters and dedupes the parsed list, and
     * addTag rejects empty or existing input.
     */
    private val tags = mutableListOf<String>()

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state takes precedence over the intent extra; both use the tagString key.
        val source = savedInstanceState?.getString(KEY_TAGS) ?: intent.getStringExtra(KEY_TAGS)
        tags.clear()
        // JSON that cannot be parsed leaves the list empty. For example, ["a"," ","a","b"] becomes
        // a, b: the blank entry is dropped, and distinct keeps the first "a".
        source?.let { json ->
            runCatching { Gson().fromJson(json, Array<String>::class.java) }.getOrNull()
                ?.filter { it.isNotBlank() }
                ?.let { tags.addAll(it.distinct()) }
        }
        renderTags()

        binding.ivBack.setOnClickListener { finish() }
        binding.tvAdd.setOnClickListener { addTag() }
        // Only the keyboard's done action adds a tag; returning true consumes it, and any other
        // action falls through to default handling.
        binding.etTag.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTag()
                true
            } else false
        }
        binding.tvSave.setOnClickListener {
            // The current list is returned even when unchanged; leaving through ivBack finishes
            // without setting a result.
            setResult(Activity.RESULT_OK, Intent().putExtra("resultData", Gson().toJson(tags)))
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TAGS, Gson().toJson(tags))
    }

    private fun addTag() {
        // Input is trimmed, so " x " and "x" count as the same tag.
        val tag = binding.etTag.text.toString().trim()
        when {
            tag.isEmpty() -> ToastUtils.showShort("请输入标签")
            tags.contains(tag) -> ToastUtils.showShort("标签已存在")
            else -> {
                tags.add(tag)
                binding.etTag.setText("")
                renderTags()
            }
        }
    }

    private fun renderTags() {
        val container = binding.llTags
        container.removeAllViews()
        val density = resources.displayMetrics.density
        for (tag in tags.toList()) {
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // The 10 dp padding is converted to pixels with the screen density; at density 3
                // it becomes 30 px.
                setPadding(0, (10 * density).toInt(), 0, (10 * density).toInt())
            }
            row.addView(TextView(this).apply {
                text = tag
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(Color.parseColor("#FF333333"))
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(this).apply {
                text = "删除"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(Color.parseColor("#FFFF6C6C"))
                // Each delete button captures its own tag string, removes the equal entry, and
                // then rebuilds every row.
                setOnClickListener {
                    tags.remove(tag)
                    renderTags()
                }
            })
            container.addView(row)
        }
    }

    companion object {
        private const val KEY_TAGS = "tagString"
    }
}
