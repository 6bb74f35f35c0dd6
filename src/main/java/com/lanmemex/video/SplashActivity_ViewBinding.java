/*
 * Binds the splash root RelativeLayout into SplashActivity.mASplashRlMainView on construction and
 * clears it on unbind; target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.lanmemex.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mASplashRlMainView = Utils.findRequiredViewAsType(source, R.id.a_splash_rl_main_view, "field 'mASplashRlMainView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASplashRlMainView = null;
  }
}
