/*
 * Implements all three TextWatcher callbacks as no-ops, so subclasses override only those they
 * use.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * 只需覆盖用到的回调的 TextWatcher
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
