package com.qualador.opt.trace;

import com.qualador.framelibrary.FrameCore;
import com.sensorsdata.analytics.android.sdk.data.SensorsDataContentProvider;

import io.sentry.Sentry;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 描述：推迟神策 ContentProvider 的初始化，由 init() 注入 Context 后再执行
 */
public class SensorsContentProvider extends SensorsDataContentProvider {

  public static WeakReference<SensorsContentProvider> instance;

  public static void init() {
    try {
      // Before onCreate has run, instance is null; the exception that follows is caught and only
      // logged.
      SensorsContentProvider contentProvider = instance.get();
      if (contentProvider == null) {
        return;
      }
      Field mContext = Class.forName("android.content.ContentProvider")
          .getDeclaredField("mContext");
      mContext.setAccessible(true);
      // super.onCreate needs a Context, so mContext is filled only while it runs and is restored
      // afterwards.
      Object previousContext = mContext.get(contentProvider);
      mContext.set(contentProvider, FrameCore.getContext());
      contentProvider.superCreate();
      mContext.set(contentProvider, previousContext);
    } catch (Exception e) {
      Sentry.captureMessage("initSensors-" + e.getMessage());
    }
  }

  @Override
  public boolean onCreate() {
    // 仅记录实例，真正的初始化在 init() 中进行
    instance = new WeakReference<>(this);
    return true;
  }

  private void superCreate() {
    super.onCreate();
  }
}
