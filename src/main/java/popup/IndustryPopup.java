/*
 * Popup offering six fixed industry options plus cancel, all handled by this class's onClick. An
 * option click reports the label text and a zero-based index to the ChoiceListener and then closes
 * the popup. Cancel only closes it.
 */
package popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solsavio.account.databinding.ViewPopupIndustryBinding;
import com.solsavio.common.base.BasePopupWindow;

import listener.ChoiceListener;

import org.jetbrains.annotations.NotNull;

import com.solsavio.common.R;

/**
 * 所属行业选择弹窗
 */
public class IndustryPopup extends BasePopupWindow<ViewPopupIndustryBinding> implements View.OnClickListener {
    /**
     * This field is optional; when it is null, the options still close the popup.
     */
    public ChoiceListener listener;

    public IndustryPopup(@NotNull Activity activity) {
        super(activity, true);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        binding.tvLabel.setOnClickListener(this);
        binding.tvLabel2.setOnClickListener(this);
        binding.tvLabel3.setOnClickListener(this);
        binding.tvLabel4.setOnClickListener(this);
        binding.tvLabel5.setOnClickListener(this);
        binding.tvLabel6.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_label through tv_label6 map in order to indices 0 through 5, so tapping tv_label3
        // reports its text with 2. The cast assumes each option view is a TextView. Ids not listed
        // here are ignored.
        if (v.getId() == R.id.tv_label){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),0);
            dismiss();
        }else if (v.getId() == R.id.tv_label2){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),1);
            dismiss();
        }else if (v.getId() == R.id.tv_label3){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),2);
            dismiss();
        }else if (v.getId() == R.id.tv_label4){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),3);
            dismiss();
        }else if (v.getId() == R.id.tv_label5){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),4);
            dismiss();
        }else if (v.getId() == R.id.tv_label6){
            if (listener != null)
                listener.onChoose(((TextView)v).getText().toString(),5);
            dismiss();
        }else if (v.getId() == R.id.tv_cancel){
            dismiss();
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

}
