/*
 * Background task callback that loads the city list for LocateActivity: doWork fetches the parsed
 * list, and onError or onSuccess then drive the activity's loading manager and views.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.service.domain.parser.CityListParser;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

/**
 * 查询城市的异步调用 <br> <br>
 */
final class CityLoadCallback implements TaskCallback
{
  final LocateActivity activity;

  CityListParser cityResult = null;

  CityLoadCallback (LocateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doWork ()
  {
    this.cityResult = MovieApi.loadCityList(this.activity);
  }

  @Override
  public void onError (Exception e)
  {
    e.printStackTrace();
    this.activity.mAiLoadingMgr.showFailure();
  }

  @Override
  public void onSuccess ()
  {
    // When isParsed() reports true, the load is treated as failed and the activity's list is left
    // untouched.
    if (this.cityResult.isParsed())
    {
      this.activity.mAiLoadingMgr.showFailure();
    }
    else
    {
      if (this.cityResult.isSuccess())
      {
        // The city list is stored before bind and init run, and the result count is set last from
        // the size of that same list.
        this.activity.cityInfos = this.cityResult.getCities();
        this.activity.bind();
        this.activity.init();
        this.activity.mAiLoadingMgr.setResultCount(this.activity.cityInfos.size());
      }
      else
      {
        DialogUtils.showShortToast(this.activity, this.cityResult.userMsg);
        this.activity.mAiLoadingMgr.showFailure();
      }
    }
  }
}
