/*
 * Gives a fragment a view binding and a fixed start-up order. onCreateView builds the binding
 * through viewBinding() and returns its root. onViewCreated then runs init, initView and initData
 * in that order, so initView can use mViewBinding and initData can use what initView set up. Rx
 * subscriptions passed to addDisposable live until the view is destroyed.
 */
package com.obvonia.aoaapp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.obvonia.aoaapp.App;
import com.obvonia.aoaapp.viewmodel.GlobalUserStateViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * This is set in onCreateView and still points at the last binding after onDestroyView.
     */
    protected T mViewBinding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This must inflate a new binding on every call, because its root becomes the fragment's view
     * each time the view is created.
     */
    public abstract T viewBinding();

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    /**
     * This hook and freshData do nothing here; subclasses override the ones they use.
     */
    public void loadData() {
    }

    public void freshData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = viewBinding();
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        init();
        initView();
        initData();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes every subscription but keeps the container usable, so a recreated view
        // can add new ones; dispose() would make later adds dispose at once.
        disposables.clear();
    }

    public GlobalUserStateViewModel getGlobalUserStateViewModel() {
        // The global view model is held by App, so all fragments share one instance.
        return App.getContext().getGlobalUserStateViewModel();
    }
}
