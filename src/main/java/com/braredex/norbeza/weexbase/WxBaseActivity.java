/*
 * Base activity that fills shared fields in onCreate, registers with the default EventBus, then
 * calls setContentView(getLayoudId()). The overridden setContentView binds ButterKnife and then
 * runs initData and initView. As a result, subclass setup runs inside onCreate with views already
 * bound. onDestroy unregisters from the bus and releases the binding. The four EventBus callbacks
 * are empty defaults for subclasses to override.
 */
package com.braredex.norbeza.weexbase;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braredex.norbeza.ZZApplication;

import de.greenrobot.event.EventBus;

import app.event.BaseEvent;
import app.event.EventSubscriber;

public abstract class WxBaseActivity extends AppCompatActivity implements EventSubscriber {
    public EventBus eventBus;
    public WxBaseActivity activity;
    public String className = "";
    public LayoutInflater inflater;
    public ZZApplication app;
    public Unbinder unbinder;
    public Resources resources;

    /**
     * Null arrays and null entries are skipped, so callers may pass views that are not in the
     * current layout.
     */
    public void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置View不可见
     *
     * @param views view可变长数组
     */
    public void gone(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.app = ZZApplication.instance;
        inflater = LayoutInflater.from(this);
        this.resources = getResources();
        this.eventBus = EventBus.getDefault();
        // Every instance must be unregistered in onDestroy, which is done below.
        this.eventBus.register(this);
        this.className = getClass().getSimpleName();
        setContentView(getLayoudId());
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
        // The unbinder is set only by setContentView(int), so the binding made there is the one
        // released here.
        unbinder.unbind();
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoudId();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //这里初始化黄油刀工具，帮助我们通过添加注解的方式找到组件并初始化
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 发送事件的线程
     */
    @Override
    public void onEvent(final BaseEvent e) {

    }

    /**
     * 主线程
     */
    @Override
    public void onEventMainThread(final BaseEvent e) {

    }

    /**
     * 后台线程
     */
    @Override
    public void onEventBackgroundThread(final BaseEvent e) {

    }

    /**
     * 异步线程
     */
    @Override
    public void onEventAsync(final BaseEvent e) {

    }
}
