/*
 * Base class for pages. onCreate builds the ViewBinding by reflection from the subclass's type
 * argument, sets it as the content, then calls six empty hooks in a fixed order. Presenters from
 * createPresenter and subscriptions from addDisposable are tracked and released in onDestroy,
 * along with the loading dialog. Each group of aliases funnels into a single implementation:
 * navigation, showToast, showLoading, hideLoading, setClickListeners or getStatusBarBuilder.
 */
package com.solsavio.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.solsavio.common.base.page.PageParams;
import com.solsavio.common.bus.RxManager;
import com.solsavio.common.utils.builder.StatusBarBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import startup.Router;

/**
 * 页面基类: 反射创建 ViewBinding 并设为内容, 依次调用 initView、initData 和监听的初始化;
 * 提供 Presenter、订阅、跳转、提示、加载框、点击与状态栏的辅助方法
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements BaseView {

    private static final String TAG = "BaseActivity";

    private VB binding;
    private RxManager rxManager;
    private StatusBarBuilder statusBarBuilder;
    private dialog.LoadingDialog loadingDialog;
    private TitleBar titleBar;
    /**
     * Holds every presenter made by createPresenter; onDestroy detaches them all and clears the
     * list.
     */
    private final List<BasePresenter<?>> presenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens before setContentView and before any hook, so every hook below can use
        // getBinding.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // The six hooks always run in this order, each once per onCreate.
        initView();
        initData();
        initListener();
        initEvent();
        initListeners();
        setListeners();
    }

    /** 由子类的泛型参数找到 ViewBinding 类, 调用其 inflate(LayoutInflater) */
    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T inflateBinding(Class<?> type, LayoutInflater inflater) {
        // Walks from the runtime class up through its superclasses, checking each generic
        // superclass's type arguments, and inflates the first argument that is a ViewBinding
        // class. For CertificationActivity, the superclass
        // BaseTitleActivity<ActivityPersonSubmitBinding> yields ActivityPersonSubmitBinding on the
        // first step. A type variable is not a Class and is skipped, so some class in the chain
        // must fix the binding as a concrete type.
        Class<?> clazz = type;
        while (clazz != null) {
            java.lang.reflect.Type superType = clazz.getGenericSuperclass();
            if (superType instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type arg : ((java.lang.reflect.ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            // Invokes the static inflate(LayoutInflater) with a null receiver. Any
                            // reflection failure, including a missing method, is rethrown as
                            // IllegalStateException.
                            return (T) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                        } catch (Exception e) {
                            throw new IllegalStateException("无法创建 " + arg, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // Reached once getSuperclass returns null beyond Object without any binding argument
        // having been found.
        throw new IllegalStateException("没有找到 ViewBinding: " + type);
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

    protected void initEvent() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    // ---- Presenter
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <P extends BasePresenter<?>> P createPresenter(Class<P> clazz) {
        try {
            // Needs a no-argument constructor reachable by reflection. Each call creates a new
            // presenter and attaches it with this activity as both arguments.
            P presenter = clazz.getDeclaredConstructor().newInstance();
            ((BasePresenter) presenter).attach(this, this);
            presenters.add(presenter);
            return presenter;
        } catch (Exception e) {
            throw new IllegalStateException("无法创建 " + clazz, e);
        }
    }

    /**
     * newPresenter and obtainPresenter also build a fresh instance on every call; nothing is
     * cached.
     */
    public <P extends BasePresenter<?>> P newPresenter(Class<P> clazz) {
        return createPresenter(clazz);
    }

    public <P extends BasePresenter<?>> P obtainPresenter(Class<P> clazz) {
        return createPresenter(clazz);
    }

    // ---- 订阅
    public void addDisposable(Disposable disposable) {
        // The RxManager is created on the first addDisposable, so onDestroy has nothing to clear
        // if nothing was added.
        if (rxManager == null) {
            rxManager = BaseActivityRxManagerFactory.INSTANCE.invoke();
        }
        rxManager.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: subscriptions cleared, presenters detached and forgotten,
        // loading dialog dismissed, then super.onDestroy.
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

    // ---- 跳转
    @Override
    @androidx.annotation.NonNull
    public Activity navigation(String path) {
        return navigation(path, null);
    }

    @Override
    @androidx.annotation.NonNull
    public Activity navigation(String path, PageParams params) {
        // Every navigation alias ends here, passing null params when none are given. It returns
        // this activity, not the destination.
        Router.navigate(this, path, params);
        return this;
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
        Router.pop(this, path);
    }

    // ---- 提示
    @Override
    public void showToast(String message) {
        // TextUtils.isEmpty skips both null and empty messages; toast and showMessage share this
        // path.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void log(String message) {
        // Tags with the runtime class's simple name, and String.valueOf prints a null message as
        // "null".
        Log.d(getClass().getSimpleName(), String.valueOf(message));
    }

    // ---- 加载框
    @Override
    public void showLoading() {
        // Skipped while finishing. Otherwise one LoadingDialog is created on first use and reused
        // for every later show.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new dialog.LoadingDialog(this);
        }
        loadingDialog.setCancelableAndShow(false);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Only hides, keeping the dialog for reuse. dismissLoading and hideDialog do the same;
            // the dialog is dismissed only in onDestroy.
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

    // ---- 视图
    public void gone(View... views) {
        for (View view : views) {
            // Null entries are skipped here, in visible and in the click-listener setters.
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    public void visible(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    public void showViews(View... views) {
        visible(views);
    }

    public void hideViews(View... views) {
        gone(views);
    }

    public void toggleVisibility(View view) {
        // Only VISIBLE turns into GONE; GONE and INVISIBLE both become VISIBLE. Unlike gone and
        // visible, a null view is not skipped.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public void setClickListener(View.OnClickListener listener, View... views) {
        setClickListeners(listener, views);
    }

    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        setClickListeners(listener, views);
    }

    /** 在 millis 毫秒内不可再点击 */
    public void disableClick(long millis, View... views) {
        for (View view : views) {
            if (view == null) continue;
            view.setEnabled(false);
            // Re-enabling is posted on each view, and a second call does not cancel the first
            // post. For example, a 1000 ms call followed by another 1000 ms call at 500 ms
            // re-enables the view at 1000 ms, then again at 1500 ms.
            view.postDelayed(() -> view.setEnabled(true), millis);
        }
    }

    // ---- 输入
    public void openDecor(EditText editText) {
        // Focus is requested first so the soft keyboard targets this field; SHOW_IMPLICIT makes
        // the show a non-forced request.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeDecor(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the window works.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void addTextWatcher(TextWatcher watcher, EditText... editTexts) {
        for (EditText editText : editTexts) {
            // The same watcher instance is added to every field, so its callbacks alone cannot
            // tell which field changed.
            editText.addTextChangedListener(watcher);
        }
    }

    public boolean isEmptyInput(String text) {
        // Whitespace-only text counts as empty; for example, "  " returns true.
        return text == null || text.trim().isEmpty();
    }

    public WeakReference<Context> weakContext() {
        return new WeakReference<>(this);
    }

    // ---- 状态栏与标题栏
    public StatusBarBuilder getStatusBarBuilder() {
        // Created once per activity, and all four aliases below return this same builder.
        if (statusBarBuilder == null) {
            statusBarBuilder = new StatusBarBuilder(this);
        }
        return statusBarBuilder;
    }

    public StatusBarBuilder statusBarBuilder() {
        return getStatusBarBuilder();
    }

    public StatusBarBuilder getStatusBarHelper() {
        return getStatusBarBuilder();
    }

    public StatusBarBuilder getBuilder() {
        return getStatusBarBuilder();
    }

    public StatusBarBuilder getModelBuilder() {
        return getStatusBarBuilder();
    }

    public TitleBar getTitleBar() {
        if (titleBar == null) {
            // Created once. Its hide and show do nothing when getSupportActionBar returns null.
            titleBar = new TitleBar();
        }
        return titleBar;
    }

    /** 系统标题栏 */
    public class TitleBar {
        public void hide() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) actionBar.hide();
        }

        public void show() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) actionBar.show();
        }
    }

}
