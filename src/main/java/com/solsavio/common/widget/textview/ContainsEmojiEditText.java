/*
 * An EditText that rejects emoji input. A TextWatcher saves the text before each change. When a
 * change inserts at least two characters, removes none, and any inserted char fails isValidChar,
 * the watcher shows a toast, restores the saved text and puts the cursor at its end.
 * suppressChange stops that restoring setText from being checked or saved again.
 */
package com.solsavio.common.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

@SuppressLint("AppCompatCustomView")
public class ContainsEmojiEditText extends EditText {

    /**
     * Set just before the restoring setText; the onTextChanged that setText fires clears it, so it
     * covers exactly one change.
     */
    public boolean suppressChange;
    public int cursorPosition;
    public String previousText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    /**
     * 检测是否有EMOJI表情
     *
     * @param nameStr 需要判断的字符串
     * @return 含有表情字符时返回true
     */
    public static boolean containsEmoji(String nameStr) {
        // Scans UTF-16 chars, so an emoji outside the basic plane appears as two surrogate halves;
        // these fall in the gap between 0xD7FF and 0xE000 and are rejected.
        for (int i = 0, len = nameStr.length(); i < len; i++) {
            char codePoint = nameStr.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;       // 判断到了这里表明，确认有表情字符
            }
        }
        return false;
    }

    public final void setupTextWatcher() {
        cursorPosition = getSelectionEnd();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int sta, int count, int after) {
                if (!suppressChange) {
                    cursorPosition = getSelectionEnd();
                    // Kept as the text to restore if the coming change is rejected.
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int sta, int before, int count) {
                if (!suppressChange) {
                    // Changes that replace or delete text are never checked; only pure insertions
                    // are.
                    if (before != 0) {
                        return;
                    }
                    // Single-char insertions pass unchecked, so only a surrogate pair or longer
                    // input such as a paste is inspected.
                    if (count < 2 || !containsEmoji(s.subSequence(sta, sta + count).toString())) {
                        return;
                    }
                    suppressChange = true;
                    Toast.makeText(getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    setText(previousText);
                    Editable editable = getText();
                    if (editable instanceof Spannable) {
                        // Setting the text resets the cursor, so it is moved to the end of the
                        // restored text.
                        Selection.setSelection(editable, editable.length());
                    }
                } else {
                    suppressChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and 0xE000–0xFFFD;
     * every surrogate char returns false.
     */
    public static boolean isValidChar(char codePoint) {                                      // 判断字符是否为非表情字符
        return codePoint == 0x0
                || codePoint == 0x9
                || codePoint == 0xA
                || codePoint == 0xD
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                || (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }
}
