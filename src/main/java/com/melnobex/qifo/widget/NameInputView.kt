/*
 * Wraps one EditText, found by a depth-first search of the children or created when none exists,
 * and turns its text changes into an empty/non-empty signal. input() is the single entry point: it
 * caches the field, seeds hasText from the current text and attaches the watcher once.
 * onFinishInflate, setInputText and getInputText all go through it. The watcher reports only
 * transitions, so continued typing does not refire the listener.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

/**
 * 名称输入框容器：使用布局中嵌套的第一个 EditText（没有则自己创建一个），
 * 输入在 "空/非空" 之间切换时回调 setOnInputStateChangeListener(是否有内容)。
 */
class NameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var editText: EditText? = null
    private var listener: ((Boolean) -> Unit)? = null
    private var hasText = false

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Text made only of whitespace counts as empty.
            val now = !s.isNullOrBlank()
            if (now != hasText) {
                hasText = now
                listener?.invoke(now)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        input()
    }

    fun setOnInputStateChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun setInputText(text: String) {
        val et = input()
        // Identical text is skipped, so the watcher and the cursor stay untouched. After a real
        // change the cursor moves to the end.
        if (et.text.toString() != text) {
            et.setText(text)
            et.setSelection(et.text.length)
        }
    }

    fun getInputText(): String = input().text.toString()

    private fun input(): EditText {
        // Cached after the first call, so the watcher is attached only once.
        editText?.let { return it }
        val found = findEditText(this)
        val et = found ?: EditText(context).also {
            it.setSingleLine(true)
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        editText = et
        // Seeded without calling the listener, so text already present when the field is attached
        // is never reported.
        hasText = et.text.isNotBlank()
        et.addTextChangedListener(watcher)
        return et
    }

    private fun findEditText(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is EditText) return child
            // Depth-first search: the first EditText in child order wins, including one nested
            // inside sub-groups.
            if (child is ViewGroup) findEditText(child)?.let { return it }
        }
        return null
    }
}
