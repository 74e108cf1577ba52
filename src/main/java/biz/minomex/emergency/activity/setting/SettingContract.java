/*
 * Declares the view and presenter roles for the settings screen; the presenter adds one call that
 * reports the user offline.
 */
package biz.minomex.emergency.activity.setting;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class SettingContract {
  public interface View extends BaseView{

  }
  public interface Presenter extends BasePresenter<SettingContract.View>{
    void offlineLocation();//人员离线
  }
}
