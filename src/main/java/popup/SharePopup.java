/*
 * Share popup whose copy and share actions report codes 0 and 1 to a ShareListener. Tapping the
 * close icon or the background container dismisses it without reporting anything.
 */
package popup;

import android.app.Activity;
import android.view.View;

import com.solsavio.account.databinding.ViewPopupShareBinding;
import com.solsavio.common.base.BasePopupWindow;

import listener.ShareListener;

import org.jetbrains.annotations.NotNull;

import com.solsavio.common.R;

/**
 * 分享内容弹窗
 */
public class SharePopup extends BasePopupWindow<ViewPopupShareBinding> implements View.OnClickListener {
    public ShareListener listener;

    public SharePopup(@NotNull Activity activity) {
        super(activity, true);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        binding.llCopy.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // The outer container has a listener too, so a tap on its area outside the clickable
        // children closes the popup.
        binding.rlContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each action dismisses the popup after notifying, even when no listener is set.
        if (v.getId() == R.id.rl_container || v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.ll_copy) {
            if (listener != null) {
                listener.onShare(0);
            }
            dismiss();
        } else if (v.getId() == R.id.ll_share) {
            if (listener != null) {
                listener.onShare(1);
            }
            dismiss();
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
}
