/*
 * The presenter field is only ever set by injection; this class never assigns it, so it stays null
 * until an injector has run.
 */
package biz.minomex.emergency.base;

import android.support.v7.app.AppCompatActivity;

import biz.minomex.emergency.base.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Activity whose presenter Dagger injects (BaseActivity_MembersInjector).
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    @Inject
    P presenter;
}
