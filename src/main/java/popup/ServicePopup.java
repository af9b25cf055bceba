/*
 * Popup listing services supplied at runtime. addServices inflates one row per ServiceModel into
 * the container. A click on a row's label reports the service name and id to the ChoiceListener
 * and then dismisses the popup. The cancel view only dismisses.
 */
package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.account.databinding.ViewPopupContainerBinding;
import com.solsavio.common.base.BasePopupWindow;
import com.solsavio.common.model.ServiceModel;

import java.util.List;

import listener.ChoiceListener;

import org.jetbrains.annotations.NotNull;

import com.solsavio.common.R;

public class ServicePopup extends BasePopupWindow<ViewPopupContainerBinding> implements View.OnClickListener {
    public ChoiceListener listener;
    public ServicePopup(@NotNull Activity activity) {
        super(activity, true);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        binding.tvCancel.setOnClickListener(this);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Rows are appended, not replaced, so calling this twice lists each service twice, and an
     * empty list leaves the container unchanged. Because each row is inflated with a null parent,
     * its root layout params from XML are dropped and the container's defaults apply.
     */
    public void addServices(@NotNull List<ServiceModel> models) {

        for (ServiceModel model : models) {
            LinearLayout layoutChild = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_item_service_select, null, false);
            TextView textView = layoutChild.findViewById(R.id.tv_label);
            textView.setText(model.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // The model id is reported rather than the row position.
                        listener.onChoose(((TextView)view).getText().toString(), model.getId());
                    }
                    dismiss();
                }
            });

            binding.llContainer.addView(layoutChild);
        }

    }

    /**
     * Service rows have their own listeners, so only the cancel view reaches here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
