/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the ViewBinding found from the
 * subclass's type argument, and onViewCreated then runs initView, initData, initListener and
 * bindListeners in that order. Presenters and Rx subscriptions are tracked and released in
 * onDestroy, along with the loading dialog. pop, showToast and showLoading need a context and do
 * nothing while the fragment has none.
 */
package com.solsavio.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.solsavio.common.base.page.PageParams;
import com.solsavio.common.bus.RxManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import startup.Router;

/**
 * Fragment 基类: 反射创建 ViewBinding 作为根视图, 视图创建后依次调用 initView、initData 和监听的初始化
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements BaseView {

    private VB binding;
    private RxManager rxManager;
    private dialog.LoadingDialog loadingDialog;
    /**
     * Presenters from createPresenter, released in onDestroy rather than when the view is
     * destroyed.
     */
    private final List<BasePresenter<?>> presenters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same hierarchy walk as BaseActivity.inflateBinding, but it calls the three-argument
        // inflate with attachToParent false, because the fragment manager adds the returned root
        // to container itself.
        Class<?> clazz = getClass();
        while (clazz != null) {
            java.lang.reflect.Type superType = clazz.getGenericSuperclass();
            if (superType instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type arg : ((java.lang.reflect.ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            binding = (VB) ((Class<?>) arg)
                                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, container, false);
                            // The binding is kept in the field for getBinding, and its root
                            // becomes the fragment's view.
                            return binding.getRoot();
                        } catch (Exception e) {
                            throw new IllegalStateException("无法创建 " + arg, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // Thrown when no superclass in the chain fixes a ViewBinding class as a type argument.
        throw new IllegalStateException("没有找到 ViewBinding: " + getClass());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so binding is set for every hook.
        initView();
        initData();
        initListener();
        bindListeners();
    }

    public VB getBinding() {
        return binding;
    }

    // ---- 初始化
    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void bindListeners() {
    }

    // ---- Presenter
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <P extends BasePresenter<?>> P createPresenter(Class<P> clazz) {
        try {
            // Each call makes a new presenter, attached to this fragment and to whatever
            // getActivity returns at that moment.
            P presenter = clazz.getDeclaredConstructor().newInstance();
            ((BasePresenter) presenter).attach(this, getActivity());
            presenters.add(presenter);
            return presenter;
        } catch (Exception e) {
            throw new IllegalStateException("无法创建 " + clazz, e);
        }
    }

    // ---- 订阅
    public void addDisposable(Disposable disposable) {
        if (rxManager == null) {
            // Created lazily on the first subscription.
            rxManager = BaseFragmentRxManagerFactory.INSTANCE.invoke();
        }
        rxManager.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Runs when the fragment itself is destroyed: subscriptions cleared, presenters detached,
        // dialog dismissed, then super.onDestroy.
        if (rxManager != null) {
            rxManager.clear();
        }
        for (BasePresenter<?> presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Nullable
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void showView(View view) {
        // Unlike BaseActivity's gone and visible, these take a single view and do not skip null.
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    // ---- 跳转
    @Override
    public Activity navigation(String path) {
        return navigation(path, null);
    }

    @Override
    public Activity navigation(String path, PageParams params) {
        // Routes from the fragment itself and returns the host activity, which is null while the
        // fragment is not attached.
        Router.navigate(this, path, params);
        return getActivity();
    }

    @Override
    public Activity navigate(String path) {
        return navigation(path, null);
    }

    @Override
    public Activity navigate(String path, PageParams params) {
        return navigation(path, params);
    }

    @Override
    public Activity navigationWithParams(String path, PageParams params) {
        return navigation(path, params);
    }

    @Override
    public Activity route(String path) {
        return navigation(path, null);
    }

    @Override
    public Activity openPage(String path, PageParams params) {
        return navigation(path, params);
    }

    @Override
    public void pop(String path) {
        // Skipped when detached, since Router.pop needs the context.
        if (getContext() != null) {
            Router.pop(getContext(), path);
        }
    }

    // ---- 提示
    @Override
    public void showToast(String message) {
        // Needs a non-empty message and a context; the toast is built on the application context.
        if (!TextUtils.isEmpty(message) && getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void log(String message) {
        // The tag is the runtime fragment class's simple name.
        Log.d(getClass().getSimpleName(), String.valueOf(message));
    }

    // ---- 加载框
    @Override
    public void showLoading() {
        // Without a context nothing is shown. Otherwise one dialog, built on the context present
        // at the first call, is reused.
        if (getContext() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new dialog.LoadingDialog(getContext());
        }
        loadingDialog.setCancelableAndShow(false);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Hides without dismissing. dismissLoading and hideDialog do the same, and dismissal
            // happens only in onDestroy.
            loadingDialog.hide();
        }
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void showDialog() {
        showLoading();
    }

    @Override
    public void toShowDialog() {
        showLoading();
    }

    @Override
    public void hideDialog() {
        hideLoading();
    }
}
